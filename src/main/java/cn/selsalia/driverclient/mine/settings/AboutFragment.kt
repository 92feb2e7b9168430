/*
 * Shows the app version and five rows that each open CommonWebViewActivity on an agreement page.
 * openWebPage puts the row's title and its H5Api address into the intent, under title_name and
 * load_data.
 */
package cn.selsalia.driverclient.mine.settings

import android.content.Intent
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.databinding.FragmentAboutBinding
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 关于我们: the version and the agreements, each opened as a web page.
 */
class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    override fun initView() {
        binding.apply {
            // ImmersionBar sets the title view up as a title bar, fitted to the status bar area.
            ImmersionBar.setTitleBar(this@AboutFragment, titleViewAbout)
            titleViewAbout.setTitleBackListener { findNavController().navigateUp() }
            // The version name comes from AppUtils, which reads it from the installed package, and
            // is shown after a "V" prefix.
            tvVersion.text = "版本号 V${AppUtils.getAppVersionName()}"
            itemAboutAgreement.setOnClickListener { openWebPage("用户协议", H5Api.USER_AGREEMENT) }
            itemAboutPolicy.setOnClickListener { openWebPage("隐私政策", H5Api.PRIVACY_AGREEMENT) }
            itemAppPrivacy.setOnClickListener { openWebPage("个人信息收集清单", H5Api.PRIVACY_APP) }
            itemThirdPrivacy.setOnClickListener { openWebPage("第三方共享清单", H5Api.PRIVACY_THIRD_PLATFORM) }
            itemRule.setOnClickListener { openWebPage("交易规则", H5Api.TRADE_RULES) }
        }
    }

    /**
     * The title and the address travel as extras under the keys title_name and load_data; the
     * address is passed as given.
     */
    private fun openWebPage(title: String, url: String) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name", title)
        intent.putExtra("load_data", url)
        startActivity(intent)
    }
}
