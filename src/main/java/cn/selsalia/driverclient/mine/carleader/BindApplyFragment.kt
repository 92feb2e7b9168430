/*
 * Shows a paged list of pending driver binding requests for the fleet leader, who can agree to or
 * reject each one. A row's button stores the clicked item in mBandingDriverInfo. Agreeing first
 * queries the auto-sign status, and ShowSignDialogAction then opens one of two dialogs. These lead
 * to agreeApply, which yields a signing URL, to autoAgreeApply, or to beforeAuthSign. Each request
 * shows the host activity's loading indicator and each collector hides it. Result handling is
 * passed to action classes that receive this fragment, which is why several members are internal.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 待审核
 */
class BindApplyFragment : BaseFragment<FragmentBindDriverBinding>(), OnItemChildClickListener {

    /**
     * viewModels() scopes both view models to this fragment, so their state lives only as long as
     * it does.
     */
    private val mViewModel: CarViewModel by viewModels()

    /**
     * Assigned in initView by casting; hosting this fragment in another activity throws
     * ClassCastException there.
     */
    internal lateinit var mActivity: CarLeaderActivity

    internal lateinit var mCarLeaderFragment: CarLeaderFragment

    //自动签
    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * Read later from dialog callbacks, so clicking another row before confirming changes which
     * request is agreed or rejected.
     */
    private lateinit var mBandingDriverInfo: BandingDriverInfo

    /**
     * The resulting authorization URL arrives on autoSignUrl and is handled by OpenWebPageAction.
     */
    private fun beforeAuthSign() {
        mActivity.showLoading()
        mCommonViewModel.beforeAuthSign()
    }

    /**
     * The casts come first because the listeners and collectors use mActivity, and collection
     * starts before loadData sends the first query.
     */
    override fun initView() {
        mActivity = requireActivity() as CarLeaderActivity
        mCarLeaderFragment = requireParentFragment() as CarLeaderFragment
        binding.rvBindDriver.adapter = mAdapter
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        // Refresh resets to page 1, while this load-more listener leaves mCurrentPage unchanged
        // and just queries it again.
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }

        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * The view is cast to Button and its label picks the action, so a non-Button child throws and
     * a label matching neither case does nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mBandingDriverInfo = adapter.getItem(position) as BandingDriverInfo
        when ((view as Button).text) {
            "同意绑定" -> {
                getAuthStatus()
            }
            "拒绝绑定" -> {
                // The reason entered in RejectDialog becomes refuseReason, with agree set to
                // false.
                RejectDialog(okClickListener = {
                    rejectApply(BindBody(false, driverId = mBandingDriverInfo.driverId, id = mBandingDriverInfo.id, refuseReason = it))
                }).show(childFragmentManager)
            }
        }
    }

    /**
     * The first argument is fixed and paging comes only from mCurrentPage and mPageSize.
     */
    internal fun loadData() {
        mActivity.showLoading()
        mViewModel.queryBandingDriverInfo(1, mCurrentPage, mPageSize)
    }

    private fun getAuthStatus() {
        mActivity.showLoading()
        mCommonViewModel.getAuthStatus_2()
    }

    /**
     * 同意绑定
     */
    //同意申请绑定
    private fun agreeApply() {
        // Manual signing: the response comes back on agreeApplyUrl and opens the contract signing
        // page.
        mActivity.showLoading()
        mViewModel.agreeApply(BindBody(
                agree = true,
                driverId = mBandingDriverInfo.driverId,
                id = mBandingDriverInfo.id,
        ))
    }

    /**
     * Auto-sign path: the response comes back on autoAgreeApply and only reloads the list.
     */
    private fun autoAgreeApply() {
        mActivity.showLoading()
        mViewModel.autoAgreeApply(BindBody(
                agree = true,
                driverId = mBandingDriverInfo.driverId,
                id = mBandingDriverInfo.id,
        ))
    }

    /**
     * 拒绝绑定
     */
    private fun rejectApply(bindBody: BindBody) {
        mActivity.showLoading()
        mViewModel.rejectApply(bindBody)
    }

    private fun launchAndCollect() {
        // Both refresh and load-more are finished whichever one started the request.
        mViewModel.bandingDriverInfoResponse.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            binding.srlRefresh.finishRefresh()
            binding.srlRefresh.finishLoadMore()
            // Page 1 replaces the list and later pages append; a short page ends load-more.
            it.handleResult(BindApplyShowDriverPageAction(this@BindApplyFragment, it))
        }

        //同意绑定 去授权
        mViewModel.agreeApplyUrl.launchAndCollectInFragment(this) {
            // The signing link is opened through startToCommonWebActivity, whose return then
            // triggers mLauncher.
            mActivity.hideLoading()
            it.handleResult(BindApplyOpenSigningPageAction(this@BindApplyFragment, it))
        }
        //同意绑定
        mViewModel.autoAgreeApply.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            it.handleResult(BindApplyReloadAfterAgreeAction(this@BindApplyFragment))
        }

        //拒绝或取消绑定
        mViewModel.rejectApply.launchAndCollectInFragment(this) {
            // Rejections from RejectDialog land here and trigger a reload.
            mActivity.hideLoading()
            it.handleResult(BindApplyReloadAfterRejectAction(this@BindApplyFragment))
        }

        //自动签署
        mCommonViewModel.authStatus.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            // If auto-sign is already authorised (status 1), the binding dialog goes straight to
            // autoAgreeApply. Any other status shows the dialog offering authorisation or manual
            // signing.
            it.handleResult(ShowSignDialogAction(it, this@BindApplyFragment))
        }

        mCommonViewModel.autoSignUrl.launchAndCollectInFragment(this) {
            mActivity.hideLoading()
            it.handleResult(OpenWebPageAction(this@BindApplyFragment, it))
        }
    }

    /**
     * 跳转公共webView
     */
    internal fun startToCommonWebActivity(link: String?) {
        // Launched through mLauncher rather than startActivity so that returning from the signing
        // page runs its callback.
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("load_data", link)
        intent.putExtra("title_name", "合同签署")
        mLauncher.launch(intent)
    }

    /**
     * 跳转pdf页面
     */
    private fun startToPdfPreviewActivity(url: String) {
        val intent = Intent(requireContext(), PdfPreviewActivity::class.java)
        intent.putExtra("key_pdf_url", url)
        startActivity(intent)
    }

    /**
     * The positive button starts auto-sign authorization, and the negative button falls back to
     * manual agreeApply.
     */
    internal fun showCaptainSignDialog() {
        CommonDialog(
                title = "签署提示",
                content = "该司机加入车队后，承接的车队长运单将由车队长代为收款，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。",
                isSingleBtn = false,
                positiveBtnText = "去授权自动签",
                negativeButtonText = "手动签署",
                positiveCallback = {
                    beforeAuthSign()
                },
                cancelCallback = { agreeApply() },
                gravity = Gravity.START
        ).show(childFragmentManager)
    }

    internal fun showCaptainAutoSignDialog() {
        // The clickable span opens the contract PDF from mActivity.contractUrl, and confirming
        // calls autoAgreeApply for the stored item.
        val content = getClickSpanBuilder("该司机加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。\n\n点击预览", "《车队绑定协议》") {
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
                    autoAgreeApply()
                }
                .showOnFragment(this)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts; its callback
     * navigates up.
     */
    private val mLauncher = registerActivityResult {
        findNavController().navigateUp()
    }

    /**
     * Lazy, so the adapter is built on its first use in initView; child clicks route to
     * onItemChildClick.
     */
    internal val mAdapter: BindDriverAdapter by lazy {
        BindDriverAdapter(1).apply {
            setOnItemChildClickListener(this@BindApplyFragment)
        }
    }

    /**
     * Page counter shared with the result actions; page 1 means a fresh list, e.g. pages of
     * mPageSize 20 rows.
     */
    internal var mCurrentPage: Int = 1
    internal var mPageSize: Int = 20
}
