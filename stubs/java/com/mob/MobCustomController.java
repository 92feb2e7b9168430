// Stand-in for MobTech's MobSDK (carrier one-key login, unavailable here): the privacy switches an app may override.
package com.mob;

public abstract class MobCustomController {
    public boolean isPhoneStateDataEnable() {
        return true;
    }
}
