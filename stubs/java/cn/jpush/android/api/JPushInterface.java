// Stand-in for the JPush SDK (a push service, unusable here): shows nothing; once initialised with collection
// allowed (JCollectionAuth) the device has a fixed registration ID, else none.
package cn.jpush.android.api;

import cn.jiguang.api.utils.JCollectionAuth;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The registration ID the stand-in hands out. */
    public static final String REGISTRATION_ID = "160a3797c8f1e1d6b7c";

    private static boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    /** Empty until the SDK is initialised and collection is allowed. */
    public static String getRegistrationID(Context context) {
        return initialised && JCollectionAuth.isAuth() ? REGISTRATION_ID : "";
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
