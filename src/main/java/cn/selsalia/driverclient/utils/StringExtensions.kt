package cn.selsalia.driverclient.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import cn.selsalia.driverclient.R
import java.math.RoundingMode
import java.text.DecimalFormat

fun String.isNumber(): Boolean{
    // ASCII digits only; an empty string is not a number.
    val regex = "[0-9]+".toRegex()
    return regex.matches(this)
}
fun combineString(vararg value: Any?): String{
    var output = ""
    value.forEach {
        // Any null or empty argument makes the whole result "".
        if (it?.toString().isNullOrEmpty()) return@combineString ""
        output += it
    }
    return output
}

/**
 * 保留两位小数, rounded half up: 12.345 gives "12.35", 3.0 gives "3.00".
 */
fun Double.toDecimal2(): String = DecimalFormat("0.00").apply { roundingMode = RoundingMode.HALF_UP }.format(this)

/**
 * 千分位加逗号, two decimals: 1234567.8 gives "1,234,567.80".
 */
fun Double.addComma(): String = DecimalFormat("#,##0.00").apply { roundingMode = RoundingMode.HALF_UP }.format(this)

/**
 * [content] followed by [colorSpanContent], the latter in the primary colour and tappable: a tap
 * runs [clickEvent]. The TextView that shows it needs LinkMovementMethod.
 */
fun getClickSpanBuilder(content: String, colorSpanContent: String, clickEvent: () -> Unit): SpannableStringBuilder =
    SpannableStringBuilder(content).apply {
        append(colorSpanContent, ClickSpan(getCompatColor(R.color.colorPrimary), false) { clickEvent() },
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * [title] in the colour [colorRes], followed by [content] as it is.
 */
fun addColorSpanBuilder(title: String, @ColorRes colorRes: Int, content: String): SpannableStringBuilder =
    SpannableStringBuilder(title).apply {
        setSpan(ForegroundColorSpan(getCompatColor(colorRes)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(content)
    }
