// Stand-in for Tencent TUICore's ToastUtil (not available to this Maven build): shows an Android Toast.
package com.tencent.qcloud.tuicore.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** The Toast is shown on the main thread, with the running application as its context. */
public class ToastUtil {
    private ToastUtil() {
    }

    public static void toastLongMessage(String message) {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(app, message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
