/*
 * Settings screen that shows whether login and pay passwords are set, edits the alternate phone
 * number, and opens the sub-pages for passwords, login area, phone, support, about and account
 * removal. initView wires the rows and starts four result collectors. It may also jump straight to
 * a password page when the hosting SettingsActivity's flags ask for that. onResume asks the view
 * models to re-check both passwords, and the results arrive on the collected flows. Logout and log
 * upload call showLoading on the activity, and hideLoading runs when their result flows emit.
 */
package cn.selsalia.driverclient.mine.settings

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.jpush.android.api.JPushInterface
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.event.CODE_PAUSE_REPORT
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.databinding.FragmentSettingsBinding
import cn.selsalia.driverclient.mine.CenterViewModel
import cn.selsalia.driverclient.service.ReportLocationUtil
import cn.selsalia.driverclient.utils.UserAccountUtil
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * Read from MMKV only once per fragment instance. A number saved in the dialog is kept in
     * mLatestAlternatePhone, which takes precedence over this value.
     */
    private val mAlternatePhone: String? by lazy {
        val userInfo: UserInfo? = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
        userInfo?.alternateMobile
    }
    /**
     * Stays null until the alternate-phone dialog reports a saved number. It lives only in this
     * field, so a new fragment instance falls back to the MMKV value again.
     */
    private var mLatestAlternatePhone: String? = null
    private val mSettingsViewModel by viewModels<SettingsViewModel>()
    private val mCenterViewModel by viewModels<CenterViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()
    /**
     * False until a successful pay-password check reports true. A null result data also counts as
     * false.
     */
    var isExistPayPassword = false
    private val mActivity by lazy {
        requireActivity() as SettingsActivity
    }

    override fun initView() {
        val controller = findNavController()
        // This redirect runs before any row is wired, so the password page is pushed on top of
        // this fragment and back returns here.
        if(mActivity.isNaviPasswordPage() || mActivity.isUpdatePwdAfterUnlock()) {
            controller.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        }
        binding.apply {
            //适配状态栏
            ImmersionBar.setTitleBar(this@SettingsFragment, titleViewSettings)
            ImmersionBar.with(this@SettingsFragment)
                .statusBarDarkFont(false)
                .init()
            // Precedence runs: dialog result, then stored user info, then an empty string. For
            // example, after saving a number in the dialog and recreating the view, the saved
            // number is shown rather than the stored one.
            itemSettingsAlternatePhoneNumber.setContent(mLatestAlternatePhone ?: mAlternatePhone ?: "")
            //点击事件
            titleViewSettings.setTitleBackListener {
                activity?.finish()
            }
            itemSettingsPassword.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
            }
            itemSettingsPayPassword.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_payPasswordFragment)
            }
            itemUpdateLoginArea.setOnClickListener {
                controller.navigate(R.id.changeLoginAreaFragment)
            }
            itemSettingsPhoneNumber.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_changePhoneNumberFragment)
            }
            itemSettingsAlternatePhoneNumber.setOnClickListener {
                // The dialog is seeded with the same precedence as the row text. Its callback
                // updates both the field and the row, so reopening the dialog shows the last saved
                // number.
                UpdateAlternatePhoneDialog(mLatestAlternatePhone ?: mAlternatePhone) {
                    mLatestAlternatePhone = it
                    itemSettingsAlternatePhoneNumber.setContent(it)
                }.apply {
                    setContext(this@SettingsFragment.requireContext())
                }.show()
            }
            itemSettingsContact.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_contactCustomerServiceFragment)
            }
            itemSettingsAbout.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_aboutFragment)
            }
            itemSettingsLogout.setOnClickListener {
                controller.navigate(R.id.action_settingsFragment_to_logoutFragment)
            }
            btnExit.setOnClickListener {
                CommonDialog("提示", "确定退出登录？", false, positiveCallback = {
                    // 未登录时不做任何处理
                    if(MMKV.defaultMMKV().decodeString("KEYTOKEN","").isNullOrEmpty()){
                        return@CommonDialog
                    }
                    mActivity.showLoading()
                    EventBus.getDefault().post(EventMessage(CODE_PAUSE_REPORT, null))
                    val info: UserInfo? = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
                    val userId = info?.id ?: -1
                    mCenterViewModel.unbindJPushId(userId)
                    mSettingsViewModel.exit()
                }).show(childFragmentManager)
            }
            itemUpload.doClick {
                mActivity.showLoading()
                mCommonViewModel.uploadLogFile()
            }
        }

        launchAndCollect()
        // The flag is cleared before navigating. Otherwise a later initView on this activity would
        // open the pay-password page again.
        if(mActivity.isSetPayPwd()) {
            mActivity.setSetPayPwd(false)
            controller.navigate(R.id.action_settingsFragment_to_payPasswordFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both checks rerun on every resume, so returning from a password page refreshes the row
        // titles.
        loadData()
    }
    private fun loadData() {
        mSettingsViewModel.checkPasswordIsEmpty()
        mSettingsViewModel.checkPayPasswordIsNull()
    }

    /**
     * Each collector runs in the view lifecycle scope and only while the view is at least STARTED.
     * It is cancelled when the view stops and restarted when it starts again.
     */
    private fun launchAndCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            mSettingsViewModel.payPasswordIsExist.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // When the flow has a replay cache, the newest cached value is taken and the cache
                // is cleared. A restarted collector then replays nothing, so the same pay-password
                // result is not handled twice. With an empty cache the emitted value is used.
                val result = if (mSettingsViewModel.payPasswordIsExist.replayCache.isNotEmpty()) {
                    val msg = mSettingsViewModel.payPasswordIsExist.replayCache.last()
                    mSettingsViewModel.payPasswordIsExist.resetReplayCache()
                    msg
                } else {
                    it
                }
                handleResult(result, {
                    isExistPayPassword = result.data ?: false
                    // The row title changes between modify and set depending on whether a pay
                    // password exists.
                    binding.itemSettingsPayPassword.setName(if(isExistPayPassword) "修改支付密码" else "设置支付密码")
                })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mSettingsViewModel.checkPasswordResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                val result = if (mSettingsViewModel.checkPasswordResult.replayCache.isNotEmpty()) {
                    val msg = mSettingsViewModel.checkPasswordResult.replayCache.last()
                    mSettingsViewModel.checkPasswordResult.resetReplayCache()
                    msg
                } else {
                    it
                }
                // Loading is hidden on every emission, failures included, before the result is
                // handled.
                mActivity.hideLoading()
                handleResult(result, {
                    // Only data equal to true counts as having a login password. False and null
                    // both show the set label.
                    binding.itemSettingsPassword.setName(if(result.data==true) "修改登录密码" else "设置登录密码")
                })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mSettingsViewModel.exitResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // This clears the cache in the same way, so a restarted collector does not repeat
                // the logout steps for an old exit result.
                val result = if (mSettingsViewModel.exitResult.replayCache.isNotEmpty()) {
                    val msg = mSettingsViewModel.exitResult.replayCache.last()
                    mSettingsViewModel.exitResult.resetReplayCache()
                    msg
                } else {
                    it
                }
                mActivity.hideLoading()
                handleResult(result, {
                    // The local logout runs only when the server returns true. It clears push
                    // notifications, zeroes the badge, logs the account out and stops the location
                    // worker, in that order.
                    if (result.data == true) {
                        JPushInterface.clearAllNotifications(requireContext())
                        JPushInterface.setBadgeNumber(requireContext(),0)
                        UserAccountUtil.logoutOrOffline()
                        ReportLocationUtil.stopReportLocationWorker()
                    }
                })

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mCommonViewModel.uploadResponse.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // Clearing the cache here keeps an old upload result from reopening the success
                // dialog after the view restarts.
                val result = if (mCommonViewModel.uploadResponse.replayCache.isNotEmpty()) {
                    val msg = mCommonViewModel.uploadResponse.replayCache.last()
                    mCommonViewModel.uploadResponse.resetReplayCache()
                    msg
                } else {
                    it
                }
                mActivity.hideLoading()
                handleResult(result, {
                    val data = result.data
                    // The success dialog appears only when the response carries data. A successful
                    // result with null data shows nothing beyond hiding the loading.
                    if (data != null) {
                        JsCommonDialog.Builder().setTitle("上报成功")
                            .setContent("保存路径：${data.downloadUrl}")
                            .showNegativeButton(true)
                            .setNegativeTextColor(R.color.ui_323233)
                            .setPositiveButtonText("复制")
                            .setPositiveCallback {
                                // The positive button copies the reported downloadUrl to the
                                // clipboard, then shows a short toast.
                                ClipboardUtils.copyText(data.downloadUrl)
                                showShortToast("复制成功")
                            }
                            .showOnFragment(this@SettingsFragment)
                    }
                })

            }
        }
    }
}
