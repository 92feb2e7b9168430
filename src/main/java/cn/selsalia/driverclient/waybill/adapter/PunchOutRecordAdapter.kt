/*
 * Shows each clock-in record as its date and time joined by a space, plus its address, set
 * directly through the view holder.
 */
package cn.selsalia.driverclient.waybill.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.waybill.bean.PunchOutRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PunchOutRecordAdapter:BaseQuickAdapter<PunchOutRecord,BaseViewHolder>(R.layout.item_punch_out_record){
    override fun convert(holder: BaseViewHolder, item: PunchOutRecord) {
        holder.setText(R.id.tv_record_time,item.date+" "+item.time)
        holder.setText(R.id.tv_record_address,item.address)
    }

}
