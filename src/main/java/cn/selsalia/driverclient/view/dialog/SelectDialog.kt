package cn.selsalia.driverclient.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogSelectBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 底部选择弹窗: one row per item; tapping a row closes the dialog and hands its text to [callback].
 */
class SelectDialog(
    private val items: List<String>,
    private val callback: (String) -> Unit
) : BaseDialog<DialogSelectBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(emptyList(), {})

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.anim_push_bottom)
        binding.rvSelect.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<TextView>(R.id.tv_item_text).text = item
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                dismiss()
                callback(items[position])
            }
        }
        binding.tvSelectDialogCancel.setOnClickListener { dismiss() }
    }
}
