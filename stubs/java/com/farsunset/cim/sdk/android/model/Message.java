// Stand-in for the CIM SDK (a long-connection push client, no server here): a type in CIMEventListener's callbacks.
package com.farsunset.cim.sdk.android.model;

public class Message {
}
