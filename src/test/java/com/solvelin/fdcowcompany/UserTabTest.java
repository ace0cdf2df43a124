/*
 * Checks MainActivity's user center tab: the shown user name and cache size, clearing the cache,
 * logging out, the update check against CompanyServer's version data, and the about page. Every
 * test goes through userTab, which logs in as zhang, builds MainActivity, clicks the user tab and
 * drains the main looper.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Activity.AboutUsActivity;
import com.solvelin.fdcowcompany.Activity.LoginActivity;
import com.solvelin.fdcowcompany.Activity.MainActivity;

import companyserver.CompanyServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UserTabTest extends AppTestBase {

    private MainActivity userTab() throws Exception {
        loginAndWait("zhang", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_bottom_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsUserAndClearsTheCache() throws Exception {
        // Writes a 2048-byte file in a subfolder of the cache directory. The expected size text is
        // 2048 / 1024 = 2.00 with KB, so the shown size must count nested files.
        File cached = new File(app().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = userTab();
        assertTrue(((TextView) main.findViewById(R.id.admin)).getText().toString().startsWith("张经理"));
        TextView size = (TextView) main.findViewById(R.id.cachesize);
        assertEquals("2.00KB", size.getText().toString());
        main.findViewById(R.id.user_clearcache).performClick();
        // Clearing must delete files inside subfolders too, and the size text then falls to 0.00B.
        assertFalse(cached.exists());
        assertEquals("0.00B", size.getText().toString());
    }

    @Test
    public void logOutClearsLoginAndReturnsToLogin() throws Exception {
        MainActivity main = userTab();
        main.findViewById(R.id.user_cancellation).performClick();
        // The click only opens a confirm dialog; logging out needs that dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app().getLoginInfo().getUserloginid());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckFollowsTheServersVersion() throws Exception {
        MainActivity main = userTab();
        main.findViewById(R.id.user_update).performClick();
        // The dialog appears only after the version request answers, so the test waits for it
        // instead of idling the looper once.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://cow.example:8090/app.apk", download.getDataString());

        // CompanyServer.start with another file only switches the server's data file, and the
        // server rereads that file on each request. The next check therefore sees versionCode 1
        // and answers with a toast instead of a dialog. The replace relies on the data file
        // spelling the field exactly as "versionCode": 2.
        File sameVersion = File.createTempFile("server-data", ".json");
        String data = new String(Files.readAllBytes(SERVER_DATA.toPath()), StandardCharsets.UTF_8);
        Files.write(sameVersion.toPath(), data.replace("\"versionCode\": 2", "\"versionCode\": 1").getBytes(StandardCharsets.UTF_8));
        CompanyServer.start(sameVersion);
        main.findViewById(R.id.user_update).performClick();
        waitForToast("已是最新版本");
        sameVersion.delete();
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        MainActivity main = userTab();
        main.findViewById(R.id.user_about).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
