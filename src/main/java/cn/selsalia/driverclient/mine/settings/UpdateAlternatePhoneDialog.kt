/*
 * A centred dialog, 80% of the screen width, that shows the current alternate phone when there is
 * one. It checks the typed number with RegexUtils.isMobileSimple and saves it through its own
 * SettingsViewModel. An invalid number only shows a toast. Only a success on
 * updateAlternatePhoneResult passes the number to callback and closes the dialog.
 */
package cn.selsalia.driverclient.mine.settings

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.DialogUpdateAlternatePhoneBinding
import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import com.blankj.utilcode.util.RegexUtils

/**
 * 设置/修改备用手机号: shows the current one if any; [callback] gets the new number once saved.
 */
class UpdateAlternatePhoneDialog(
    private val alternatePhone: String?,
    private val callback: (String) -> Unit
) : BaseDialog<DialogUpdateAlternatePhoneBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(null, {})

    private val mViewModel by viewModels<SettingsViewModel>()

    override fun initView(rootView: View) {
        // For example, a 1080 px wide screen gives a width of 864 px; the height follows the
        // content.
        setSize((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            // An empty string is treated like null: the current-number row is hidden and the title
            // says 设置.
            groupDialogAlternatePhone.setVisible(!alternatePhone.isNullOrEmpty())
            tvDialogAlternatePhone.text = alternatePhone
            tvDialogUpdate.text = if (alternatePhone.isNullOrEmpty()) "设置备用手机号" else "修改备用手机号"
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                val phone = editDialogNewPhone.text.toString().trim()
                if (!RegexUtils.isMobileSimple(phone)) {
                    showShortToast("请输入正确的手机号")
                    return@setOnClickListener
                }
                // The alternate phone is not verified by a code.
                mViewModel.updateAlternatePhoneNumber(PhoneNumberBody("", phone))
            }
        }
        // viewModels here is scoped to this dialog, so the stream is not shared with the settings
        // screens' own instances.
        mViewModel.updateAlternatePhoneResult.launchAndCollectInFragment(this) { result ->
            handleResult(result, {
                // Reads the field again when the answer arrives, so the callback gets what the
                // field holds at that moment.
                callback(binding.editDialogNewPhone.text.toString().trim())
                dismiss()
            })
        }
    }
}
