package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class BindFailFragment : BaseFragment<FragmentBindDriverBinding>(), OnItemChildClickListener {
    private lateinit var mActivity: CarLeaderActivity

    private val mViewModel: CarViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mAdapter: BindDriverAdapter by lazy {
        BindDriverAdapter(3).apply {
            setOnItemChildClickListener(this@BindFailFragment)
        }
    }

    /**
     * Returning from the contract page opened through this launcher leaves this screen.
     */
    private val mLauncher = registerActivityResult {
        findNavController().navigateUp()
    }

    private var mCurrentPage = 1
    private var mPageSize = 20

    private var mBandingDriverInfo: BandingDriverInfo? = null

    override fun initView() {
        // The host must be a CarLeaderActivity, or this cast throws.
        mActivity = requireActivity() as CarLeaderActivity

        binding.rvBindDriver.adapter = mAdapter

        // Collectors are started before the first load so its result is received. They use
        // viewLifecycleOwner and are cancelled with the view.
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        binding.apply {
            srlRefresh.setOnRefreshListener {
                // A pull-to-refresh restarts at page 1. Load-more reuses mCurrentPage, which the
                // collector has already advanced after the last full page.
                mCurrentPage = 1
                loadData()
            }

            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row is kept because the invite calls read its ids once the auth-status reply
        // arrives and the user picks a dialog button.
        mBandingDriverInfo = (adapter.getItem(position) as BandingDriverInfo)
        // The auth-status reply picks the dialog: status 1 shows the auto-sign dialog, and any
        // other value shows the manual-sign dialog.
        getAuthStatus()
    }

    private fun inviteAgain() {
        // Both ids come from the last tapped row. They are null if no row has been tapped.
        BindBody(
            driverId = mBandingDriverInfo?.driverId,
            captainDriverDeviceId = mBandingDriverInfo?.id
        ).apply {
            // Every showLoading here is matched by hideLoading in the collector that handles the
            // result.
            mActivity.showLoading()
            mViewModel.carCaptainAgainInvite(this)
        }
    }

    private fun autoInviteAgain() {
        BindBody(
            driverId = mBandingDriverInfo?.driverId,
            captainDriverDeviceId = mBandingDriverInfo?.id
        ).apply {
            mActivity.showLoading()
            mViewModel.autoCarCaptainAgainInvite(this)
        }
    }

    internal fun loadData() {
        // Type 3 matches the value passed to BindDriverAdapter.
        mActivity.showLoading()
        mViewModel.queryBandingDriverInfo(
            type = 3,
            pageNum = mCurrentPage,
            pageSize = mPageSize
        )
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
        mViewModel.apply {
            val containSuccess = bandingDriverInfoResponse
            viewLifecycleOwner.lifecycleScope.launch {
                containSuccess.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        // Values still held in the replay cache are read from there and cleared
                        // once handled, so when the view drops below STARTED and comes back,
                        // flowWithLifecycle resubscribes without handling the same result again.
                        if (containSuccess.replayCache.isNotEmpty()) {
                            containSuccess.replayCache.last()?.apply {
                                mActivity.hideLoading()

                                // Only the spinner of the gesture that triggered the load is
                                // finished. Loads from initView or after an invite run in neither
                                // state.
                                when (binding.srlRefresh.state) {
                                    RefreshState.Refreshing -> {
                                        binding.srlRefresh.finishRefresh()
                                    }
                                    RefreshState.Loading -> {
                                        binding.srlRefresh.finishLoadMore()
                                    }
                                    else -> {

                                    }
                                }

                                handleResult(this, (suc@{
                                    val listCache = arrayListOf<BandingDriverInfo>()
                                    val list = data?.list ?: emptyList()
                                    // An empty first page shows the empty view. An empty later
                                    // page falls through to the else branch, adds nothing and
                                    // turns off load-more.
                                    if (list.isEmpty() && mCurrentPage == 1) {
                                        binding.srlRefresh.setNoMoreData(true)
                                        mAdapter.showEmptyView(
                                            requireContext(),
                                            "暂时没有绑定失败的司机"
                                        )
                                    } else {
                                        // Later pages append to the rows already shown. Page 1
                                        // replaces them, which also drops rows left over from
                                        // before a refresh.
                                        if (mCurrentPage > 1) {
                                            listCache.addAll(mAdapter.data)
                                        }
                                        listCache.addAll(list)

                                        // A short page is the last one. The page number only
                                        // advances on a full page: 20 of 20 items moves to page 2,
                                        // while 7 items stops load-more and keeps the page.
                                        if (list.size < mPageSize) {
                                            binding.srlRefresh.setNoMoreData(true)
                                        } else {
                                            mCurrentPage++
                                        }
                                        mAdapter.setList(listCache)
                                    }
                                }))

                                // Clearing after handling means a later resubscription only sees
                                // new results.
                                containSuccess.resetReplayCache()
                            }
                        } else {
                            // With an empty replay cache, the emitted value itself is handled.
                            it?.apply {
                                mActivity.hideLoading()

                                when (binding.srlRefresh.state) {
                                    RefreshState.Refreshing -> {
                                        binding.srlRefresh.finishRefresh()
                                    }
                                    RefreshState.Loading -> {
                                        binding.srlRefresh.finishLoadMore()
                                    }
                                    else -> {

                                    }
                                }

                                handleResult(this, (suc@{
                                    val listCache = arrayListOf<BandingDriverInfo>()
                                    val list = data?.list ?: emptyList()
                                    if (list.isEmpty() && mCurrentPage == 1) {
                                        binding.srlRefresh.setNoMoreData(true)
                                        mAdapter.showEmptyView(
                                            requireContext(),
                                            "暂时没有绑定失败的司机"
                                        )
                                    } else {
                                        if (mCurrentPage > 1) {
                                            listCache.addAll(mAdapter.data)
                                        }
                                        listCache.addAll(list)

                                        if (list.size < mPageSize) {
                                            binding.srlRefresh.setNoMoreData(true)
                                        } else {
                                            mCurrentPage++
                                        }
                                        mAdapter.setList(listCache)
                                    }
                                }))
                            }
                        }
                    }
            }

            val captainInviteAgainUrl = captainInviteAgainUrl
            viewLifecycleOwner.lifecycleScope.launch {
                captainInviteAgainUrl.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        if (captainInviteAgainUrl.replayCache.isNotEmpty()) {
                            captainInviteAgainUrl.replayCache.last()?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    // The contract page is opened through mLauncher, so coming
                                    // back from it navigates up.
                                    startToCommonWebActivity(this.data)
                                }))

                                captainInviteAgainUrl.resetReplayCache()

                            }
                        } else {
                            it?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    startToCommonWebActivity(this.data)
                                }))
                            }
                        }
                    }
            }

            val captainInviteAgain = captainInviteAgain
            viewLifecycleOwner.lifecycleScope.launch {
                captainInviteAgain.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        if (captainInviteAgain.replayCache.isNotEmpty()) {
                            captainInviteAgain.replayCache.last()?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    showShortToast("邀请已发送给司机，待司机确认")
                                    // After a successful invite the list reloads from page 1, so
                                    // the changed row is refreshed.
                                    mCurrentPage = 1
                                    loadData()
                                }))

                                captainInviteAgain.resetReplayCache()

                            }
                        } else {
                            it?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    showShortToast("邀请已发送给司机，待司机确认")
                                    mCurrentPage = 1
                                    loadData()
                                }))
                            }
                        }
                    }
            }
        }

        mCommonViewModel.apply {
            val authStatus = authStatus
            viewLifecycleOwner.lifecycleScope.launch {
                authStatus.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        if (authStatus.replayCache.isNotEmpty()) {
                            authStatus.replayCache.last()?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    data?.apply {
                                        when (status) {
                                            1 -> { // 已开通自动签
                                                showCaptainAutoSignDialog()
                                            }
                                            else -> { // 未开通，手动签
                                                showCaptainSignDialog()
                                            }
                                        }
                                    }
                                }))

                                authStatus.resetReplayCache()
                            }
                        } else {
                            it?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    data?.apply {
                                        when (status) {
                                            1 -> { // 已开通自动签
                                                showCaptainAutoSignDialog()
                                            }
                                            else -> { // 未开通，手动签
                                                showCaptainSignDialog()
                                            }
                                        }
                                    }
                                }))
                            }
                        }
                    }
            }

            val autoSignUrl = autoSignUrl
            viewLifecycleOwner.lifecycleScope.launch {
                autoSignUrl.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        if (autoSignUrl.replayCache.isNotEmpty()) {
                            autoSignUrl.replayCache.last()?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    val url = data
                                    // The authorization page is started without mLauncher, so
                                    // coming back from it keeps this screen.
                                    Intent(requireContext(), CommonWebViewActivity::class.java).apply {
                                        putExtra("load_data", url)
                                        startActivity(this)
                                    }
                                }))

                                autoSignUrl.resetReplayCache()
                            }
                        } else {
                            it?.apply {
                                mActivity.hideLoading()

                                handleResult(this, (suc@{
                                    val url = data
                                    Intent(requireContext(), CommonWebViewActivity::class.java).apply {
                                        putExtra("load_data", url)
                                        startActivity(this)
                                    }
                                }))
                            }
                        }
                    }
            }
        }
    }

    internal fun startToCommonWebActivity(webUrl: String?) {
        Intent(requireContext(), CommonWebViewActivity::class.java).apply {
            putExtra("load_data", webUrl)
            putExtra("title_name", "合同签署")
            mLauncher.launch(this)
        }
    }

    private fun startToPdfPreviewActivity(pdfUrl: String?) {
        Intent(requireContext(), PdfPreviewActivity::class.java).apply {
            putExtra("key_pdf_url", pdfUrl)
            startActivity(this)
        }
    }

    /**
     * Left button starts the auto-sign authorization, and right button sends a manual re-invite.
     */
    internal fun showCaptainSignDialog() {
        CommonDialog(title = "签署提示",
            content = "该司机加入车队后，承接的车队长运单将由车队长代为收款，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。",
            isSingleBtn = false,
            positiveBtnText = "去授权自动签",
            negativeButtonText = "手动签署",
            positiveCallback = {
                beforeAuthSign()
            },
            cancelCallback = {
                inviteAgain()
            },
            gravity = Gravity.START).show(childFragmentManager)
    }

    /**
     * The link previews the host activity's contractUrl. The only button sends the auto-sign
     * re-invite.
     */
    internal fun showCaptainAutoSignDialog() {
        val msg = getClickSpanBuilder(
            content = "该司机加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。\n\n" + "点击预览",
            colorSpanContent = "《车队绑定协议》",
            clickEvent = {
                startToPdfPreviewActivity(mActivity.contractUrl)
            }
        )
        CommonDialog(title = "绑定须知",
            content = msg,
            isSingleBtn = false,
            positiveBtnText = "确认签署",
            positiveCallback = {
                autoInviteAgain()
            },
            gravity = Gravity.START
        ).show(childFragmentManager)
    }
}
