package cn.selsalia.driverclient.mine.settings

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.databinding.FragmentLogoutBinding
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.service.ReportLocationUtil
import cn.selsalia.driverclient.utils.UserAccountUtil
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import cn.jpush.android.api.JPushInterface
import com.farsunset.cim.sdk.android.CIMPushManager
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LogoutFragment : BaseFragment<FragmentLogoutBinding>() {

    lateinit var mActivity: SettingsActivity
    private val mViewModel: SettingsViewModel by viewModels()

    val iconMap = mapOf(
        true to R.drawable.ic_wrong,           // 不可注销
        false to R.drawable.ic_right           // 可以注销
    )

    private val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    override fun initView() {
        mActivity = requireActivity() as SettingsActivity
        // Collectors are set up here, before logoutCheckInfo() sends the check request at the end
        // of initView.
        launchAndCollect()
        // 开启沉浸式（状态栏文字白色）
        binding.apply {
            ImmersionBar.setTitleBar(this@LogoutFragment, titleView)
            ImmersionBar.with(this@LogoutFragment).statusBarDarkFont(false).init()

            // Masks digits four to seven, e.g. 13812345678 becomes 138****5678; replaceRange needs
            // a mobile of at least seven characters.
            tvAccount.text = "将${mUserInfo?.mobile?.replaceRange(3, 7, "****").toString()}所绑定的示例平台账号注销"
            titleView.setTitleBackListener {
                findNavController().navigateUp()
            }
            btnLogout.setOnClickListener {
                CommonDialog("提示", "确定要注销账户吗", isSingleBtn = false, positiveCallback = {logout()})
                    .show(childFragmentManager)
            }
            tvAgreement.setOnClickListener {
                enterCommonWebActivity()
            }
        }
        logoutCheckInfo()
    }

    private fun logoutCheckInfo() {
        mActivity.showLoading()
        mViewModel.logoutCheck()
    }

    internal fun logout() {
        mActivity.showLoading()
        mViewModel.logout()
    }

    private fun launchAndCollect() {
        val logoutCheckInfo = mViewModel.logoutCheckInfo
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection pauses below STARTED and ends when the
            // view is destroyed.
            logoutCheckInfo.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // a replayed value takes precedence and the cache is cleared once handled
                val replayed = logoutCheckInfo.replayCache.isNotEmpty()
                val result = if (replayed) logoutCheckInfo.replayCache.last() else it
                // Loading is hidden before handleResult, so it clears on failure as well as on
                // success.
                mActivity.hideLoading()
                result.handleResult({
                    result.data?.let { res ->
                        binding.apply {
                            val isDisplayState = MMKV.defaultMMKV().decodeBool("key_is_display_state")
                            val isShowCarCaptain =
                                MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
                            val isCaptain = MMKV.defaultMMKV().decodeBool("key_is_captain")
                            tvCarTeam.text = if (isCaptain) "4、车队信息已清空" else "4、与车队长关系解除"
                            // The car-team row shows only when the display-state flag is off and
                            // the show-car-captain flag is on.
                            groupCarTeam.setVisible(!isDisplayState && isShowCarCaptain)
                            // Both Boolean keys are in iconMap, so the !! lookups never fail; true
                            // marks a blocking condition and shows the wrong icon.
                            ivWaybill.setImageResource(iconMap[res.outstandingWaybill]!!)
                            ivCash.setImageResource(iconMap[res.uncashBalance]!!)
                            ivClear.setImageResource(iconMap[res.captainUnbound]!!)
                            // Trunk and trailer share one row, which is blocked if either is
                            // unbound.
                            ivTrunk.setImageResource(iconMap[res.trunkUnbound || res.trailerUnbound]!!)
                            // Logout is allowed only when all five blocking flags are false.
                            btnLogout.isEnabled = !(res.captainUnbound || res.outstandingWaybill ||
                                    res.uncashBalance || res.trunkUnbound || res.trailerUnbound)
                        }
                    }
                })
                // Clearing after handling means a collector started on a recreated view does not
                // receive this same result again.
                if (replayed) logoutCheckInfo.resetReplayCache()
            }
        }
        val logoutResult = mViewModel.logoutResult
        viewLifecycleOwner.lifecycleScope.launch {
            logoutResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // a replayed value takes precedence and the cache is cleared once handled
                val replayed = logoutResult.replayCache.isNotEmpty()
                val result = if (replayed) logoutResult.replayCache.last() else it
                mActivity.hideLoading()
                result.handleResult({
                    showShortToast("账号注销成功")
                    // After a successful logout, push notifications and the badge are cleared, the
                    // CIM connection is ended, and location reporting stops.
                    JPushInterface.clearAllNotifications(requireContext())
                    JPushInterface.setBadgeNumber(requireContext(), 0)
                    CIMPushManager.destroy(requireContext())
                    UserAccountUtil.logoutOrOffline()
                    ReportLocationUtil.stopReportLocationWorker()
                })
                if (replayed) logoutResult.resetReplayCache()
            }
        }
    }

    private fun enterCommonWebActivity() {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name","用户注销协议")
        intent.putExtra("load_data",H5Api.LOGOUT_AGREEMENT)
        startActivity(intent)
    }

}
