// Stand-in for the CIM SDK (a long-connection push client, no server here): does nothing and opens no connection.
package com.farsunset.cim.sdk.android;

import android.content.Context;

public class CIMPushManager {
    private CIMPushManager() {
    }

    public static void connect(Context context, String host, int port) {
    }

    public static void bind(Context context, String account) {
    }

    public static void resume(Context context) {
    }

    public static void destroy(Context context) {
    }
}
