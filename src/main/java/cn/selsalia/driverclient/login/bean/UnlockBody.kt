package cn.selsalia.driverclient.login.bean

/**
 * 账号解锁
 */
data class UnlockBody(val code: String, val idCard: String, val mobile: String, val name: String)
