package cn.selsalia.driverclient.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.driverclient.databinding.DialogJsCommonBinding

/**
 * 通用提示弹窗: a title, a content (plain or with click spans), a negative and a positive button.
 * Made and shown through [Builder]; a button runs its callback, then closes the dialog.
 */
class JsCommonDialog : DialogFragment() {
    private var builder: Builder? = null

    fun interface Callback {
        fun invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // Built only through Builder; one recreated by the system has nothing to show.
        if (builder == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogJsCommonBinding.inflate(inflater, container, false)
        val builder = builder ?: return binding.root
        binding.run {
            tvCommonDialogTitle.text = builder.title
            tvCommonDialogContent.text = builder.content
            tvCommonDialogContent.gravity = builder.contentGravity
            tvCommonDialogContent.movementMethod = LinkMovementMethod.getInstance()
            tvCommonDialogContent.highlightColor = 0
            tvCommonDialogPositive.text = builder.positiveText
            tvCommonDialogNegative.text = builder.negativeText
            builder.negativeTextColor?.let {
                tvCommonDialogNegative.setTextColor(ContextCompat.getColor(requireContext(), it))
            }
            groupCommonDialogCancel.visibility = if (builder.showNegative) View.VISIBLE else View.GONE
            tvCommonDialogPositive.setOnClickListener {
                builder.positiveCallback?.invoke()
                dismissAllowingStateLoss()
            }
            tvCommonDialogNegative.setOnClickListener {
                builder.negativeCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    class Builder {
        internal var title: String = ""
        internal var content: CharSequence = ""
        internal var contentGravity: Int = Gravity.CENTER
        internal var showNegative: Boolean = true
        internal var negativeText: String = "取消"
        internal var negativeTextColor: Int? = null
        internal var positiveText: String = "确定"
        internal var positiveCallback: Callback? = null
        internal var negativeCallback: Callback? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setContent(content: CharSequence) = apply { this.content = content }
        fun setContentGravity(gravity: Int) = apply { contentGravity = gravity }
        fun showNegativeButton(show: Boolean) = apply { showNegative = show }
        fun setNegativeButtonText(text: String) = apply { negativeText = text }
        fun setNegativeTextColor(colorRes: Int) = apply { negativeTextColor = colorRes }
        fun setPositiveButtonText(text: String) = apply { positiveText = text }
        fun setPositiveCallback(callback: Callback) = apply { positiveCallback = callback }
        fun setNegativeCallback(callback: Callback) = apply { negativeCallback = callback }

        /**
         * Shows the dialog in [fragmentManager]; it closes when [owner] is destroyed.
         */
        fun show(fragmentManager: FragmentManager, owner: LifecycleOwner): JsCommonDialog {
            val dialog = JsCommonDialog()
            dialog.builder = this
            dialog.show(fragmentManager, "JsCommonDialog")
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (dialog.isAdded) dialog.dismissAllowingStateLoss()
                }
            })
            return dialog
        }

        fun showOnActivity(activity: FragmentActivity) = show(activity.supportFragmentManager, activity)

        fun showOnFragment(fragment: Fragment) = show(fragment.childFragmentManager, fragment)
    }
}
