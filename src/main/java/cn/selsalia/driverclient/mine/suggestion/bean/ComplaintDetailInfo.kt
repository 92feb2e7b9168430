/*
 * One complaint's content, label, status and ComplaintsResult list; every field may be null.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

data class ComplaintDetailInfo(
        val complaintContent : String?=null,
        val complaintLabel : String?=null,
        val complaintsResultRespVO: List<ComplaintsResult>?=null,
        val status : Int?=null,
)
