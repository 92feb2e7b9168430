/*
 * Pairs a new mobile number with a code as one immutable value.
 */
package cn.selsalia.driverclient.mine.settings.bean

data class PhoneNumberBody(
    val code: String,
    val newMobile: String,
)
