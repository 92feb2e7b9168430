/*
 * A clickable text span that draws its text in a fixed color, optionally underlined, and passes
 * each click to the given lambda.
 */
package cn.selsalia.driverclient.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    private val color: Int,
    private val underLineText: Boolean,
    private val listener: (View) -> Unit
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underLineText
    }

    override fun onClick(widget: View) {
        listener.invoke(widget)
    }
}
