/*
 * Checks, for the Weibo and WeChat share callback activities, that each is declared exported in
 * the manifest and that each can be built through setup without finishing itself.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;

import com.solvelin.fdcowcompany.Youmeng.WBShareActivity;
import com.solvelin.fdcowcompany.Youmeng.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareCallbackTest extends AppTestBase {

    @Test
    public void shareCallbacksAreRegisteredAndStart() throws Exception {
        Class<?>[] callbacks = {WBShareActivity.class, WXEntryActivity.class};
        for (Class<?> callback : callbacks) {
            // getActivityInfo throws NameNotFoundException for an activity missing from the
            // manifest, so this check also proves the declaration exists.
            assertTrue(app().getPackageManager().getActivityInfo(new ComponentName(app(), callback), 0).exported);
            @SuppressWarnings("unchecked")
            Activity started = Robolectric.buildActivity((Class<Activity>) callback).setup().get();
            assertFalse(started.isFinishing());
        }
    }
}
