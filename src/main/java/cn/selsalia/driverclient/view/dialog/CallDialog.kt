package cn.selsalia.driverclient.view.dialog

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogJsCommonBinding

/**
 * 拨打电话弹窗: shows [name] and the masked number [encryptMobile]; 呼叫 opens the dialer on [mobile].
 */
class CallDialog(
    private val name: String,
    private val encryptMobile: CharSequence,
    private val mobile: String
) : BaseDialog<DialogJsCommonBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this("", "", "")

    override fun initView(rootView: View) {
        setSize((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvCommonDialogTitle.text = name
            tvCommonDialogContent.text = encryptMobile
            tvCommonDialogPositive.text = "呼叫"
            tvCommonDialogNegative.text = "取消"
            tvCommonDialogPositive.setOnClickListener {
                dismiss()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            }
            tvCommonDialogNegative.setOnClickListener { dismiss() }
        }
    }
}
