/*
 * One page of share entries plus a total count; both may be null.
 */
package cn.selsalia.driverclient.mine.home.bean

data class SharePageResponse(
    val list: List<ShareInfo>?=null,
    val total: Int?=null,
)
