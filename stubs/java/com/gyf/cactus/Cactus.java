// Stand-in for the Cactus keep-alive library (not available to this Maven build): does nothing; no keep-alive service or notification.
package com.gyf.cactus;

import android.app.PendingIntent;
import android.content.Context;

public class Cactus {
    private static final Cactus INSTANCE = new Cactus();

    private Cactus() {
    }

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus setPendingIntent(PendingIntent pendingIntent) {
        return this;
    }

    public Cactus setSmallIcon(int icon) {
        return this;
    }

    public Cactus setTitle(String title) {
        return this;
    }

    public Cactus setContent(String content) {
        return this;
    }

    public Cactus isDebug(boolean debug) {
        return this;
    }

    public Cactus setBackgroundMusicEnabled(boolean enabled) {
        return this;
    }

    public Cactus setMusicInterval(long interval) {
        return this;
    }

    public Cactus hideNotificationAfterO(boolean hide) {
        return this;
    }

    /**
     * Here register starts nothing, while the Cactus library's register starts its keep-alive
     * service with the notification set up above.
     */
    public void register(Context context) {
    }

    public void unregister(Context context) {
    }
}
