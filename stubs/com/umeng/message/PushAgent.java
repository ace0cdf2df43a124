// Stand-in for the Umeng push SDK (not served by any registry). No push server is reached:
// enable() gives this device a locally made registration id, keeps it and hands it to the callback.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void enable(IUmengRegisterCallback callback) {
        String id = UmengRegistrar.getRegistrationId(context);
        if (id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
            UmengRegistrar.prefs(context).edit().putString("registrationId", id).apply();
        }
        callback.onRegistered(id);
    }

    public void onAppStart() {
    }
}
