package cn.selsalia.driverclient.mine.settings.bean

/**
 * 修改登录密码
 */
data class PasswordBody(val code: String? = null, val oldPassword: String? = null, val newPassword: String)
