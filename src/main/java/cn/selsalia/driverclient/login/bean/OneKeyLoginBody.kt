package cn.selsalia.driverclient.login.bean

/**
 * 本机号码一键登录
 */
data class OneKeyLoginBody(val token: String, val opToken: String, val operator: String)
