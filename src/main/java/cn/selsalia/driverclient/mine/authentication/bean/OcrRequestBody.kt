package cn.selsalia.driverclient.mine.authentication.bean

/**
 * OCR 识别请求：图片地址与识别选项
 */
data class OcrRequestBody(
    var url: String? = null,
    var fileUrl: String? = null,
    var filePath: String? = null,
    var image: String? = null,
    var images: String? = null,
    var backUrl: String? = null,
    var side: String? = null,
    var typeId: String? = null,
    var getFrontInfo: Boolean? = null,
    var getBackInfo: Boolean? = null,
    var getLocation: Boolean? = null,
    var return_issuing_authority: Boolean? = null,
    var return_text_location: Boolean? = null,
)
