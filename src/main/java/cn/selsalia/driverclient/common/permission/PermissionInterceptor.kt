package cn.selsalia.driverclient.common.permission

import com.hjq.permissions.IPermissionInterceptor

/**
 * 权限申请拦截器: goes with each XXPermissions request; [description] tells why the app asks
 * (none for the usual requests).
 */
class PermissionInterceptor @JvmOverloads constructor(val description: String? = null) : IPermissionInterceptor
