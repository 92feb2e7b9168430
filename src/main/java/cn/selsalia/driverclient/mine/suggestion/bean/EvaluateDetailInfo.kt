package cn.selsalia.driverclient.mine.suggestion.bean

import cn.selsalia.driverclient.waybill.bean.WaybillInfo

/**
 * 评价详情: an evaluation as [EvaluateBody] sends it, with its waybill.
 */
data class EvaluateDetailInfo(
    val id: String? = null,
    val waybill: WaybillInfo? = null,
    val cargoOwnerLevel: Int? = null,
    val cargoOwnerContent: String? = null,
    val platformLevel: Int? = null,
    val platformContent: String? = null,
    val createTime: String? = null
)
