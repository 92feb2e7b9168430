// Stand-in for the CIM SDK (a long-connection push client, no server here): listeners are accepted and never called.
package com.farsunset.cim.sdk.android;

public class CIMListenerManager {
    private CIMListenerManager() {
    }

    public static void registerMessageListener(CIMEventListener listener) {
    }
}
