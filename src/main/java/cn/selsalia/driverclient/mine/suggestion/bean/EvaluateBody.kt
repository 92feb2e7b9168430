package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价
 */
data class EvaluateBody(val waybillId: Int?, val content: String?, val score: Int?)
