/*
 * Pairs an id with a trailerId, and both are required non-null integers.
 */
package cn.selsalia.driverclient.waybill.bean

data class UpdateWaybillTrailerBody(val id: Int, val trailerId: Int)
