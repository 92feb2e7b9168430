package cn.selsalia.driverclient.view.textbanner

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import cn.selsalia.driverclient.R

/**
 * 文字轮播: shows one text of its list at a time and moves to the next every few seconds.
 */
class TextBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private var mDatas: List<IBannerText> = emptyList()
    private var mItemClickListener: ((IBannerText, Int) -> Unit)? = null

    init {
        flipInterval = 3000
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    fun setDatas(datas: List<IBannerText>?) {
        stopFlipping()
        removeAllViews()
        mDatas = datas.orEmpty()
        mDatas.forEachIndexed { index, item ->
            addView(TextView(context).apply {
                text = item.getBannerText()
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(context.getColor(R.color.ui_323233))
                setOnClickListener { mItemClickListener?.invoke(item, index) }
            })
        }
    }

    /**
     * 开始轮播 (only with more than one text)
     */
    fun startViewAnimator() {
        if (childCount > 1) startFlipping()
    }

    fun stopViewAnimator() {
        stopFlipping()
    }

    fun setItemOnClickListener(l: (IBannerText, Int) -> Unit) {
        mItemClickListener = l
    }
}
