package cn.selsalia.driverclient.mine.bankcard.bean

/**
 * 账户流水分页
 */
data class FlowRecordResponse(val list: List<FlowRecordInfo>? = null, val total: Int? = null)
