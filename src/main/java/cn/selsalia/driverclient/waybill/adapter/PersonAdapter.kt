/*
 * Lists AddressBean contacts, each with a heading and a line holding name and mobile. The heading
 * says receiving or sending contact and is numbered with index when isMore is true. The phone icon
 * is registered as a child click view for dialing.
 */
package cn.selsalia.driverclient.waybill.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemWaybillPersonBinding
import cn.selsalia.driverclient.waybill.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description:联系人adapter
 */
class PersonAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_waybill_person) {

    init {
        addChildClickViewIds(
            R.id.iv_mobile //手机号拨打电话
        )
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        //复用缓存在itemView上的binding
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemWaybillPersonBinding
            ?: ItemWaybillPersonBinding.bind(holder.itemView).also { holder.itemView.setTag(R.id.viewBinding, it) }

        // Example: a receiving item with isMore true and index 2 shows "收货联系人2"; isReceive and
        // isMore must be non-null.
        if (item.isReceive!!) binding.tvMsg.text = if (item.isMore!!) "收货联系人" + item.index else "收货联系人"
        else binding.tvMsg.text = if (item.isMore!!) "发货联系人" + item.index else "发货联系人"


        // Four spaces separate name and mobile; a null value is printed as "null".
        binding.tvName.text = item.name + "    " + item.mobile
    }
}
