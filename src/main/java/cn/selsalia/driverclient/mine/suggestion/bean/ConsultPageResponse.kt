package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 临时咨询分页
 */
data class ConsultPageResponse(val list: List<ConsultInfo>? = null, val total: Int? = null)
