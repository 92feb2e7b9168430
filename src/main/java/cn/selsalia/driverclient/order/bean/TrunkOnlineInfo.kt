/*
 * Pairs a nullable status code with a last-time string; both must be passed at construction.
 */
package cn.selsalia.driverclient.order.bean

data class TrunkOnlineInfo(val status: Int?, val lastTime: String?)
