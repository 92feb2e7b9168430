/*
 * Groups a list of ImgBase entries under one waybillId, with an optional arriveTime string.
 */
package cn.selsalia.driverclient.waybill.bean

data class UploadWaybillPictureBody(
    val arriveTime: String? = null,
    val imgBase: List<ImgBase>,
    val waybillId: Int
)
