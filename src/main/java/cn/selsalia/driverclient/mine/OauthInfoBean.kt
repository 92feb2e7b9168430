package cn.selsalia.driverclient.mine

/**
 * 授权信息：授权用户及其个人认证信息
 */
data class OauthInfoBean(val person: PersonalIdentityBean? = null, val userId: Int? = null)
