/*
 * Shows the driver's personal center: a header with phone, name, plate, wallet figures and an
 * unread dot, plus a menu list whose items are added, removed and relabelled from the latest
 * identity data. initView wires the header clicks, starts three collectors tied to the view
 * lifecycle and requests data. onResume requests again, so every return to the screen refreshes
 * the user info, the personal identity and the identity-plus-driver details. The collectors store
 * results in MMKV and in the two fields, and updateView rebuilds the list. Menu clicks are
 * dispatched by item title and read those fields, so they reflect the last successful load.
 */
package cn.selsalia.driverclient.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import cn.jpush.android.api.JPushInterface
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentCenterBinding
import cn.selsalia.driverclient.mine.announcement.NoticeListActivity
import cn.selsalia.driverclient.mine.authentication.AuthenticationActivity
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.DriverAuthDetailActivity
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.bankcard.BankCardActivity
import cn.selsalia.driverclient.mine.carleader.CarLeaderActivity
import cn.selsalia.driverclient.mine.home.JsHomeActivity
import cn.selsalia.driverclient.mine.message.MessageListActivity
import cn.selsalia.driverclient.mine.mycar.MyCarActivity
import cn.selsalia.driverclient.mine.route.MyRouteActivity
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import cn.selsalia.driverclient.mine.suggestion.SuggestionActivity
import cn.selsalia.driverclient.mine.wallet.MyWalletActivity
import cn.selsalia.driverclient.utils.addComma
import cn.selsalia.driverclient.utils.getCompatDrawable
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class CenterFragment : BaseFragment<FragmentCenterBinding>(), OnItemClickListener {
    private val mAdapter by lazy {
        CenterAdapter().apply {
            // The fragment is its own item listener, so every list tap arrives in onItemClick.
            setOnItemClickListener(this@CenterFragment)
        }
    }
    private val mViewModel: CenterViewModel by viewModels()
    private val mAuthViewModel: AuthenticationViewModel by viewModels()
    /**
     * Last identity from the personal-identity collector. It stays null until the first success
     * and is passed as an extra to most launched screens.
     */
    private var mPersonalIdentity: PersonalIdentityBean? = null
    /**
     * Last identity-and-driver details. Only the personal-info click path reads this, handing it
     * to the auth and detail screens.
     */
    private var mIdentityAndDriverInfo: DriverInfo? = null

    override fun getStatusBarPlaceHolder(): View {
        return binding.placeholderView.root
    }

    override fun initView() {
        binding.rvCenter.adapter = mAdapter
        // The divider is added only if the drawable resolves; otherwise the list has no
        // separators.
        getCompatDrawable(R.drawable.shape_center_divider)?.let {
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(it)
            binding.rvCenter.addItemDecoration(divider)
        }
        binding.ivNotification.setOnClickListener {
            startActivity(Intent(requireContext(), NoticeListActivity::class.java))
        }
        binding.ivMessage.setOnClickListener {
            Intent(requireContext(), MessageListActivity::class.java).run {
                putExtra("key_personal_identity_info", mPersonalIdentity)
                startActivity(this)
            }
        }
        binding.tvCenterWallet.setOnClickListener {
            // The target is chosen by the label's current text, which updateView sets, rather than
            // by stored state. Any other text opens the wallet with the cached identity.
            if (binding.tvCenterWallet.text == "立即认证") {
                startAuthActivity("实名认证", true, null)
            } else {
                Intent(requireContext(), MyWalletActivity::class.java).run {
                    putExtra("key_personal_identity_info", mPersonalIdentity)
                    startActivity(this)
                }
            }
        }
        launchAndCollect()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun launchAndCollect() {
        // Each collector runs in the view's scope and is cancelled when the view is destroyed.
        // flowWithLifecycle stops collecting below STARTED and subscribes again once started.
        viewLifecycleOwner.lifecycleScope.launch {
            val userInfo = mViewModel.userInfo
            userInfo.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A cached result takes precedence over the emitted one and is consumed once
                    if (userInfo.replayCache.isNotEmpty()) {
                        userInfo.replayCache.last().apply {
                            handleResult(this, {
                                data?.let {
                                    // A successful load stores the user and binds the push id.
                                    // Loads happen on every resume, so binding repeats each time.
                                    MMKV.defaultMMKV().encode("key_user_info", it)
                                    binding.tvCenterPhone.text = it.mobile
                                    bindJPushId(it.id)
                                }
                            })
                        }
                        // Clearing the cache keeps a later stop/start resubscription from
                        // replaying this same result and running the success block again.
                        userInfo.resetReplayCache()
                    } else {
                        it.apply {
                            handleResult(this, {
                                data?.let {
                                    MMKV.defaultMMKV().encode("key_user_info", it)
                                    binding.tvCenterPhone.text = it.mobile
                                    bindJPushId(it.id)
                                }
                            })
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val personalIdentity = mViewModel.personalIdentity
            personalIdentity.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    if (personalIdentity.replayCache.isNotEmpty()) {
                        personalIdentity.replayCache.last().apply {
                            handleResult(this, {
                                // Data may be null here; updateView treats a null bean as an
                                // unverified user.
                                updateView(data)
                                MMKV.defaultMMKV().encode("key_personal_identity_info", data)
                                mPersonalIdentity = data
                            })
                        }
                        personalIdentity.resetReplayCache()
                    } else {
                        it.apply {
                            handleResult(this, {
                                updateView(data)
                                MMKV.defaultMMKV().encode("key_personal_identity_info", data)
                                mPersonalIdentity = data
                            })
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val identityAndDriverInfo = mAuthViewModel.identityAndDriverInfo
            identityAndDriverInfo.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                if (identityAndDriverInfo.replayCache.isNotEmpty()) {
                    identityAndDriverInfo.replayCache.last().apply {
                        handleResult(this, {
                            // Kept only for click handling; no view update depends on it.
                            mIdentityAndDriverInfo = data
                        })
                    }
                    identityAndDriverInfo.resetReplayCache()
                } else {
                    it.apply {
                        handleResult(this, {
                            mIdentityAndDriverInfo = data
                        })
                    }
                }
            }
        }
    }

    /**
     * Applies an identity result to the header and edits the adapter's list in place, then redraws
     * once at the end. A null bean behaves like an unverified driver without a plate: placeholder
     * name, hidden plate, a verification prompt on the wallet label, and no personal-info or fleet
     * item.
     */
    fun updateView(bean: PersonalIdentityBean?) {
        binding.tvCenterUsername.text =
            if (bean?.name.isNullOrEmpty()) "未实名" else bean?.name
        val trunkNumber = bean?.trunkNumber
        // This is written before it is read back below in the same call, so there isHasCar always
        // matches whether a plate number is present.
        MMKV.defaultMMKV().encode("key_is_show_car_captain", !trunkNumber.isNullOrEmpty())
        if (trunkNumber.isNullOrEmpty()) {
            binding.tvCarNumber.setGone()
        } else {
            binding.tvCarNumber.setVisible()
            binding.tvCarNumber.text = trunkNumber
        }
        // Only authStatus 1 counts as verified; any other value, including null, takes the
        // unverified branch.
        val status = bean?.authStatus == 1
        if (!status) {
            binding.tvCenterWallet.text = getString(R.string.immediate_certification)
            binding.tvCenterMoney.text = getString(R.string.wallet_hint)
        } else {
            binding.tvCenterWallet.text = "我的钱包"
            // The red dot is set only in the verified branch, so an unverified result leaves its
            // earlier visibility.
            binding.ivRedDot.visibility =
                if (bean?.hasUnReadMessage?.otherMessage == true || bean?.hasUnReadMessage?.waybillMessage == true) View.VISIBLE else View.GONE
            // If the balance block is missing, the money and count labels keep their previous
            // text.
            bean?.wayCountBanlanceRespVO?.let {
                binding.tvCenterMoney.text = "余额（元）：${it.banlance?.addComma()}"
                binding.tvCenterOrderCount.text = "接单量：${it.waybillCount}"
                binding.tvCenterCompleteCount.text = "交易完成量：${it.waybillCompleteCount}"
            }
        }
        // Items are found by title, so any title used here must match the cases in onItemClick.
        val personalItem = mAdapter.data.find { it.title == "个人信息" }
        if (status) {
            val pItem = personalItem ?: CenterItem(R.drawable.ic_certificate, "个人信息")
            // Example: driverStatus 1 gives the rejection label in the reject colour. A value
            // outside 0, 1, 2 and null matches no branch and leaves an existing item's label
            // unchanged.
            when (bean?.driverStatus) {
                0 -> {
                    pItem.content = "审核中"
                    pItem.contentColor = R.color.colorPrimary
                }
                1 -> {
                    pItem.content = "审核驳回"
                    pItem.contentColor = R.color.ui_examine_reject
                }
                2 -> {
                    pItem.content = "审核通过"
                    pItem.contentColor = R.color.ui_examine_success
                }
                null -> {
                    pItem.content = "未提交"
                    pItem.contentColor = R.color.ui_hint_color
                }
            }
            // A new item goes to the top; an existing one was already changed in place.
            if (personalItem == null) {
                mAdapter.data.add(0, pItem)
            }
        } else {
            mAdapter.data.remove(personalItem)
        }
        var captainItem = mAdapter.data.find {
            it.title.contains("车队")
        }
        val isDisplayState =
            MMKV.defaultMMKV().decodeBool("key_is_display_state")
        val isHasCar = MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
        // The fleet entry is hidden when the display-state flag is set or the driver has no plate.
        if (isDisplayState || !isHasCar) {
            mAdapter.data.remove(captainItem)
        } else {
            // haveCaptain takes precedence: with haveCaptain true and captainFlag 1 the title is
            // "我的车队长". The title also selects the page type in onItemClick.
            val title =
                if (bean?.haveCaptain == true) {
                    "我的车队长"
                } else if (bean?.captainFlag == 1) {
                    "我的车队"
                } else {
                    "车队长"
                }
            if (captainItem == null) {
                captainItem =
                    CenterItem(R.drawable.ic_car_leader, title)
                // If no vehicle item exists, indexOf returns -1 and the fleet item is inserted at
                // position 0.
                val myCarItem = mAdapter.data.find { it.title == "我的车辆" }
                mAdapter.data.add(
                    mAdapter.data.indexOf(myCarItem) + 1,
                    captainItem
                )
            }
            // An existing fleet item is retitled rather than replaced, so it keeps its position.
            captainItem.title = title
            captainItem.showRedDot = bean?.haveRedFlag == true
        }
        val bankCard = mAdapter.data.find {
            it.title == "我的银行卡"
        }
        // The bank card item is inserted only once, directly before the route item.
        if (bankCard == null) {
            val myRouteItem = mAdapter.data.find { it.title == "我的常跑路线" }
            mAdapter.data.add(
                mAdapter.data.indexOf(myRouteItem),
                CenterItem(R.drawable.ic_bank_card, "我的银行卡")
            )
        }
        // A full refresh, because the steps above insert, remove and edit items in place.
        mAdapter.notifyDataSetChanged()

        // These flags are stored for other readers. key_is_captain is true only for captainFlag 1,
        // and key_have_captain is false for a null bean.
        MMKV.defaultMMKV().encode("key_is_captain", bean?.captainFlag == 1)
        MMKV.defaultMMKV().encode("key_have_captain", bean?.haveCaptain ?: false)
    }

    /**
     * Three independent requests whose results arrive through the collectors in any order.
     */
    private fun loadData() {
        mViewModel.getUserInfo()
        mViewModel.getPersonalIdentity()
        mAuthViewModel.getIdentityAndDriverInfo_2()
    }

    fun bindJPushId(userId: Int) {
        // Reads this device's push registration id and passes it, with the user id, to the view
        // model.
        val registrationID = JPushInterface.getRegistrationID(requireContext())
        LogUtils.dTag("jpush", "bindJPushId: $registrationID")
        mViewModel.bindJPushId(registrationID, userId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds only CenterItem entries.
        val item = adapter.getItem(position) as CenterItem
        when (item.title) {
            "个人信息" -> {
                // Example: verified with driverStatus null opens the personal-info form with no
                // prefill. Unverified opens real-name auth prefilled with mIdentityAndDriverInfo.
                // Verified with any driverStatus opens the detail screen.
                val state = mPersonalIdentity?.authStatus == 1
                val driverStatus = mPersonalIdentity?.driverStatus
                if (state && driverStatus == null) {
                    startAuthActivity("个人信息", false, null)
                } else if (!state) {
                    startAuthActivity("实名认证", false, mIdentityAndDriverInfo)
                } else {
                    Intent(requireContext(), DriverAuthDetailActivity::class.java).run {
                        putExtra("key_identity_and_driver_info", mIdentityAndDriverInfo)
                        putExtra("key_title_name", "个人信息")
                        startActivity(this)
                    }
                }
            }
            "我的车辆" -> {
                Intent(requireContext(), MyCarActivity::class.java).run {
                    putExtra("key_personal_identity_info", mPersonalIdentity)
                    startActivity(this)
                }
            }
            "我的银行卡" -> {
                // An unverified identity, or none loaded yet, shows the dialog instead.
                if (mPersonalIdentity?.authStatus != 1) {
                    showAuthDialog()
                } else {
                    Intent(requireContext(), BankCardActivity::class.java).let {
                        it.putExtra("key_personal_identity_info", mPersonalIdentity)
                        startActivity(it)
                    }
                }
            }
            "车队长" -> {
                if (mPersonalIdentity?.authStatus != 1) {
                    showAuthDialog()
                } else {
                    // Page types 0, 1 and 2 match the three fleet titles chosen in updateView;
                    // only type 0 checks verification here.
                    startCarLeaderActivity(0)
                }
            }
            "我的车队" -> {
                startCarLeaderActivity(1)
            }
            "我的车队长" -> {
                startCarLeaderActivity(2)
            }
            "我的常跑路线" -> {
                startActivity(Intent(requireContext(), MyRouteActivity::class.java))
            }
            "投诉建议" -> startActivity(Intent(requireContext(), SuggestionActivity::class.java))
            "设置" -> startActivity(Intent(requireContext(), SettingsActivity::class.java))
            "佳世之家" -> startActivity(Intent(requireContext(), JsHomeActivity::class.java))
            else -> return
        }
    }

    private fun startCarLeaderActivity(pageType: Int) {
        val intent = Intent(requireContext(), CarLeaderActivity::class.java)
        intent.putExtra("key_page_type", pageType)
        startActivity(intent)
    }

    /**
     * isOnlyIdentityAuth is true from the wallet label and the dialog, and false from the
     * personal-info item.
     */
    private fun startAuthActivity(
        title: String,
        isOnlyIdentityAuth: Boolean,
        identityDriverInfo: DriverInfo?
    ) {
        val intent = Intent(requireContext(), AuthenticationActivity::class.java)
        intent.putExtra("key_only_identity_auth", isOnlyIdentityAuth)
        intent.putExtra("key_identity_and_driver_info", identityDriverInfo)
        intent.putExtra("key_title_name", title)
        startActivity(intent)
    }

    private fun showAuthDialog() {
        JsCommonDialog.Builder().setTitle("提示")
            .setContent("您还未实名认证，进行下一步操作请实名认证")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setPositiveButtonText("去认证")
            .setPositiveCallback {
                // The positive button opens identity-only verification without prefilled details.
                startAuthActivity("实名认证", true, null)
            }
            .showOnFragment(this)
    }
}
