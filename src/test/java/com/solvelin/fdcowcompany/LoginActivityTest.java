/*
 * Covers the login screen against the stub server. The tests check local login against stored
 * users, network login that stores the user and syncs the group view, and refusals for empty
 * fields, bad credentials, a farm account with one farm or no network. They also check the exit
 * prompt on back. In these tests local login succeeds only once a user row exists locally, written
 * by a network login or saved directly.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvelin.fdcowcompany.Activity.LoginActivity;
import com.solvelin.fdcowcompany.Activity.MainActivity;
import com.solvelin.fdcowcompany.Bean.CowCompanyHead;
import com.solvelin.fdcowcompany.Bean.CowFarmHead;
import com.solvelin.fdcowcompany.Bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void launcherOpensLoginWithLocalLoginChecked() {
        // Reads the launcher intent from the manifest, so the test fails if another activity
        // becomes the entry point.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        RadioGroup type = (RadioGroup) activity.findViewById(R.id.login_type);
        assertEquals("本地登录", ((RadioButton) activity.findViewById(type.getCheckedRadioButtonId())).getText());
    }

    @Test
    public void localLoginChecksNameAndPassword() throws Exception {
        // Each missing field gets its own toast right after the click, with no wait needed.
        login("", "123456", false);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login("zhang", "", false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No user has been saved locally yet, so even a correct pair fails here.
        login("zhang", "123456", false);
        waitForToast("用户名或者密码错误");
    }

    @Test
    public void groupLoginSyncsGroupViewAndEnablesLocalLogin() throws Exception {
        loginAndWait("zhang", "123456", true);
        DbManager db = x.getDb(app().getDaoConfig());
        assertEquals(1, db.selector(CowCompanyHead.class).where("userId", "=", "u1").count());
        assertEquals(2, db.selector(CowFarmHead.class).where("userId", "=", "u1").count());
        // the password is kept only as a salted hash
        String stored = db.selector(User.class).where("userloginid", "=", "zhang").findFirst().getUserpwd();
        // Checks only that the stored value does not contain the typed password.
        assertFalse(stored.contains("123456"));
        assertEquals("t1", app().getLoginInfo().getTenantId());

        // The second login is local and uses the stored credentials, then syncs the group view
        // again.
        loginAndWait("zhang", "123456", false);
        // the sync replaces the user's rows instead of adding to them
        assertEquals(2, db.selector(CowFarmHead.class).where("userId", "=", "u1").count());

        // A wrong password against the stored user is refused.
        login("zhang", "654321", false);
        waitForToast("用户名或者密码错误");
    }

    @Test
    public void emptyGroupViewEndsTheLoginWait() throws Exception {
        // a user kept by an earlier version, password in plain text, of a tenant the server has no group view for
        User user = new User();
        user.setUserloginid("zhao");
        user.setUserpwd("222222");
        user.setUserid("u9");
        user.setTenantId("t9");
        // The row is saved directly, so no network login or sync has run for this tenant.
        x.getDb(app().getDaoConfig()).save(user);
        LoginActivity activity = login("zhao", "222222", false);
        waitForToast("同步失败");
        // The latest dialog must be dismissed and no screen started when the sync finds no group
        // view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void farmRoleNeedsMoreThanOneFarm() throws Exception {
        // This farm-role account has more than one farm in the stub data, so it gets through.
        loginAndWait("li", "654321", true);

        LoginActivity oneFarm = login("wang", "111111", true);
        waitForToast("请使用集团账号登录");
        assertNull(shadowOf(oneFarm).getNextStartedActivity());
        // A refused login leaves nothing in the stored login info.
        assertNull(app().getLoginInfo().getUserloginid());
    }

    @Test
    public void networkLoginRefusals() throws Exception {
        login("zhang", "wrong", true);
        waitForToast("用户名或者密码错误");
        assertNull(app().getLoginInfo().getUserid());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check fails at once, so the toast is read without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);
        login("zhang", "123456", true);
        assertEquals("没有网络连接，请检查手机是否联网。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        Activity[] screens = {Robolectric.buildActivity(LoginActivity.class).setup().get(),
                Robolectric.buildActivity(MainActivity.class).setup().get()};
        for (Activity screen : screens) {
            // A true result means the back key was consumed, so the screen stays open until the
            // dialog is answered.
            assertEquals(true, screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确认退出系统吗？", shadowOf(dialog).getTitle().toString().trim());
            assertEquals("确认", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            // Cancelling must close the dialog without finishing the activity; idling lets the
            // dismissal run.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());
        }
    }
}
