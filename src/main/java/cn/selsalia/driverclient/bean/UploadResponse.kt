package cn.selsalia.driverclient.bean

/**
 * 文件上传结果
 */
data class UploadResponse(val downloadUrl: String? = null)
