// Stand-in for the XXPermissions library (not available to this Maven build): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; allGranted when none of the requested ones is missing. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions not granted. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
