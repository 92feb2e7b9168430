/*
 * One banner entry: its type, status, picture, an optional url and an id.
 */
package cn.selsalia.driverclient.index.bean

data class BannerInfo(
    val type: Int,
    val status: Int,
    val picture: String,
    val url: String?,
    val id: Int,
)
