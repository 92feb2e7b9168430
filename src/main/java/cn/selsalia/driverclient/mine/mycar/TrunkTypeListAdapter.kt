/*
 * Shows each dictionary entry as one row of the item_select layout, with its label set on the
 * row's text view, aligned to the start and centred vertically.
 */
package cn.selsalia.driverclient.mine.mycar

import android.view.Gravity
import android.widget.TextView

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.database.DictInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TrunkTypeListAdapter : BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_select) {
    override fun convert(holder: BaseViewHolder, item: DictInfo) {
        val listItem = holder.getView<TextView>(R.id.tv_item_text)
        listItem.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        listItem.text = item.label
    }
}
