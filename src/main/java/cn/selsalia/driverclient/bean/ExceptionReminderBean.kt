package cn.selsalia.driverclient.bean

/**
 * 异常提醒
 */
data class ExceptionReminderBean(val content: String? = null, val createTime: String? = null)
