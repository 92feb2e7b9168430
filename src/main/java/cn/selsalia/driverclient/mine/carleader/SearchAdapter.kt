/*
 * Binds DriverCaptainInfo rows that show a name, a mobile number and one action button, styled
 * with a shared orange-bordered white background. The constructor's search type selects the mode.
 * Type 1 is invite mode, where each item's inviteFlag decides between the button and a status
 * label. Any other value is join mode, which only relabels the button. Button taps are registered
 * as child clicks, so the host handles them through the adapter's child-click listener.
 */
package cn.selsalia.driverclient.mine.carleader

import android.graphics.Color
import android.graphics.drawable.Drawable
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemSearchDriverCaptainBinding
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchAdapter(private val mSearchType: Int) : JsBaseQuickAdapter<ItemSearchDriverCaptainBinding, DriverCaptainInfo, BaseViewHolder>(R.layout.item_search_driver_captain) {
    init {
        addChildClickViewIds(R.id.btn_item_apply)
    }

    /**
     * This drawable is built once per adapter and assigned to every bound row, rather than being
     * created on each bind.
     */
    private val mFillBg: Drawable = ShapeUtil.createShape(
        Color.WHITE,
        AutoSizeUtils.dp2px(BaseApplication.getApplication(), 4f),
        Color.WHITE,
        null,
        "#FF961E"
    )

    override fun convert(binding: ItemSearchDriverCaptainBinding, holder: BaseViewHolder, item: DriverCaptainInfo) {
        binding.tvItemBindDriverName.text = item.name
        binding.tvItemBindDriverPhone.text = item.mobile
        binding.btnItemApply.background = mFillBg
        // In invite mode, flag 1 shows the button, while 2 and 3 hide it and show a bound or
        // cannot-invite label. Any other flag changes no visibility, so the row keeps whatever a
        // recycled view last had.
        if (mSearchType == 1) {
            binding.btnItemApply.text = "邀请"
            when (item.inviteFlag) {
                1 -> {
                    binding.btnItemApply.setVisible()
                    binding.tvItemBindDriverState.setGone()
                }
                2 -> {
                    binding.btnItemApply.setGone()
                    binding.tvItemBindDriverState.setVisible()
                    binding.tvItemBindDriverState.text = "已绑定"
                }
                3 -> {
                    binding.btnItemApply.setGone()
                    binding.tvItemBindDriverState.setVisible()
                    binding.tvItemBindDriverState.text = "暂时无法邀请"
                }
            }
        } else {
            // This branch never sets visibility, so the button and status label keep their layout
            // defaults or their state from the previous bind.
            binding.btnItemApply.text = "申请加入车队"
        }
    }
}
