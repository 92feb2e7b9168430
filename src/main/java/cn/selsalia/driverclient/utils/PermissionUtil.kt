/*
 * Wraps XXPermissions requests for foreground and background location, each routed through
 * PermissionInterceptor. Callers get results either through a single block or through granted and
 * denied lambdas adapted by PermissionCallbackImpl. checkBgLocationIsOpen only reads the current
 * status and never prompts.
 */
package cn.selsalia.driverclient.utils

import android.content.Context
import cn.selsalia.driverclient.common.permission.PermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

val permission_locations = listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
val backgroundLocation = listOf(Permission.ACCESS_BACKGROUND_LOCATION)

fun checkPermissions(context: Context, permissions: List<String>, block: () -> Unit) {
    if (!XXPermissions.isGranted(context, permissions)) {
        // When a permission is missing, block is deferred to the library's result callback, which
        // ignores its list and flag; otherwise block runs at once.
        XXPermissions.with(context)
            .permission(permissions)
            .interceptor(PermissionInterceptor())
            .request { _, _ ->
                block()
            }
    } else {
        block()
    }
}

fun requestBackgroundLocation(context: Context,
                              deniedCallback: ((List<String>, Boolean) -> Unit)? = null,
                              okCallback: ((List<String>, Boolean) -> Unit)?) {
    XXPermissions.with(context)
        .permission(backgroundLocation)
        .interceptor(PermissionInterceptor())
        .request(PermissionCallbackImpl(okCallback, deniedCallback))
}

/**
 * LocationUtil.startLocation calls this with both lambdas left null, so the outcome is dropped
 * there.
 */
fun requestLocationPerm(context: Context,
                        deniedCallback: ((List<String>, Boolean) -> Unit)? = null,
                        okCallback: ((List<String>, Boolean) -> Unit)? = null) {
    XXPermissions.with(context)
        .permission(permission_locations)
        .interceptor(PermissionInterceptor())
        .request(PermissionCallbackImpl(okCallback, deniedCallback))
}

/**
 * 后台定位权限是否已授予
 */
fun checkBgLocationIsOpen(context: Context): Boolean = XXPermissions.isGranted(context, backgroundLocation)
