/*
 * Holds a nullable list of TrunkInfo records plus a separate total count.
 */
package cn.selsalia.driverclient.mine.mycar.bean

data class TrunkListResponse(
    val list: List<TrunkInfo>?,
    val total: Int//	0
)
