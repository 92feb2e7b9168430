/*
 * Binds a notice's title and creation time into a list row, caching the row's view binding in a
 * view tag.
 */
package cn.selsalia.driverclient.mine.announcement

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemAnnouncementListBinding
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoticeListAdapter : BaseQuickAdapter<NoticeItem, BaseViewHolder>(R.layout.item_announcement_list) {
    override fun convert(holder: BaseViewHolder, item: NoticeItem) {
        // The binding is created once per row view and reused when the view is recycled for
        // another notice.
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemAnnouncementListBinding
            ?: ItemAnnouncementListBinding.bind(holder.itemView).also {
                holder.itemView.setTag(R.id.viewBinding, it)
            }
        binding.tvAnnouncementItemTitle.text = item.title
        // A missing time shows as empty; otherwise TimeUtils formats the milliseconds with its
        // default pattern.
        binding.tvAnnouncementItemTime.text = item.createTime?.let { TimeUtils.millis2String(it) } ?: ""
    }
}
