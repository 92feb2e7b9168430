/*
 * Binds one ConsultInfo per row, showing the question and its time, and revealing the answer group
 * only when a reply exists.
 */
package cn.selsalia.driverclient.mine.suggestion.consult

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemConsultBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultInfo
import cn.selsalia.driverclient.utils.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One consultation a row: the question, and the answer once there is one.
 */
class ConsultAdapter : JsBaseQuickAdapter<ItemConsultBinding, ConsultInfo, BaseViewHolder>(R.layout.item_consult) {
    override fun convert(binding: ItemConsultBinding, holder: BaseViewHolder, item: ConsultInfo) {
        binding.tvItemConsultAsk.text = item.consultContent
        binding.tvItemConsultTime.text = item.createTime
        // Null and empty replies both hide the answer group, so a row never shows a blank answer.
        // The answer text is still assigned, as null in that case.
        binding.groupAnswer.setVisible(!item.replyContent.isNullOrEmpty())
        binding.tvItemConsultAnswer.text = item.replyContent
    }
}
