package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价详情: score 1 好评, 2 中评, 3 差评; label holds the label values joined by ",".
 */
data class EvaluateDetailInfo(
    val score: Int? = null,
    val label: String? = null,
    val content: String? = null,
)
