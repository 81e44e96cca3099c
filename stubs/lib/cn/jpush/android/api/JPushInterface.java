/*
 * Stand-in for the push service's client (its Android SDK is not served). init gives the
 * device a registration id kept in its preferences; stopPush / resumePush keep a flag. The
 * service's broadcasts are described by the action and extra constants: a try or a test sends
 * ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE and EXTRA_EXTRA (a JSON text) itself.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (prefs(context).getString("rid", null) == null) {
            // The id is made on the device at once, while the SDK's id comes from its servers
            // after registering and can still be empty just after init.
            prefs(context).edit().putString("rid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }
}
