/*
 * Draws a rounded track, a rounded fill proportional to progress over max, and progressText
 * centred on top. Each property setter calls invalidate, so any change is redrawn on the next
 * frame.
 */
package cn.selsalia.driverclient.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.getCompatColor

/**
 * 下载进度条: a bar filled to [progress] out of [max], with [progressText] drawn in its middle.
 */
class DownloadProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var max = 100f
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var progressText = ""
        set(value) {
            field = value
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getCompatColor(R.color.ui_hint_color) }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getCompatColor(R.color.colorPrimary) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getCompatColor(R.color.white)
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height makes both ends fully round.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // For example progress 30 with max 120 gives 0.25; progress above max is clamped to 1, and
        // max 0 or below yields 0 instead of dividing by zero.
        val fraction = if (max > 0) (progress / max).coerceIn(0f, 1f) else 0f
        rect.right = width * fraction
        canvas.drawRoundRect(rect, radius, radius, barPaint)
        textPaint.textSize = height * 0.6f
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs:
        // ascent -20 and descent 6 put the baseline 7 px below the middle.
        canvas.drawText(progressText, width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
