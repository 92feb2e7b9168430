/*
 * One result entry with text, creation time and status, all nullable.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

data class ComplaintsResult(
    val complaintResult: String? = null,
    val createTime: String? = null,
    val status: Int? = null
)
