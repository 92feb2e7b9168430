/*
 * Loads the customer-service phone number with getCustomerPhone("DRIVER"), shows it once
 * customerPhone answers, and opens the dialer with it when the button is tapped. mPhone stays
 * empty until a successful answer arrives, so a tap before then does nothing.
 */
package cn.selsalia.driverclient.mine.settings

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentContactCustomerServiceBinding
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 联系客服: the platform's customer service phone for drivers (contactEnum DRIVER), dialled on
 * tap.
 */
class ContactCustomerServiceFragment : BaseFragment<FragmentContactCustomerServiceBinding>() {

    private val mViewModel by viewModels<SettingsViewModel>()

    private var mPhone = ""

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleView)
        binding.titleView.setTitleBackListener { findNavController().navigateUp() }
        binding.btnCall.setOnClickListener {
            if (mPhone.isNotEmpty()) {
                // ACTION_DIAL only fills the number into the dialer and places no call, so no call
                // permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mPhone")))
            }
        }
        mViewModel.customerPhone.launchAndCollectInFragment(this) { result ->
            handleResult(result, {
                // Null data leaves mPhone empty, which keeps the call button inert.
                mPhone = result.data ?: ""
                binding.tvCustomerPhone.text = "客服电话：$mPhone"
            })
        }
        // The request is sent after the collector is registered.
        mViewModel.getCustomerPhone("DRIVER")
    }
}
