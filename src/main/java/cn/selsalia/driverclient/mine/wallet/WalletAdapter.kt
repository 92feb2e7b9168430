/*
 * Shows one wallet flow record as a list row. The serial number, date and amount are always set.
 * orderType then picks the layout: type 4 shows a remark only, and any other type shows the
 * enterprise name and waybill number. status picks the state label and its color. Rows are reused,
 * so each branch sets the visibility of the views it uses back to shown or hidden rather than
 * assuming a fresh layout.
 */
package cn.selsalia.driverclient.mine.wallet

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemWalletBinding
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordInfo
import cn.selsalia.driverclient.utils.getCompatColor

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletAdapter() :
    JsBaseQuickAdapter<ItemWalletBinding, FlowRecordInfo, BaseViewHolder>(R.layout.item_wallet) {
    override fun convert(binding: ItemWalletBinding, holder: BaseViewHolder, item: FlowRecordInfo) {
        binding.tvStreamNumber.text="流水号${item.bizFlowNo}"
        binding.tvItemWalletDate.text = item.tradingDateTime
        binding.tvItemWalletMoney.text = item.tranAmount
        //orderType为4时隐藏企业名和运单号，有备注才显示备注
        if (item.orderType==4){
            binding.tvItemWalletEntName.visibility=View.GONE
            binding.tvItemWalletWaybillNumber.visibility=View.GONE
            // A null remark and an empty remark are both hidden, so a blank line never shows.
            if (item.remark.isNullOrEmpty()){
                binding.tvItemWalletRemark.visibility=View.GONE
            }else{
                binding.tvItemWalletRemark.visibility=View.VISIBLE
                binding.tvItemWalletRemark.text=item.remark
            }
        }else{
            // Shown rows may be reused from a type 4 record, so the remark is hidden here and the
            // other two views are made visible again.
            binding.tvItemWalletRemark.visibility=View.GONE
            binding.tvItemWalletEntName.visibility=View.VISIBLE
            binding.tvItemWalletEntName.text = item.shipperEntName
            binding.tvItemWalletWaybillNumber.visibility=View.VISIBLE
            binding.tvItemWalletWaybillNumber.text =  "运单号${item.waybillNo}"
        }
        // Status values other than 0, 1 and 2 match no branch, so the state text and color are
        // left as they were.
        when (item.status) {
            0 -> {
                binding.tvItemWalletState.text = "交易中"
                binding.tvItemWalletState.setTextColor(getCompatColor(R.color.colorPrimary))
            }
            1 -> {
                binding.tvItemWalletState.text = "交易成功"
                binding.tvItemWalletState.setTextColor(getCompatColor(R.color.ui_examine_success))
            }
            2 -> {
                binding.tvItemWalletState.text = "交易失败"
                binding.tvItemWalletState.setTextColor(getCompatColor(R.color.ui_examine_reject))
            }
        }
    }

}
