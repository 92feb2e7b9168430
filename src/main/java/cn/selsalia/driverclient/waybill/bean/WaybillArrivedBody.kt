/*
 * Carries an arrivedDate string that defaults to null, so the body can be built with no arguments.
 */
package cn.selsalia.driverclient.waybill.bean

data class WaybillArrivedBody(val arrivedDate: String? = null)
