package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 意向单分页
 */
data class ConsultPageResponse(val list: List<ConsultInfo>? = null, val total: Int? = null)
