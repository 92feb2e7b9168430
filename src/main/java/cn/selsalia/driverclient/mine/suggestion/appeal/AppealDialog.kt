/*
 * Collects an appeal reason in a centred, content-sized dialog and hands it to the callback given
 * at construction. A text watcher copies each edit into mReason and updates the length counter.
 * Submit checks mReason, dismisses the dialog and then calls the callback. Cancel only dismisses.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogAppealBinding
import cn.selsalia.driverclient.utils.showShortToast

class AppealDialog(private val okClickListener: (reason: String) -> Unit) :
    BaseDialog<DialogAppealBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this({})

    /**
     * Starts empty, so a submit before any typing shows the prompt toast.
     */
    private var mReason = ""
    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                mReason = s.toString()
                // Twelve typed characters show "12/500".
                binding.tvInputNum.text = "${mReason.length}/500"
            }

        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            // Only an empty reason is rejected, so a reason made only of spaces is still
            // submitted.
            if (mReason.isEmpty()) {
                showShortToast("请输入申诉原因")
                return@setOnClickListener
            }
            dismiss()
            okClickListener(mReason)
        }
    }
}
