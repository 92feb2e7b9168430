/*
 * Renders one row per BandingDriverInfo, showing the name, the phone, two buttons and a status
 * text, for a list whose mode is fixed by the bindingStatus passed at construction. convert reads
 * that mode. Within a row only applyType changes the layout: in the wait and remove modes a value
 * of 2 hides both buttons and shows the status text instead. The two button backgrounds and the
 * text colours are built once per adapter and reused on every row. Button taps are not handled
 * here; they reach whatever child click listener the owner registers.
 */
package cn.selsalia.driverclient.mine.carleader

import android.graphics.drawable.Drawable
import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.getCompatColor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindDriverAdapter(private val bindingStatus: Int) :
    BaseQuickAdapter<BandingDriverInfo, BaseViewHolder>(R.layout.item_bind_driver) {

    init {
        // Registers both buttons so that their taps are delivered through BaseQuickAdapter's child
        // click callback, along with the row position.
        addChildClickViewIds(R.id.btn_item_bind_left, R.id.btn_item_bind_right)
    }

    private val mTextColor = getCompatColor(R.color.ui_999999)
    private val mWhiteTextColor = getCompatColor(R.color.white)
    /**
     * One Drawable instance is shared by every row that uses the outlined style; mFillBg is shared
     * the same way for the filled style.
     */
    private val mStrokeBg: Drawable = ShapeUtil.createShape(
        dp2px(0.5f),
        dp2px(4f),
        -1,
        "#DCDCDC",
        "#FFFFFF"
    )
    private val mFillBg: Drawable = ShapeUtil.createShape(
        -1,
        dp2px(4f),
        -1,
        null,
        "#FF961E"
    )

    override fun convert(holder: BaseViewHolder, item: BandingDriverInfo) {
        // Caches the binding in the view's tag so that a recycled row is bound once, not on every
        // convert call.
        val itemViewBinding = holder.itemView.getTag(R.id.viewBinding) as? ItemBindDriverBinding
            ?: ItemBindDriverBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }
        itemViewBinding.run {
            tvItemBindDriverName.text = item.name
            tvItemBindDriverPhone.text = item.mobile
            // Rows are recycled, so the right button and the status text are reset first; the
            // success and fail branches rely on this and never touch tvItemState.
            btnItemBindRight.visibility = View.VISIBLE
            tvItemState.visibility = View.GONE

            when (bindingStatus) {
                BIND_WAIT -> {
                    // A null applyType gives null here and falls to the else branch, so both
                    // buttons are shown.
                    if (item.applyType?.toInt() == 2) {
                        btnItemBindRight.visibility = View.GONE
                        btnItemBindLeft.visibility = View.GONE
                        tvItemState.visibility = View.VISIBLE
                        tvItemState.text = "等待司机处理"
                    } else {
                        btnItemBindLeft.visibility = View.VISIBLE
                        btnItemBindLeft.background = mStrokeBg
                        btnItemBindLeft.setTextColor(mTextColor)
                        btnItemBindLeft.text = "拒绝绑定"
                        btnItemBindRight.background = mFillBg
                        btnItemBindRight.setTextColor(mWhiteTextColor)
                        btnItemBindRight.text = "同意绑定"
                    }
                }
                BIND_SUCCESS -> {
                    btnItemBindLeft.visibility = View.GONE
                    btnItemBindRight.background = mStrokeBg
                    btnItemBindRight.setTextColor(mTextColor)
                    btnItemBindRight.text = context.getString(R.string.remove_bind)
                }
                BIND_FAIL -> {
                    btnItemBindLeft.visibility = View.GONE
                    btnItemBindRight.background = mFillBg
                    btnItemBindRight.setTextColor(mWhiteTextColor)
                    btnItemBindRight.text = context.getString(R.string.apply_again)
                }
                // Same split as the wait case, but both buttons keep the outlined style.
                BIND_REMOVE -> {
                    if (item.applyType?.toInt() == 2) {
                        btnItemBindRight.visibility = View.GONE
                        btnItemBindLeft.visibility = View.GONE
                        tvItemState.visibility = View.VISIBLE
                        tvItemState.text = "等待司机处理"
                    } else {
                        btnItemBindLeft.visibility = View.VISIBLE
                        btnItemBindLeft.background = mStrokeBg
                        btnItemBindLeft.setTextColor(mTextColor)
                        btnItemBindLeft.text = context.getString(R.string.reject_remove_bind)
                        btnItemBindRight.background = mStrokeBg
                        btnItemBindRight.setTextColor(mTextColor)
                        btnItemBindRight.text = context.getString(R.string.agree_remove_bind)
                    }
                }
            }

        }
    }

    /**
     * These are the values accepted as bindingStatus; with any other value the when matches
     * nothing and only the resets above apply.
     */
    companion object {
        //待绑定
        const val BIND_WAIT = 1

        //已绑定
        const val BIND_SUCCESS = 2

        //绑定失败
        const val BIND_FAIL = 3

        //申请解绑
        const val BIND_REMOVE = 4
    }

}
