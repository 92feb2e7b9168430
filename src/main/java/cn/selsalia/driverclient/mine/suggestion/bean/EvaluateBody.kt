package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价: score 1 好评, 2 中评, 3 差评 for the shipper (beEvaluateUserId), with the label values joined
 * by ","; platformScore and platformContent rate the platform the same way.
 */
data class EvaluateBody(
    val waybillId: Int?,
    val content: String?,
    val score: Int?,
    val beEvaluateUserId: Int? = null,
    val label: String? = null,
    val platformScore: Int? = null,
    val platformContent: String? = null,
)
