/*
 * Appeal request naming the waybill by id and number, with its reason.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

data class AppealBody(
    val appealReason: String?,
    val waybillId: Int?,
    val waybillNumber: String?
)
