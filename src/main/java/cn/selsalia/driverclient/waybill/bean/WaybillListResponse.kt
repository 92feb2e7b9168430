/*
 * Carries a list of WaybillInfo and a total count, both nullable.
 */
package cn.selsalia.driverclient.waybill.bean

data class WaybillListResponse(
        val list: List<WaybillInfo>? = null,
        val total: Int? = null
)
