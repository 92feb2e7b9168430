/*
 * Groups waybill pictures into loading, unloading, receipt and freeze lists, each nullable, plus a
 * receiptUpTime string.
 */
package cn.selsalia.driverclient.waybill.bean

data class WaybillPictureResponse(
        val loading: List<WaybillPictureInfo>? = null,
        val receipt: List<WaybillPictureInfo>? = null,
        val receiptUpTime: String? = null,
        val unloading: List<WaybillPictureInfo>? = null,
        val freeze: List<WaybillPictureInfo>? = null
)
