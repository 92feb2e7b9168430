/*
 * Renders waybill change requests: time, a type label built from applicantMark and type, the
 * reason, an optional reject reason, before and after values that depend on type, action buttons
 * and a coloured status. The caller sets isOneselfWaybill, and it decides whether any action
 * button can appear. The agree and reject buttons are registered as child click views so the
 * adapter's child click listener receives them. The before and after captions are read from the
 * layout on the first bind, because address rows overwrite those TextViews and freight rows have
 * to put the captions back.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemWaybillChangeRecordBinding
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**变更记录adapter
 */
class ChangeRecordAdapter : BaseQuickAdapter<WaybillChangeRecord, BaseViewHolder>(R.layout.item_waybill_change_record) {

    /**
     * 当前运单是否是自己的运单
     * 如果不是自己的运单，则不能进行操作
     */
    var isOneselfWaybill = true

    //布局中变更前后的原始标题
    private var beforeCaption: CharSequence? = null
    /**
     * Shared by all rows and filled once from a freshly inflated row; a freight change (type 0)
     * reads them back.
     */
    private var afterCaption: CharSequence? = null

    init {
        addChildClickViewIds(
            R.id.btn_record_agree, //同意
            R.id.btn_record_reject //拒绝
        )
    }

    override fun convert(holder: BaseViewHolder, item: WaybillChangeRecord) {
        //复用缓存在itemView上的binding
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemWaybillChangeRecordBinding
            ?: ItemWaybillChangeRecordBinding.bind(holder.itemView).also {
                holder.itemView.setTag(R.id.viewBinding, it)
                // Every fresh row carries the same layout text, so one capture serves all rows.
                if (beforeCaption == null) {
                    beforeCaption = it.tvBefore.text
                    afterCaption = it.tvAfter.text
                }
            }

        //申请时间
        binding.tvRecordTime.text = item.createTime
        //构建变更记录类型
        val recordType = "${if (item.applicantMark == 1) "货主" else "司机"}申请${when (item.type) {
            0 -> "修改运费"
            1 -> "关闭运单"
            2 -> "运单冻结"
            3 -> "运单解冻"
            4 -> "地址修改"
            else -> ""
        }}"

        //运单解冻时 不显示原因title
        binding.tvRecordReason.setVisible(item.type != 3)
        binding.tvReasonType.setVisible(item.type != 3)

        // Example: applicantMark 1 and type 4 gives "货主申请地址修改"; any other mark gives the driver
        // prefix, and an unknown type leaves only "申请" after the prefix.
        binding.tvRecordType.text = recordType
        //原因
        binding.tvRecordReason.text = item.reason

        //拒绝原因
        if (!item.rejectReason.isNullOrEmpty()) {
            // A null or empty rejectReason hides both the label and its text.
            binding.tvReject.visibility = View.VISIBLE
            binding.tvRejectReason.visibility = View.VISIBLE
            binding.tvRejectReason.text = item.rejectReason
        } else {
            binding.tvReject.visibility = View.GONE
            binding.tvRejectReason.visibility = View.GONE
        }

        //变更前后运费
        when (item.type) {
            0 -> {//修改运费
                binding.tvBefore.visibility = View.VISIBLE
                // The captured captions are restored because a recycled row may still show the
                // address captions set for type 4.
                binding.tvBefore.text = beforeCaption
                binding.tvAfter.text = afterCaption
                binding.tvChangeBeforeMoney.visibility = View.VISIBLE
                binding.tvAfter.visibility = View.VISIBLE
                binding.tvChangeAfterMoney.visibility = View.VISIBLE

                // A null freight shows "¥" followed by the result of 0.00.toDecimal2().
                binding.tvChangeBeforeMoney.text = "¥" + (item.originFreight ?: 0.00.toDecimal2()) //原运费
                binding.tvChangeAfterMoney.text = "¥" + (item.newFreight ?: 0.00.toDecimal2())  //新运费
            }
            // The money views are reused to show the old and new addresses, under fixed captions
            // that replace the layout ones.
            4 -> {//地址修改
                binding.tvBefore.visibility = View.VISIBLE
                binding.tvBefore.text = "修改前地址"
                binding.tvChangeBeforeMoney.visibility = View.VISIBLE
                binding.tvChangeBeforeMoney.text = item.oldAddress

                binding.tvAfter.visibility = View.VISIBLE
                binding.tvAfter.text = "修改后地址"
                binding.tvChangeAfterMoney.visibility = View.VISIBLE
                binding.tvChangeAfterMoney.text = item.newAddress
            }
            else -> {
                //其他情况不显示变更前后运费
                binding.tvBefore.visibility = View.GONE
                // All four views are hidden, so a recycled row from type 0 or 4 shows none of its
                // earlier values.
                binding.tvChangeBeforeMoney.visibility = View.GONE
                binding.tvAfter.visibility = View.GONE
                binding.tvChangeAfterMoney.visibility = View.GONE
            }
        }

        //状态 待处理时显示操作按钮
        //如果申请人是司机，则运单所属人不可以进行操作，只显示撤销
        if (isOneselfWaybill && item.status == 0) {
            // Buttons appear only for pending records on the user's own waybill; in every other
            // case all three views are hidden.
            binding.viewLine.visibility = View.VISIBLE
            binding.btnRecordAgree.visibility = View.VISIBLE

            // Only applicantMark 2 takes this branch. Every other value is handled as a
            // cargo-owner request.
            if (item.applicantMark == 2) {//司机申请
                // The agree button's id carries the withdraw action here, so clicks on it reach
                // the listener as R.id.btn_record_agree.
                binding.btnRecordAgree.text = "撤销"
                binding.btnRecordReject.visibility = View.GONE
            } else {//货主申请
                //地址修改 接受拒绝 type=4,其他 同意拒绝
                if (4 == item.type) {
                    // An address change (type 4) is labelled accept instead of agree; the reject
                    // button is shown in both cases.
                    binding.btnRecordAgree.text = "接受"
                    binding.btnRecordReject.visibility = View.VISIBLE
                } else {
                    binding.btnRecordAgree.text = "同意"
                    binding.btnRecordReject.visibility = View.VISIBLE
                }
            }
        } else {
            binding.viewLine.setGone()
            binding.btnRecordAgree.setGone()
            binding.btnRecordReject.setGone()
        }

        // A status outside 0 to 4 keeps the text and colour left by the record this row showed
        // before.
        when (item.status) {
            0 -> {//待处理
                binding.tvRecordState.text = "待处理"
                binding.tvRecordState.setTextColor(getCompatColor(R.color.colorPrimary))
            }
            1 -> {//同意
                binding.tvRecordState.text = "已同意"
                binding.tvRecordState.setTextColor(getCompatColor(R.color.ui_examine_success))
            }
            2 -> {//拒绝
                binding.tvRecordState.text = "已拒绝"
                binding.tvRecordState.setTextColor(getCompatColor(R.color.ui_examine_reject))
            }
            3 -> {//撤销
                binding.tvRecordState.text = "已撤销"
                binding.tvRecordState.setTextColor(getCompatColor(R.color.ui_1D1E1E))
            }
            4 -> {//取消
                binding.tvRecordState.text = "已取消"
                binding.tvRecordState.setTextColor(getCompatColor(R.color.tab_text_normal))
            }
        }
    }

}
