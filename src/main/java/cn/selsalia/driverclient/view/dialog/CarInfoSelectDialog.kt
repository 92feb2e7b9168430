package cn.selsalia.driverclient.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.DialogCarInfoSelectBinding
import cn.selsalia.driverclient.databinding.ItemCarInfoSelectBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 车辆信息选择弹窗 (颜色、车型、车长...): the dictionary entries under [title]; tapping one closes
 * the dialog and hands it to [callback].
 */
class CarInfoSelectDialog(
    private val title: String,
    private val list: List<DictInfo>,
    private val callback: (DictInfo) -> Unit
) : BaseDialog<DialogCarInfoSelectBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this("", emptyList(), {})

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.anim_push_bottom)
        binding.tvTitle.text = title
        binding.rvCarInfo.adapter = object : JsBaseQuickAdapter<ItemCarInfoSelectBinding, DictInfo, BaseViewHolder>(
            R.layout.item_car_info_select, list.toMutableList()
        ) {
            override fun convert(binding: ItemCarInfoSelectBinding, holder: BaseViewHolder, item: DictInfo) {
                binding.tvCarInfoItemText.text = item.label
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                dismiss()
                callback(list[position])
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
