/*
 * Carries an optional id and an optional type for a waybill state update.
 */
package cn.selsalia.driverclient.order.bean

data class UpdateWayBillStateBody(val id: Int? = null,val type:Int? = null)
