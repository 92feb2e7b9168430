// Stand-in for the JCore SDK (JPush's base, unusable here): the data-collection consent switch, which the JPush stand-in reads.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    private static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    /** Whether collection is allowed: without it the JPush stand-in does not register. */
    public static boolean isAuth() {
        return auth;
    }
}
