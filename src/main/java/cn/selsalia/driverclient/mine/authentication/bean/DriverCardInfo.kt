package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 驾驶证 OCR 结果
 */
data class DriverCardInfo(
    var number: String? = null,
    var class_2: String? = null,
    var issue_date: String? = null,
    var valid_from: String? = null,
    var valid_to: String? = null,
    var issuing_authority: String? = null,
)
