package cn.selsalia.driverclient.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.dp2px

/**
 * 页面标题栏: a back arrow on the left and the page title in the middle.
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTvTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(context.getColor(R.color.ui_1D1E1E))
        maxLines = 1
    }

    private val mIvBack = ImageView(context).apply {
        setImageResource(R.drawable.ic_back)
        contentDescription = "返回"
        val padding = dp2px(12f)
        setPadding(padding, padding, padding, padding)
    }

    private var mBackListener: (() -> Unit)? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        mTvTitle.text = ta.getString(R.styleable.TitleView_title_name)
        ta.recycle()
        minimumHeight = dp2px(44f)
        addView(mIvBack, LayoutParams(dp2px(44f), dp2px(44f), Gravity.START or Gravity.CENTER_VERTICAL))
        // the title keeps clear of the back icon on both sides, so it stays centred
        addView(mTvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply { marginStart = dp2px(44f); marginEnd = dp2px(44f) })
        mIvBack.setOnClickListener { mBackListener?.invoke() }
    }

    /**
     * 标题
     */
    fun setTitleName(name: String) {
        mTvTitle.text = name
    }

    /**
     * 返回按钮点击
     */
    fun setTitleBackListener(l: () -> Unit) {
        mBackListener = l
    }
}
