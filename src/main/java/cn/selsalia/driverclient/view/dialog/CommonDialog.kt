package cn.selsalia.driverclient.view.dialog

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogJsCommonBinding
import cn.selsalia.driverclient.utils.setVisible

/**
 * 通用提示弹窗: a title, a content (plain or with click spans) and a positive button, with a
 * negative one unless [isSingleBtn]. A button closes the dialog, then runs its callback.
 */
class CommonDialog(
    private val title: String,
    private val content: CharSequence,
    private val isSingleBtn: Boolean = false,
    private val positiveBtnText: String = "确定",
    private val negativeButtonText: String? = "取消",
    private val positiveCallback: (() -> Unit)? = null,
    private val cancelCallback: (() -> Unit)? = null,
    private val gravity: Int = Gravity.CENTER
) : BaseDialog<DialogJsCommonBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this("", "")

    override fun initView(rootView: View) {
        setSize((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvCommonDialogTitle.text = title
            tvCommonDialogContent.text = content
            tvCommonDialogContent.gravity = gravity
            tvCommonDialogContent.movementMethod = LinkMovementMethod.getInstance()
            tvCommonDialogContent.highlightColor = 0
            tvCommonDialogPositive.text = positiveBtnText
            tvCommonDialogNegative.text = negativeButtonText
            setVisible(groupCommonDialogCancel, !isSingleBtn)
            tvCommonDialogPositive.setOnClickListener {
                dismiss()
                positiveCallback?.invoke()
            }
            tvCommonDialogNegative.setOnClickListener {
                dismiss()
                cancelCallback?.invoke()
            }
        }
    }
}
