/*
 * Shows a list of popup messages one at a time in a centered dialog that cannot be cancelled. Each
 * tap on tvView moves to the next message. Tapping tvOk closes the dialog and passes okCallback
 * the ids of every message shown so far.
 */
package cn.selsalia.driverclient.index

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogIndexPopupMessageBinding
import cn.selsalia.driverclient.index.bean.IndexPopupMessage
import cn.selsalia.driverclient.utils.getCompatColor

class IndexPopupMessageDialog(
    private val messages: List<IndexPopupMessage>,
    private val okCallback: (List<String>) -> Unit
) : BaseDialog<DialogIndexPopupMessageBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(emptyList(), {})

    /**
     * Index of the next message to show; showMessage moves it forward after each display, and taps
     * past the end do nothing.
     */
    private var mIndex = 0
    private val mViewIds = mutableListOf<String>()

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setCancelable(false)

        setViewListeners()
        showMessage()
    }

    private fun showMessage() {
        if (mIndex > messages.lastIndex) return

        val message = messages[mIndex]
        mViewIds.add(message.id)

        // Splits on the literal backslash-n pair, so each piece ends with a real newline, the last
        // one included.
        val content = message.content.split("\\n").fold(""){
             acc, str -> "$acc$str\n"
        }

        with(binding) {
            tvContent.text = content

            if (mIndex == messages.lastIndex) {
                tvView.setTextColor(getCompatColor(R.color.tab_text_normal))
                tvView.text = "继续查阅"
            } else {
                // Counts the messages after this one: with 3 messages, the first one shows 2.
                tvView.text = "继续查阅（${messages.lastIndex - mIndex}）"
            }
        }
        mIndex++
    }

    private fun setViewListeners() {
        binding.tvView.setOnClickListener {
            showMessage()
        }

        binding.tvOk.setOnClickListener {
            dismiss()
            okCallback(mViewIds)
        }
    }
}
