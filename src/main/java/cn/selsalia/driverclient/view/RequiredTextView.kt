package cn.selsalia.driverclient.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.selsalia.driverclient.R

/**
 * 必填项标题: the text after a red prefix (a "*" for a required field, "" for an optional one).
 */
class RequiredTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mPrefix = "*"
    private var mText = ""

    fun setPrefix(prefix: String) {
        mPrefix = prefix
        showText()
    }

    fun setTextStr(text: String) {
        mText = text
        showText()
    }

    private fun showText() {
        text = SpannableStringBuilder(mPrefix).apply {
            setSpan(ForegroundColorSpan(context.getColor(R.color.ui_examine_reject)), 0, mPrefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(mText)
        }
    }
}
