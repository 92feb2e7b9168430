/*
 * A centred, non-cancelable dialog that asks the driver to turn on device location. Cancel closes
 * it and runs the cancel callback. The open button sends the user to the system location settings
 * while GPS is off, and closes the dialog and runs the ok callback once it is on. onResume checks
 * GPS again, so coming back from settings with location enabled closes the dialog and fires the ok
 * callback without another tap.
 */
package cn.selsalia.driverclient.mine.home

import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogLocationSwitchPermissionBinding
import cn.selsalia.driverclient.utils.checkGpsIsOpen

import com.bumptech.glide.Glide

class OpenLocationSwitchDialog(
    private val cancelClickListener: (() -> Unit)? = null,
    private val okClickListener: (() -> Unit)? = null
) : BaseDialog<DialogLocationSwitchPermissionBinding>() {

    override fun initView(rootView: View) {
        setSize(WRAP_CONTENT, WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // Back press and outside touches cannot close it, so it ends only through one of the
        // buttons or the GPS check in onResume.
        setCancelable(false)

        binding.run {
            //背景图片
            Glide.with(requireContext())
                .load(R.drawable.open_location)
                .into(ivBg)
            //取消
            btnCancel.setOnClickListener {
                dismiss()
                cancelClickListener?.invoke()
            }

            //去开启
            btnOpen.setOnClickListener {
                //GPS未开启，跳转到系统定位设置
                if (!checkGpsIsOpen(context!!)) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        // A new-task flag lets the settings screen start from a context that may
                        // not be an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                //GPS已开启
                else {
                    dismiss()
                    okClickListener?.invoke()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //检测GPS是否开启
        if (checkGpsIsOpen(requireContext())) {
            // onResume also runs when the dialog first appears, so if GPS is already on, the
            // dialog closes at once.
            dismiss()
            okClickListener?.invoke()
        }
    }

}
