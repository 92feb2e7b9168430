/*
 * One page of ComplaintInfo items plus a total; both may be null.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

data class ComplaintPageResponse(
        val list: List<ComplaintInfo>?=null,
        val total: Int?=null
)
