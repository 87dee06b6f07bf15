// Stand-in for the Pushy SDK (me.pushy.sdk.Pushy), written from how this app calls it. There is no
// push service here: register gives a device token made on this machine, and pushes reach the app
// as broadcasts with action "pushy.me" (the app's PushReceiver), sent by a test or by the start
// command.
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Pushy {

    private static final String PREFS = "pushy_stand_in";
    private static final String TOKEN = "token";

    private Pushy() {
    }

    /** The device token: made once from random bytes and kept in the app's preferences. */
    public static synchronized String register(Context context) {
        // The SDK registers over the network and may throw PushyException; this only reads or
        // stores a local token.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN, token).apply();
        }
        return token;
    }

    /** Nothing to connect to: pushes arrive as "pushy.me" broadcasts. */
    public static void listen(Context context) {
    }
}
