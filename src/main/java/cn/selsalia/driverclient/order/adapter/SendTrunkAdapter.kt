/*
 * Binds each truck row of a selection list, showing the number, a status label, model name, board
 * length and an optional per-kilometre price cap, with visibility and colours driven by the item's
 * status code. convert looks up model names in a dictionary list on every bind, so
 * setTrunkModelList must be called before rows are bound. The isTrailer flag only hides the model
 * line.
 */
package cn.selsalia.driverclient.order.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.ItemSelectSendTrunkBinding
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.waybill.bean.CarPriceInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SendTrunkAdapter(private val isTrailer: Boolean = false)  : JsBaseQuickAdapter<ItemSelectSendTrunkBinding, TransportTrunkInfo, BaseViewHolder>(R.layout.item_select_send_trunk){

    /**车型列表*/
    private var mTrunkModelList: MutableList<DictInfo> = mutableListOf()
    /**
     * The two parsed colours carry alpha 0x78, making them translucent variants used for dimmed
     * rows.
     */
    private val rejectColor by lazy { Color.parseColor("#78FF5A5A") }
    private val primaryColor by lazy { getCompatColor(R.color.colorPrimary) }
    private val textAlphaColor by lazy { Color.parseColor("#781D1E1E") }
    private val textNormalColor by lazy { getCompatColor(R.color.ui_1D1E1E) }

    override fun convert(
        binding: ItemSelectSendTrunkBinding,
        holder: BaseViewHolder,
        item: TransportTrunkInfo
    ) {
        binding.tvTrunkNumber.text = item.number
        val status = item.status
        // Statuses 1 to 4 dim the number with the translucent text colour, while 0, 5, 6 and any
        // other value keep the normal colour.
        binding.tvTrunkNumber.setTextColor(if (status == 1 || status == 2 || status == 3 || status == 4) textAlphaColor else textNormalColor)
        binding.tvTrunkState.isVisible = status != 0
        // Statuses 1 to 4 use the reject colour and statuses 5 and 6 use the primary colour;
        // status 0 hides the label.
        when(status){
            1 -> {
                binding.tvTrunkState.text = "审核中，不可选择"
                binding.tvTrunkState.setTextColor(rejectColor)
            }
            2 -> {
                binding.tvTrunkState.text = "审核驳回，不可选择"
                binding.tvTrunkState.setTextColor(rejectColor)
            }
            3 -> {
                binding.tvTrunkState.text = "证件预警"
                binding.tvTrunkState.setTextColor(rejectColor)
            }
            4 -> {
                binding.tvTrunkState.text = "证件过期不可选择"
                binding.tvTrunkState.setTextColor(rejectColor)
            }
            5 -> {
                binding.tvTrunkState.text = "运输中"
                binding.tvTrunkState.setTextColor(primaryColor)
            }
            6 -> {
                binding.tvTrunkState.text = "证件即将过期"
                binding.tvTrunkState.setTextColor(primaryColor)
            }
        }
        // The model line appears only for status 0 in an adapter not built for trailers.
        binding.tvTrunkType.isVisible = status == 0 && !isTrailer
        binding.tvTrunkType.text = "车型：${getTrunkModelName(item.model.toString())}"
        binding.tvTrunkLength.isVisible = status == 0
        binding.tvTrunkLength.text = "车长：${item.boardLength}m"
        binding.tvPriceExplain.setVisible(item.priceLimit != null)
        item.priceLimit?.apply {
            // removeSuffix trims a trailing ".0", so a limit of 3.0 reads as 3 while 3.5 stays
            // 3.5.
            binding.tvPriceExplain.text = "车每公里单价上限：${toString().removeSuffix(".0")}元/公里"
        }
    }

    /**
     * 车型list
     */
    fun setTrunkModelList(list: List<DictInfo>) {
        // The list is refilled in place, and rows that are already bound keep their old model
        // names until they are bound again.
        mTrunkModelList.clear()
        mTrunkModelList.addAll(list)
    }

    /**
     * 获取车型名称
     */
    private fun getTrunkModelName(type: String): String {
        var name = ""
        val trunkModelList = mTrunkModelList.iterator()
        // The loop has no break, so if several entries share a value the last one wins, and no
        // match returns an empty name.
        for (trunkModel in trunkModelList){
            if(trunkModel.value == type){
                name = trunkModel.label
            }
        }
        return name
    }

    private var mTrunkPriceList: List<CarPriceInfo>? = null

}
