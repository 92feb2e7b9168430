/*
 * Data holder for a captain's id with optional mobile, name and inviteFlag.
 */
package cn.selsalia.driverclient.mine.carleader.bean

data class DriverCaptainInfo(
    val id: String,
    val mobile: String? = null,
    val name: String? = null,
    val inviteFlag: Int? = null
)
