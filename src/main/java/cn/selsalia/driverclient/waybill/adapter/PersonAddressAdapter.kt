/*
 * Binds one AddressBean into a combined block of address, contact name, mobile and an optional
 * fixed phone. isReceive picks receiving or loading wording for three captions, and isMore appends
 * index to every caption. The old address is shown in brackets when present and different, and the
 * divider is hidden on the item whose allIndex equals itemCount.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemWaybillPersonAddressBinding
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.waybill.bean.AddressBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description:地址adapter
 */
class PersonAddressAdapter : JsBaseQuickAdapter<ItemWaybillPersonAddressBinding, AddressBean, BaseViewHolder>(R.layout.item_waybill_person_address) {
    init {
        addChildClickViewIds(
            R.id.iv_mobile //手机号拨打电话
        )
    }

    override fun convert(binding: ItemWaybillPersonAddressBinding, holder: BaseViewHolder, item: AddressBean) {

        // The fixed-phone group is hidden when fixedPhone is null or empty.
        binding.groupReceiveFixPhone.setVisible(!item.fixedPhone.isNullOrEmpty())

        //状态
        if (item.isReceive!!) {
            // Example: isReceive true, isMore true and index 1 gives "收货地址1", "收货联系人1" and
            // "收货方固话1"; both flags must be non-null.
            binding.textView34.text = if (item.isMore!!) "收货地址" + item.index else "收货地址"
            binding.textView35.text = if (item.isMore!!) "收货联系人" + item.index else "收货联系人"
            binding.textView73.text = if (item.isMore!!) "收货方固话" + item.index else "收货方固话"
        } else {
            binding.textView34.text = if (item.isMore!!) "装货地址" + item.index else "装货地址"
            binding.textView35.text = if (item.isMore!!) "发货联系人" + item.index else "发货联系人"
            binding.textView73.text = if (item.isMore!!) "发货方固话" + item.index else "发货方固话"
        }
        binding.tvName.text = item.name

        // The contact-method caption is numbered the same way but has no receive or send wording.
        binding.textView36.text = if (item.isMore!!) "联系方式" + item.index else "联系方式"
        binding.tvMobile.text = item.mobile ?: ""
        binding.tvFixPhone.text = item.fixedPhone ?: ""

        //原地址与现地址不一样时
        binding.tvAddress.text = if (!item.addressOld.isNullOrEmpty() && item.addressOld != item.address)
            item.address + "（原地址：${item.addressOld}）"
        else item.address

        //分割线 最后一条没有分割线
        binding.line.visibility = if (item.allIndex != null && item.allIndex == itemCount) View.GONE else View.VISIBLE
    }
}
