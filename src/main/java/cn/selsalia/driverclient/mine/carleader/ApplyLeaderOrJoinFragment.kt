/*
 * Drives the screen where a driver either applies to become a fleet captain or joins a captain's
 * fleet, with contract signing on the way. Button taps set isApplyJoinTeam and start requests on
 * CarViewModel or CommonViewModel. Each request method shows the activity's loading indicator, and
 * each result arrives on a flow collected in launchAndCollect, which hides it again and then
 * reloads data, opens the signing web page or hands the result to a handler. Captain info ends up
 * in updateView, which turns it into button states and a status line, and returning from the
 * signing page navigates up.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentCarLeaderBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.tencent.qcloud.tuicore.util.ToastUtil

class ApplyLeaderOrJoinFragment : BaseFragment<FragmentCarLeaderBinding>() {

    /**
     * Both view models are scoped to this fragment, so their flows live only as long as it does.
     */
    private val mViewModel by viewModels<CarViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()
    /**
     * Assigned at the start of initView. Every loading call and PDF preview goes through it, so
     * none of them may run before initView.
     */
    lateinit var mActivity: CarLeaderActivity
    /**
     * Not assigned in this class. The BindBody builders read carCaptainId and id from it with safe
     * calls, so a null value sends null in both fields.
     */
    var mCaptainInfo: BandingCarCaptainInfo? = null
    var isApplyJoinTeam = true  //是申请担任车队长，还是车队长绑定 false: 担任车队长，true: 绑定车队长
    /**
     * Set only by updateView. It decides whether a join tap opens the invite dialog or navigates
     * to the search screen.
     */
    private var hasInvite = false
    private var isAgreeInvite = false

    // 合同签署页面返回后回到上一页
    private val mLauncher = registerActivityResult {
        findNavController().navigateUp()
    }

    override fun initView() {
        // The cast throws if this fragment is hosted by any other activity.
        mActivity = requireActivity() as CarLeaderActivity
        binding.titleView.setTitleBackListener {
            requireActivity().finish()
        }
        binding.viewApplyCarLeader.setOnClickListener {
            // Must be set before getAuthStatus, because the auth-status result handler reads it to
            // choose the captain variant.
            isApplyJoinTeam = false
            getAuthStatus()
        }
        binding.viewApplyJoin.setOnClickListener {
            isApplyJoinTeam = true
            if (hasInvite) {
                showInviteDialog()
            } else {
                // search_type 0 is the only value this screen passes to the search fragment.
                val bundle = bundleOf("search_type" to 0)
                findNavController().navigate(R.id.action_applyLeaderOrJoinFragment_to_searchFragment, bundle)
            }
        }
        // The collectors are registered before the first request is sent.
        launchAndCollect()
        loadData()
    }

    /**
     * Refreshes the captain info each time the fragment becomes visible again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    /**
     * The showLoading here is paired with the hideLoading in the bandingCarCaptainInfo collector.
     */
    internal fun loadData() {
        mActivity.showLoading()
        mViewModel.queryBandingCarCaptainInfo()
    }

    private fun applyCarCaptain() {
        mActivity.showLoading()
        mViewModel.applyCarCaptain()
    }

    private fun autoApplyCarCaptain() {
        mActivity.showLoading()
        mViewModel.autoApplyCarCaptain()
    }

    private fun agreeInvite(body: BindBody) {
        mActivity.showLoading()
        mViewModel.driverAgreeInvite(body)
    }

    private fun autoAgreeInvite(body: BindBody) {
        mActivity.showLoading()
        mViewModel.driverAutoAgreeInvite(body)
    }

    private fun rejectInvite(body: BindBody) {
        mActivity.showLoading()
        mViewModel.driverRejectInvite(body)
    }

    private fun getAuthStatus() {
        mActivity.showLoading()
        mCommonViewModel.getAuthStatus_2()
    }

    private fun beforeAuthSign() {
        mActivity.showLoading()
        mCommonViewModel.beforeAuthSign()
    }

    private fun launchAndCollect() {
        // The collected result and this fragment go to CaptainInfoUpdater, which handleResult
        // drives.
        mViewModel.bandingCarCaptainInfo.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            it.handleResult(CaptainInfoUpdater(this@ApplyLeaderOrJoinFragment, it))
        }
        mViewModel.applyCarCaptainUrl.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            // Only the first callback is passed to handleResult, and null data opens no page.
            result.handleResult({
                result.data?.let {
                    startToCommonWebActivity(it)
                }
            })
        }
        // On success it reloads and shows the server's message. On failure it shows a fixed text
        // instead of the server's message.
        mViewModel.autoApplyCarCaptain.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            if (it.status == ApiStatus.SUCCESS) {
                loadData()
                ToastUtil.toastLongMessage(it.message)
            } else {
                ToastUtil.toastLongMessage("申请失败")
            }
        }
        mViewModel.driverAgreeInviteUrl.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            result.handleResult({
                if (!TextUtils.isEmpty(result.data)) {
                    startToCommonWebActivity(result.data)
                }
            })
        }
        // On success it reloads silently. On failure it shows the server's message.
        mViewModel.driverAutoAgreeInvite.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            if (it.status == ApiStatus.SUCCESS) {
                loadData()
            } else {
                ToastUtil.toastLongMessage(it.message)
            }
        }
        mViewModel.driverRejectInvite.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            if (it.status == ApiStatus.SUCCESS) {
                loadData()
                ToastUtil.toastLongMessage("操作成功")
            } else {
                ToastUtil.toastLongMessage(it.message)
            }
        }
        // Auto-sign status 1 leads to the auto-sign dialog, any other status to the manual-sign
        // one; isApplyJoinTeam picks the driver or the captain variant.
        mCommonViewModel.authStatus.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            it.handleResult(AuthStatusHandler(it, this@ApplyLeaderOrJoinFragment))
        }
        // An empty or null URL is ignored; any other URL opens the signing page, whose return
        // navigates up.
        mCommonViewModel.autoSignUrl.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            result.handleResult({
                if (!TextUtils.isEmpty(result.data)) {
                    startToCommonWebActivity(result.data)
                }
            })
        }

    }

    /**
     * A null argument changes nothing and leaves the previous state on screen.
     */
    internal fun updateView(bandingCarCaptainInfo: BandingCarCaptainInfo?) {
        if (bandingCarCaptainInfo != null) {
            // The shape is filled white with an 8dp radius and is used for the disabled captain
            // button.
            val disableBg = ShapeUtil.createShape(Color.WHITE, dp2px(8f), Color.WHITE, "", "#F1F1F1")
            // Example: applyType "1" and bindingStatus "3" with name "A" re-enable the captain
            // button and show "车队长A已拒绝！." in the reject colour. bindingStatus "1" disables both
            // buttons and shows the pending text.
            if (bandingCarCaptainInfo.applyType == "1") {
                hasInvite = false
                binding.tvApplyJoinCarTeam.text = "申请加入车队"
                if (bandingCarCaptainInfo.bindingStatus == "1") {
                    binding.viewApplyCarLeader.background = disableBg
                    binding.viewApplyCarLeader.isEnabled = false
                    binding.viewApplyJoin.isEnabled = false
                    binding.tvApplyCarLeader.setTextColor(getCompatColor(R.color.ui_999999))
                    binding.tvApplyJoinCarTeam.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                    setState("车队长${bandingCarCaptainInfo.name}审核中...", R.color.colorPrimary)
                } else {
                    binding.tvApplyCarLeader.setTextColor(getCompatColor(R.color.colorPrimary))
                    binding.viewApplyCarLeader.setBackgroundResource(R.drawable.shape_bg_white_corner_8)
                    binding.viewApplyCarLeader.isEnabled = true
                    if (bandingCarCaptainInfo.bindingStatus == "3") {
                        setState("车队长${bandingCarCaptainInfo.name}已拒绝！.", R.color.ui_examine_reject)
                    }
                }
            } else {
                // For any other applyType, only bindingStatus "1" is handled. It marks an invite
                // and disables only the captain button, so a join tap opens the invite dialog.
                if (bandingCarCaptainInfo.bindingStatus == "1") {
                    hasInvite = true
                    binding.viewApplyCarLeader.background = disableBg
                    binding.viewApplyCarLeader.isEnabled = false
                    binding.tvApplyJoinCarTeam.text = "车队长邀请您加入车队"
                    binding.tvApplyJoinCarTeam.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                    binding.tvApplyCarLeader.setTextColor(getCompatColor(R.color.ui_999999))
                    setState("车队长：${bandingCarCaptainInfo.name} ${bandingCarCaptainInfo.mobile}", R.color.colorPrimary)
                }
            }
        }
    }

    /**
     * Once shown, the status line stays visible, because nothing here hides it again.
     */
    fun setState(content: String, @ColorRes color: Int) {
        binding.tvApplyJoinState.visibility = View.VISIBLE
        binding.tvApplyJoinState.text = content
        binding.tvApplyJoinState.setTextColor(getCompatColor(color))
    }

    /**
     * positiveCallback requests the apply URL, which opens the signing web page. cancelCallback
     * calls beforeAuthSign, whose autoSignUrl result opens that page too.
     */
    internal fun showCaptainSignDialog() {
        val content =
            "申请成为车队长时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。"

        CommonDialog("签署提示", content, false, "手动签署", "去授权自动签",
            positiveCallback = {
                applyCarCaptain()
            },
            cancelCallback = {
                beforeAuthSign()
            },
            gravity = Gravity.START
        ).show(childFragmentManager)
    }

    internal fun showCaptainAutoSignDialog() {
        val defaultContent =
            "申请成为车队长后，即可关联司机，关联司机的车队长运单的款项将由车队长代收，请您详细查阅车队长协议并签署车队长合同。\n\n点击预览"
        // Tapping the 《车队长协议》 span opens the captain contract URL from the activity in the PDF
        // preview.
        val content = getClickSpanBuilder(defaultContent, "《车队长协议》") {
            startToPdfPreviewActivity(mActivity.captainContractPreViewUrl)
        }
        // Confirming calls autoApplyCarCaptain, whose collector reloads the captain info on
        // success.
        JsCommonDialog.Builder()
            .setTitle("绑定须知")
            .setContent(content)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setContentGravity(Gravity.START)
            .setPositiveButtonText("确认签署")
            .setPositiveCallback { autoApplyCarCaptain() }
            .showOnFragment(this)
    }

    internal fun showDriverSignDialog() {
        val content =
            "绑定车队长和承接运单时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。"

        // The positive path sends BindBody with true as its first argument and the captain ids
        // from mCaptainInfo. Its URL result opens the signing page.
        CommonDialog("签署提示", content, false, "手动签署", "去授权自动签",
            cancelCallback = {
                beforeAuthSign()
            },
            positiveCallback = {
                val bindBody = BindBody(true,
                    mCaptainInfo?.carCaptainId,
                    null,
                    mCaptainInfo?.id)
                agreeInvite(bindBody)
            },
            gravity = Gravity.START
        ).show(childFragmentManager)
    }

    /**
     * This is the auto-sign counterpart of showDriverSignDialog. It sends the same BindBody, but
     * through driverAutoAgreeInvite, so success reloads data instead of opening a page.
     */
    internal fun showDriverAutoSignDialog() {
        val defaultContent =
            "加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。\n\n点击预览"
        val content = getClickSpanBuilder(defaultContent, "《车队绑定协议》") {
            startToPdfPreviewActivity(mActivity.contractUrl)
        }
        JsCommonDialog.Builder()
            .setTitle("绑定须知")
            .setContent(content)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setContentGravity(Gravity.START)
            .setPositiveButtonText("确认签署")
            .setPositiveCallback {
                val bindBody = BindBody(true,
                    mCaptainInfo?.carCaptainId,
                    null,
                    mCaptainInfo?.id)
                autoAgreeInvite(bindBody)
            }
            .showOnFragment(this)
    }



    /**
     * Reached only when hasInvite is true. It offers a reject path and an agree path.
     */
    private fun showInviteDialog() {
        val defaultContent =
            "加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。\n\n点击预览"
        val content = getClickSpanBuilder(defaultContent, "《车队绑定协议》") {
            startToPdfPreviewActivity(mActivity.contractUrl)
        }
        JsCommonDialog.Builder()
            .setTitle("绑定车队长")
            .setContent(content)
            .showNegativeButton(true)
            .setNegativeButtonText("拒绝绑定")
            .setNegativeTextColor(R.color.ui_323233)
            .setNegativeCallback {
                isAgreeInvite = false
                showRejectDialog()
            }
            .setContentGravity(Gravity.START)
            .setPositiveButtonText("同意并签约")
            .setPositiveCallback {
                isAgreeInvite = true
                // isApplyJoinTeam is already true from the join tap, so the auth-status result
                // gets the driver variant.
                getAuthStatus()
            }
            .showOnFragment(this)
    }

    private fun showRejectDialog() {
        // The value RejectDialog hands to its listener becomes the fifth BindBody argument, with
        // false as the first.
        val dialog = RejectDialog(okClickListener = {
            val bindBody = BindBody(false, mCaptainInfo?.carCaptainId, null, mCaptainInfo?.id, it)
            rejectInvite(bindBody)
        })
        dialog.show(childFragmentManager)
    }

    /**
     * The page is opened through mLauncher, so leaving it triggers navigateUp on this fragment.
     */
    internal fun startToCommonWebActivity(url: String?) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("load_data", url)
        intent.putExtra("title_name", "合同签署")
        mLauncher.launch(intent)
    }

    /**
     * This uses a plain startActivity, so returning from the preview leaves the current dialog
     * flow in place.
     */
    private fun startToPdfPreviewActivity(url: String) {
        val intent = Intent(requireContext(), PdfPreviewActivity::class.java)
        intent.putExtra("key_pdf_url", url)
        startActivity(intent)
    }
}
