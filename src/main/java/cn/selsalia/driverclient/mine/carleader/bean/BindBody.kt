/*
 * Carries an agree flag, a refusal reason and several ids; every field defaults to null.
 */
package cn.selsalia.driverclient.mine.carleader.bean

data class BindBody(
    val agree: Boolean?=null,
    val carCaptainId: Int?=null,
    val driverId: Int?=null,
    val id: Int?=null,
    val refuseReason: String?=null
)
