/*
 * A centered dialog that collects a rejection reason, shows a live count against 500, and passes
 * the reason to the optional callback when OK is pressed. Cancel only closes the dialog. The
 * reason must be non-empty unless type is 4.
 */
package cn.selsalia.driverclient.mine.carleader.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogRejectBinding
import cn.selsalia.driverclient.utils.showShortToast

class RejectDialog(
    private val type: Int? = null,
    private val okClickListener: ((reason: String) -> Unit)? = null
) : BaseDialog<DialogRejectBinding>() {

    /**
     * Holds the latest text of etReason. It stays empty until the user types, so pressing OK
     * without editing sees an empty reason.
     */
    private var mReason = ""

    override fun initView(rootView: View) {
        setSize(WRAP_CONTENT, WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mReason = s.toString()
                // Shows the current length over 500, for example "12/500". This line only reports
                // the count and does not limit input.
                binding.tvInputNum.text = "${s.toString().length}/500"
            }
        })
        binding.tvCancel.setOnClickListener { this.dismiss() }
        binding.tvOk.setOnClickListener {
            // 类型为4时原因可以为空
            if (mReason.isEmpty() && type != 4) {
                showShortToast("请输入拒绝原因")
                return@setOnClickListener
            }
            // The dialog closes before the callback runs, and the callback receives the reason
            // captured at this point.
            dismiss()
            okClickListener?.invoke(mReason)
        }
    }
}
