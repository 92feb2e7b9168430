package cn.selsalia.driverclient.waybill.bean

/**
 * 运单状态变更
 */
data class WaybillStatusBody(
        val id: Int,
        val rejectReason: String? = null,//驳回原因
        val status: Int
)
