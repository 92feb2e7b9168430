/*
 * Carries one optional carCaptainId, which stays null unless it is given.
 */
package cn.selsalia.driverclient.mine.carleader.bean

data class BindingBody(
    val carCaptainId: Int?=null
)
