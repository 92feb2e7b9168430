package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价分页
 */
data class EvaluateResponse(val list: List<EvaluateDetailInfo>? = null, val total: Int? = null)
