/*
 * Shared setup for the Robolectric tests. Each test starts against server data loaded from a JSON
 * file. After each test the server is restarted from that file, the database is closed and xUtils'
 * static application reference is cleared. The helpers drive the login screen through its widgets
 * and poll the main looper until asynchronous callbacks have landed.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solvelin.fdcowcompany.Activity.LoginActivity;
import com.solvelin.fdcowcompany.Activity.MainActivity;
import com.solvelin.fdcowcompany.Utils.AppConfig;

import companyserver.CompanyServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Starts the stub company server and resets xUtils' static state between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final File SERVER_DATA = new File("stubs/server-data.json");

    @Before
    public void startServer() throws Exception {
        CompanyServer.start(SERVER_DATA);
    }

    @After
    public void resetXutils() throws Exception {
        // Restarting with the standard file undoes any test that pointed the server at other data.
        CompanyServer.start(SERVER_DATA);
        // The database handle is closed so the next test opens its own.
        x.getDb(app().getDaoConfig()).close();
        // Clears x.Ext's private static app field by reflection, so the next test's AppConfig can
        // register its new application.
        Field field = Class.forName("org.xutils.x$Ext").getDeclaredField("app");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static AppConfig app() {
        return (AppConfig) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (delayed tasks too) until the condition holds, for at most about 10 s. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each pass runs tasks due within the next 100 ms of looper time, then sleeps 20 ms so
        // xUtils worker threads can post results, for up to 150 passes.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Asserting after the loop turns a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }

    protected static void waitForToast(final String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast later covered by another one does
        // not count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills in and submits the login screen, as a user would. */
    protected static LoginActivity login(String loginid, String pwd, boolean network) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without network, the layout's default local login choice stays checked.
        if (network) {
            ((RadioButton) activity.findViewById(R.id.login_type_network)).setChecked(true);
        }
        ((EditText) activity.findViewById(R.id.login_membereditText)).setText(loginid);
        ((EditText) activity.findViewById(R.id.login_lockeditText)).setText(pwd);
        activity.findViewById(R.id.login_loginbutton).performClick();
        return activity;
    }

    /** Logs in and waits until the app moves on to MainActivity. */
    protected static void loginAndWait(String loginid, String pwd, boolean network) throws InterruptedException {
        final Activity activity = login(loginid, pwd, network);
        // Waits for any started activity, then asserts it is MainActivity, so a login that opens
        // another screen fails here instead of timing out.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
