package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 身份证 OCR 结果
 */
data class IdCardInfo(
    var name: String? = null,
    var number: String? = null,
    var sex: String? = null,
    var address: String? = null,
    var issue: String? = null,
    var valid_from: String? = null,
    var valid_to: String? = null,
)
