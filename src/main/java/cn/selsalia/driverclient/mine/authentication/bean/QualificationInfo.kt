package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 从业资格证 OCR 结果
 */
data class QualificationInfo(
    var certificate_number: String? = null,
    var expireDate: String? = null,
    var qualification_category_list: List<QualificationCategory>? = null,
) {
    /**
     * 从业资格类别及其有效期
     */
    data class QualificationCategory(var expiry_date: String? = null)
}
