/*
 * A centered dialog that cannot be cancelled asks the user to grant background location. Its open
 * button requests ACCESS_BACKGROUND_LOCATION through XXPermissions, passing each request through
 * PermissionInterceptor.
 */
package cn.selsalia.driverclient.mine.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.common.permission.PermissionInterceptor
import cn.selsalia.driverclient.databinding.DialogBgLocationPermissionBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class OpenBgLocationDialog(private val okClickListener: (() -> Unit)? = null) : BaseDialog<DialogBgLocationPermissionBinding>() {
    private val permissions = arrayListOf(Permission.ACCESS_BACKGROUND_LOCATION)
    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // Back presses and taps outside cannot close the dialog, so only its two buttons dismiss
        // it.
        setCancelable(false)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOpen.setOnClickListener {
            // The callback ignores both result arguments. When it runs, it closes the dialog and
            // then calls okClickListener if one was given.
            XXPermissions.with(requireActivity())
                .permission(permissions)
                .interceptor(PermissionInterceptor())
                .request { _, _ ->
                    dismiss()
                    okClickListener?.invoke()
                }
        }
    }
}
