package cn.selsalia.driverclient.bean

/**
 * 埋点日志上传
 */
data class UploadLogBody(
    val waybillNo: String?,
    val message: String,
    val operateType: Int,
    val reportPlatform: Int? = null,
)
