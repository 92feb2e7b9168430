/*
 * Masks phone numbers for display by putting asterisks over four middle characters; null or empty
 * input gives "".
 */
package cn.selsalia.driverclient.utils

/**
 * 手机号码打码
 *
 * eg:
 * mobile = 13800000000
 * return = 138****0000
 */
fun encryptMobile(mobile: String?): String {
    return if (mobile.isNullOrEmpty()) {
        ""
    } else {
        // Indices 3 to 6 inclusive are replaced, so input needs at least seven characters or
        // replaceRange throws IndexOutOfBoundsException.
        mobile.replaceRange(3..6, "****")
    }
}

/**
 * 固话打码
 *
 * fixMobile = 0000-12345678
 * return 0000-****5678
 */
fun encryptFixMobile(fixMobile: String?): String {
    return when {
        fixMobile.isNullOrEmpty() -> ""
        fixMobile.length < 8 -> ""
        else -> fixMobile.replaceRange(fixMobile.length - 7 - 1..fixMobile.length - 4 - 1, "****")
    }
}
