package cn.selsalia.driverclient.mine

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Certificate dates are "yyyy-MM-dd". A long-term certificate (长期) is stored as [LONG_TERM_DATE]
 * and shown as 长期.
 */
private const val LONG_TERM = "长期"
private const val LONG_TERM_DATE = "2099-12-31"
private val DATE_PATTERN = Regex("""\d{4}-\d{2}-\d{2}""")

private fun parse(date: String) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { isLenient = false }.parse(date)

/**
 * True when [date] lies before today; a date that does not parse is not before today.
 */
fun beforeNowDate(date: String): Boolean {
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
    return try {
        parse(date)?.before(today) ?: false
    } catch (e: ParseException) {
        false
    }
}

/**
 * True when [date] lies before [other]; false when either is missing or does not parse.
 */
fun beforeDate(date: String?, other: String?): Boolean {
    if (date.isNullOrEmpty() || other.isNullOrEmpty()) return false
    return try {
        val first = parse(date) ?: return false
        val second = parse(other) ?: return false
        first.before(second)
    } catch (e: ParseException) {
        false
    }
}

/**
 * True for a "yyyy-MM-dd" date or 长期.
 */
fun datePatternMatches(date: String?): Boolean =
    date == LONG_TERM || (date != null && DATE_PATTERN.matches(date))

/**
 * Stored date to the text shown: the long-term date becomes 长期; null becomes "".
 */
fun date2Zh(date: String?): String = if (date == LONG_TERM_DATE) LONG_TERM else date.orEmpty()

/**
 * Shown or recognised text to the stored date: 长期 becomes the long-term date.
 */
fun zh2Date(date: String?): String = if (date == LONG_TERM) LONG_TERM_DATE else date.orEmpty()
