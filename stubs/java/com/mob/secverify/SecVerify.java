// Stand-in for MobTech SecVerify (carrier one-key login, unavailable here): preVerify and verify always fail, so the app uses its own login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/**
 * No carrier login: preVerify and verify call onFailure at once with a VerifyException. No
 * authorization page is ever shown, so its settings and event callbacks have no effect.
 */
public class SecVerify {
    private static final int UNAVAILABLE = -1;
    private static final String UNAVAILABLE_MESSAGE = "One-key login is unavailable";

    private SecVerify() {
    }

    public static void setTimeOut(int timeoutMillis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAdapterClass(Class<?> adapterClass) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        callback.onFailure(new VerifyException(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public static void finishOAuthPage() {
    }

    /** Hands the callback its registrar; the registered handlers never fire. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        callback.initCallback(new OAuthPageEventCallback.OAuthPageEventResultCallback());
    }
}
