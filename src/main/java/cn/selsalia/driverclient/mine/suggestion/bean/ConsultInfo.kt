package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 临时咨询: the driver's question and, once given, the platform's answer.
 */
data class ConsultInfo(
    val id: String? = null,
    val consultContent: String? = null,
    val replyContent: String? = null,
    val createTime: String? = null
)
