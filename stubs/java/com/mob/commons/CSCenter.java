// Stand-in for MobTech's MobSDK (carrier one-key login, unavailable here): accepts the custom controller and ignores it.
package com.mob.commons;

import com.mob.MobCustomController;

public class CSCenter {
    private static final CSCenter INSTANCE = new CSCenter();

    private CSCenter() {
    }

    public static CSCenter getInstance() {
        return INSTANCE;
    }

    public void updateCustomController(MobCustomController controller) {
    }
}
