/*
 * Complaint record with the complained-about person, waybill route, goods, status and
 * ComplaintsResult list.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * Only waybillId must be given; every other field defaults to null when absent.
 */
data class ComplaintInfo(
    val beComplaintMobile: String? = null,
    val beComplaintName: String? = null,
    val complaintContent: String? = null,
    val complaintsResultList: List<ComplaintsResult>? = null,
    val consigneeName: String? = null,
    val consignorName: String? = null,
    val createTime: String? = null,
    val endPoint: String? = null,
    val goodsName: String? = null,
    val id: String? = null,
    val startPoint: String? = null,
    val status: Int? = null,
    val waybillId: Int,
    val waybillNumber: String? = null

)
