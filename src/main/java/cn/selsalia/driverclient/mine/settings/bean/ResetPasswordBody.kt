package cn.selsalia.driverclient.mine.settings.bean

/**
 * 设置或重置登录密码
 */
data class ResetPasswordBody(val code: String, val password: String)
