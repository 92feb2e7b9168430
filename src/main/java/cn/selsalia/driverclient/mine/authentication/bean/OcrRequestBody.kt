package cn.selsalia.driverclient.mine.authentication.bean

/**
 * OCR 识别请求: url is the uploaded picture; side ("front"/"back") picks the side of a two-sided
 * card.
 */
data class OcrRequestBody(
    var typeId: String? = null,
    var getFrontInfo: Boolean? = null,
    var getLocation: Boolean? = null,
    var getBackInfo: Boolean? = null,
    var backUrl: String? = null,
    var url: String? = null,
    var side: String? = null,
    var return_issuing_authority: Boolean? = null,
    var return_text_location: Boolean? = null,
    var filePath: String? = null,
)
