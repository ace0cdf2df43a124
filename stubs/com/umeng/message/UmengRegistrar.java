// Stand-in for the Umeng push SDK (not served by any registry): reads the id that PushAgent.enable kept,
// "" before the first registration.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class UmengRegistrar {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString("registrationId", "");
    }
}
