package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价运单: the shipper who created it and the platform, each with a level (1 好评, 2 中评,
 * 3 差评) and an optional text.
 */
data class EvaluateBody(
    val waybillId: Int,
    val beEvaluateUserId: Int,
    val cargoOwnerLevel: Int,
    val cargoOwnerContent: String? = null,
    val platformLevel: Int,
    val platformContent: String? = null
)
