/*
 * Complaint data: target user id and text required; label and waybill optional.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

data class ComplaintBody(
    val beComplaintUserId : Int, //被投诉人的id
    val complaintContent: String,//投诉内容
    val complaintLabel : String? = null,  //投诉标签
    val waybillId: Int? = null //投诉的运单id
)
