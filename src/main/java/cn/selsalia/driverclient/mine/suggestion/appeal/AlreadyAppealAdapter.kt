/*
 * Binds each appeal record into an item_appeal row, filling every text field with an empty-string
 * fallback for null values and showing a status badge. The two rounded badge backgrounds are built
 * once per adapter and shared by all rows, so binding only swaps references. The two public flags
 * are read on each bind, so changing them affects only rows bound afterward.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemAppealBinding
import cn.selsalia.driverclient.utils.addComma
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.ShapeUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * <pre>
 *     @desc   :已申诉 Adapter
 * </pre>
 */
class AlreadyAppealAdapter : JsBaseQuickAdapter<ItemAppealBinding, AppealInfo, BaseViewHolder>(R.layout.item_appeal) {

    private val mNormalBg: Drawable
    private val mCompleteBg: Drawable

    init {
        // Both badges share the same corner radius, converted from dp once.
        val radius = dp2px(4f)
        mNormalBg = ShapeUtil.createShape(-1, radius, -1, null, "#FF961E")
        mCompleteBg = ShapeUtil.createShape(-1, radius, -1, null, "#04AF5C")
    }

    /**
     * When true, this hides the captain line whatever isShowCaptain says.
     */
    var isDisplayState: Boolean = false
    var isShowCaptain: Boolean = false

    override fun convert(
        binding: ItemAppealBinding,
        holder: BaseViewHolder,
        item: AppealInfo
    ) {
        binding.tvItemWaybillNumber.text = "运单号" + (item.waybillNumber ?: "")
        binding.tvItemWaybillDriver.text = "司机：" + (item.driverName ?: "")
        binding.tvItemWaybillPlateNumber.text = item.carNumberPlate ?: ""
        binding.tvItemWaybillStart.text = (item.consignorCity ?: "") + (item.consignorArea ?: "")
        binding.tvItemWaybillEnd.text = (item.consigneeCity ?: "") + (item.consigneeArea ?: "")
        binding.tvItemWaybillSender.text = (item.consignorName ?: "")
        binding.tvItemWaybillReceiver.text = (item.consigneeName ?: "")
        binding.tvItemWaybillGoods.text = (item.goodsName ?: "")

        // The captain line shows only with a non-empty name, isDisplayState false and
        // isShowCaptain true; any one failing hides it.
        binding.tvItemWaybillLeader.isVisible = !item.carCaptainName.isNullOrEmpty() && !isDisplayState && isShowCaptain
        binding.tvItemWaybillLeader.text = "车队长：" + (item.carCaptainName ?: "")
        binding.tvTime.text = "冻结时间：" + (item.freezeTime ?: "")
        // A null freight still renders the unit suffix alone.
        binding.tvItemPrice.text = (item.freight?.addComma() ?: "") + "元"
        binding.btnAppeal.text = "查看"
        val tvState = binding.tvState
        // Only the first result's status decides the badge; a null or empty list, or a status
        // other than 1 or 2, falls to the else branch.
        when (item.complaintsResultList?.firstOrNull()?.status) {
            1 -> {
                tvState.text = "处理中"
                tvState.background = mNormalBg
            }

            2 -> {
                tvState.text = "已完成"
                tvState.background = mCompleteBg
            }

            else -> {
                // Both the text and the background are cleared because row holders are reused, so
                // a row would otherwise keep the previous item's badge.
                tvState.text = ""
                tvState.background = null
            }
        }
    }
}
