// Stand-in for the JCore SDK (JPush's base, unusable here): the data-collection consent switch; does nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
