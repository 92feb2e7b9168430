// Stand-in for MobTech's MobSDK (carrier one-key login, unavailable here): records nothing.
package com.mob;

public class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
