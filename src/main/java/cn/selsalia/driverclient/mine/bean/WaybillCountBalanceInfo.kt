package cn.selsalia.driverclient.mine.bean

/**
 * 余额、接单量与交易完成量
 */
data class WaybillCountBalanceInfo(
    val banlance: Double? = null,
    val waybillCount: Int? = null,
    val waybillCompleteCount: Int? = null,
)
