/*
 * Adapts two optional lambdas to the XXPermissions OnPermissionCallback interface, forwarding the
 * permission list and flag unchanged; a null lambda makes that outcome do nothing.
 */
package cn.selsalia.driverclient.utils

import com.hjq.permissions.OnPermissionCallback

class PermissionCallbackImpl(private val okCallback: ((List<String>, Boolean) -> Unit)?,
                             private val deniedCallback: ((List<String>, Boolean) -> Unit)?) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        okCallback?.invoke(permissions, allGranted)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        deniedCallback?.invoke(permissions, doNotAskAgain)
    }
}
