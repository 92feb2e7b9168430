/*
 * Holds four nullable Boolean flags, one for each month or year and captain or driver pairing, and
 * each stays null unless set.
 */
package cn.selsalia.driverclient.order.bean

data class PaymentCheckResult(
    var monthCarCaptainBoo: Boolean? = null,
    var monthDriverBoo: Boolean? = null,
    var yearCarCaptainBoo: Boolean? = null,
    var yearDriverBoo: Boolean? = null
)
