package cn.selsalia.driverclient.view.dialog.car_number

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogCarNumberBinding
import cn.selsalia.driverclient.utils.showShortToast
import java.util.Locale

/**
 * 车牌号输入弹窗: starts from [number]; 确定 closes it and hands the plate, upper case, to
 * [callback]. [isTrailer] asks for a trailer's plate.
 */
class CarNumberDialog(
    private val isTrailer: Boolean,
    private val number: String,
    private val callback: (String) -> Unit
) : BaseDialog<DialogCarNumberBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(false, "", {})

    override fun initView(rootView: View) {
        setSize((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvTitle.text = if (isTrailer) "挂车车牌号" else "车牌号"
            etCarNumber.setText(number)
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                val plate = etCarNumber.text.toString().trim().uppercase(Locale.ROOT)
                if (plate.isEmpty()) {
                    showShortToast("请输入车牌号")
                    return@setOnClickListener
                }
                dismiss()
                callback(plate)
            }
        }
    }
}
