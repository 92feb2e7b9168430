package cn.selsalia.driverclient.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.dp2px

/**
 * 设置页的一行: a name on the left, a content text and an arrow on the right.
 */
class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTvName = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(context.getColor(R.color.ui_1D1E1E))
    }

    private val mTvContent = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(context.getColor(R.color.ui_999999))
        gravity = Gravity.END
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        mTvName.text = ta.getString(R.styleable.SettingItemView_setting_name)
        ta.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp2px(52f)
        setPadding(dp2px(16f), 0, dp2px(12f), 0)
        setBackgroundResource(R.color.white)
        addView(mTvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(mTvContent, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_right) },
            LayoutParams(dp2px(16f), dp2px(16f)))
    }

    fun setName(name: String) {
        mTvName.text = name
    }

    fun setContent(content: String) {
        mTvContent.text = content
    }
}
