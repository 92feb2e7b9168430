/*
 * Shows the driver's waybill-related messages as a paged, pull-to-refresh list and lets the driver
 * agree to or refuse each one. Clicks send a status update or, for an address change that needs a
 * supplementary agreement, start a contract-signing round trip through WayBillViewModel. Results
 * arrive on four shared flows collected in launchAndCollect. Each collector takes the newest
 * replayed value, then clears the replay cache. The fields waybillId, isReloadContractStatus and
 * mContractSignStatus carry state between the click, the flow collectors and the web-view result
 * callback.
 */
package cn.selsalia.driverclient.mine.message

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillMessageBinding
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.mine.message.bean.MessageInfo
import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.order.OrderDetailActivity
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

class WaybillMessageFragment : BaseFragment<FragmentWaybillMessageBinding>(),
    OnItemChildClickListener, OnItemClickListener {
    /**
     * Set in initView by casting the host activity, so this fragment only works inside
     * MessageListActivity; every loading indicator is shown and hidden through it.
     */
    private lateinit var mActivity: MessageListActivity
    private val mViewModel by viewModels<MessageViewModel>()
    private val mWaybillViewModel by viewModels<WayBillViewModel>()
    /**
     * Runs when the signing web page closes; only an OK result with the reload flag still set
     * re-runs agreeChangeAddress, and the flag is cleared first so a second OK does not repeat it.
     */
    private val mWebLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (isReloadContractStatus) {
                isReloadContractStatus = false
                agreeChangeAddress(waybillId!!)
            }
        }
    }

    //保存合同状态以供发起合同签署时使用
    private var mContractSignStatus: ContractSignStatus? = null

    //当前操作消息对应的运单ID
    private var waybillId: Int? = null

    //标记从签署页面返回时是否需要重新获取合同签约状态
    private var isReloadContractStatus: Boolean = false
    /**
     * Built on first use so the fragment itself can be registered as both the child-view and
     * whole-item click listener.
     */
    private val mAdapter: WaybillMessageAdapter by lazy {
        WaybillMessageAdapter().apply {
            setOnItemChildClickListener(this@WaybillMessageFragment)
            setOnItemClickListener(this@WaybillMessageFragment)
        }
    }

    //分页加载专用
    private var mCurrentPage: Int = 1
    /**
     * A page shorter than this is taken as the last page.
     */
    private var mPageSize: Int = 20

    override fun initView() {
        mActivity = requireActivity() as MessageListActivity
        binding.rvWaybillMsg.adapter = mAdapter
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        binding.srlRefresh.apply {
            //下拉刷新
            setOnRefreshListener {
                // A refresh always restarts from page 1, so the collector replaces the list
                // instead of appending to it.
                mCurrentPage = 1
                loadData()
            }
            //上拉加载
            setOnLoadMoreListener {
                // Load-more reuses mCurrentPage, which the collector has already advanced after
                // the previous full page.
                loadData()
            }
        }
    }

    /**
     * RecycleView-item点击监听回调
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val msg = adapter.getItem(position) as MessageInfo
        // -1 stands in when the message has no ext block, so the status update is still sent with
        // some id.
        val id = msg.ext?.id ?: -1
        // Kept in a field because the sign-status, URL and web-result handlers run later and read
        // it with !!.
        waybillId = msg.ext?.waybillId
        when (view.id) {
            R.id.btn_msg_refuse -> {
                // The dialog receives the message type and hands back the entered reason as it;
                // that reason is sent with status 2.
                RejectDialog(msg.ext?.type) {
                    val type = msg.ext?.type
                    val isChangeAddress = type != null && type == 4
                    if (isChangeAddress) {
                        //变更地址的拒绝需要传拒绝原因
                        updateWaybillStatus(id, it, 2)
                    } else {
                        updateWaybillStatus(id, it, 2)
                    }
                }.show(childFragmentManager)
            }
            R.id.btn_msg_agree -> {
                val type = msg.ext?.type
                //变更地址同意时需要特殊处理
                val isChangeAddress = type != null && type == 4
                if (isChangeAddress) {
                    // Both ext and supplementFlag must be present on address-change messages, or
                    // this line throws.
                    val supplementFlag = msg.ext!!.supplementFlag!!
                    if (supplementFlag) {//需要补充协议的特殊处理。
                        isReloadContractStatus = true
                        // The flag set just before is what lets a pending-signature status
                        // (contractSign 0) go on to request signing.
                        agreeChangeAddress(waybillId!!)
                    } else {
                        updateWaybillStatus(id, null, 1)
                    }
                } else {
                    updateWaybillStatus(id, null, 1)
                }
            }
        }
    }

    private fun loadData() {
        // Loading is hidden again by the message collector, whether the result succeeds or fails.
        mActivity.showLoading()
        //固定消息Type传1
        mViewModel.getListMessages(MessageRequestBody(1, mCurrentPage, mPageSize))
    }

    //提交确认或拒绝后台
    private fun updateWaybillStatus(id: Int, reason: String?, status: Int) {
        // Status 1 is sent on agree with no reason, and 2 on refuse with the dialog's reason.
        val body = WaybillStatusBody(id, reason, status)
        mActivity.showLoading()
        mWaybillViewModel.updateWaybillStatus(body)
    }

    //同意变更地址需要先调用签章接口
    private fun agreeChangeAddress(mWaybillId: Int) {
        // Only sends the request; whatever comes back is handled by the collectors in
        // launchAndCollect.
        mWaybillViewModel.signSupplementContract(mWaybillId)
    }

    private fun launchAndCollect() {
        val messageFlow = mViewModel.messageResponse
        // Tied to the view lifecycle, because it touches binding, which only exists while the view
        // does.
        viewLifecycleOwner.lifecycleScope.launch {
            messageFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    //优先取重放缓存中的最新结果
                    val msg = messageFlow.run {
                        if (replayCache.isNotEmpty()) {
                            replayCache.last()
                        } else {
                            it
                        }
                    }
                    //加载状态切换
                    mActivity.hideLoading()
                    // Ends whichever gesture started this load; a load from initView or a status
                    // update leaves the layout idle, so nothing is finished.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> {
                            binding.srlRefresh.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            binding.srlRefresh.finishLoadMore()
                        }
                        else -> {}
                    }

                    msg.handleResult({
                        val messageList = msg.data?.list ?: arrayListOf()
                        // An empty first page shows the empty view, while an empty later page
                        // falls through and keeps the rows already loaded.
                        if (messageList.isEmpty() && mCurrentPage == 1) {
                            binding.srlRefresh.setNoMoreData(true)
                            mAdapter.showEmptyView(requireContext(), "暂无相关消息")
                        } else {
                            val finMsg = arrayListOf<MessageInfo>()
                            // Pages after the first are appended to what the adapter already
                            // holds, and setList then replaces the whole list.
                            if (mCurrentPage > 1) finMsg.addAll(mAdapter.data)
                            finMsg.addAll(messageList)
                            // With a page size of 20, a full page 1 moves mCurrentPage to 2; if
                            // page 2 then returns 5 rows, 25 rows are shown, no-more-data is set
                            // and the page stays at 2.
                            if (messageList.size < mPageSize) {
                                binding.srlRefresh.setNoMoreData(true)
                            } else {
                                mCurrentPage++
                            }
                            mAdapter.setList(finMsg)
                        }
                    })
                    // Clearing the cache keeps this result from being delivered again when
                    // collection restarts after the fragment is stopped and started.
                    if (messageFlow.replayCache.isNotEmpty()) messageFlow.resetReplayCache()
                }
        }

        val statusFlow = mWaybillViewModel.updateWaybillStatus
        // These collectors use the fragment's own lifecycle rather than the view's; they are still
        // active only while the fragment is at least STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                statusFlow.collect {
                    val updateResult = statusFlow.run {
                        if (replayCache.isNotEmpty()) replayCache.last() else it
                    }
                    mActivity.hideLoading()
                    updateResult.handleResult({
                        // A successful agree or refuse reloads from page 1 so the list shows the
                        // new state.
                        mCurrentPage = 1
                        loadData()
                    })
                    if (statusFlow.replayCache.isNotEmpty()) statusFlow.resetReplayCache()
                }
            }
        }

        val signStatusFlow = mWaybillViewModel.driverChangeAddressSignStatus
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                signStatusFlow.collect {
                    val contractStatusResult = signStatusFlow.run {
                        if (replayCache.isNotEmpty()) {
                            replayCache.last()
                        } else {
                            it
                        }
                    }
                    //加载状态切换
                    mActivity.hideLoading()
                    contractStatusResult.handleResult({
                        mContractSignStatus = contractStatusResult.data
                        // The contractSign codes are handled as 0 pending, 1 signed, 2 failed and
                        // 3 unsigned, as the comments below state; any other value or null does
                        // nothing.
                        when (mContractSignStatus?.contractSign) {
                            //待签署
                            0 -> {
                                // Signing is only requested when the driver has just agreed or
                                // come back from the web page, not on every status result.
                                if (isReloadContractStatus) showDriverChangAddressDialog()
                            }
                            //已签署
                            1 -> {
                                showShortToast("合同已签署")
                                mCurrentPage = 1
                                loadData()
                            }
                            //签署失败，刷新列表签署状态
                            2 -> {
                                showShortToast("合同签署失败")
                                mCurrentPage = 1
                                loadData()
                            }
                            //未签署
                            3 -> {
                                // An unsigned contract triggers the supplementary-contract request
                                // again, using the waybill id stored by the click.
                                agreeChangeAddress(waybillId!!)
                            }
                        }
                    })
                    if (signStatusFlow.replayCache.isNotEmpty()) signStatusFlow.resetReplayCache()
                }
            }
        }

        val urlFlow = mWaybillViewModel.driverChangeAddresstUrl
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                urlFlow.collect {
                    val urlFlowResult = urlFlow.run {
                        if (replayCache.isNotEmpty()) {
                            replayCache.last()
                        } else {
                            it
                        }
                    }
                    urlFlowResult.handleResult({
                        // Set before opening the page so the web result callback knows to re-check
                        // the signing status on return.
                        isReloadContractStatus = true
                        // A null URL becomes an empty string, and the web view is still opened.
                        enterWebActivity(urlFlowResult.data ?: "")
                    })
                    if (urlFlow.replayCache.isNotEmpty()) {
                        urlFlow.resetReplayCache()
                    }
                }
            }
        }
    }

    /**
     * RecycleView-item点击监听回调
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val msg = adapter.getItem(position) as MessageInfo
        // Only messages with this tag open a screen; clicks on other tags are ignored.
        when (msg.tag) {
            "MT_053" -> {
                //点击跳转订单详情
                val orderInfo = OrderInfo().apply { id = msg.ext?.orderId }
                val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                intent.putExtra("key_order_info", orderInfo)
                startActivity(intent)
            }
        }
    }

    //发起司机变更地址合同签约
    private fun showDriverChangAddressDialog() {
        takeChangeAddressSign()
    }

    private fun takeChangeAddressSign() {
        // An empty id is sent when no sign status has been received yet or it carries no
        // contractId.
        val agreementId = mContractSignStatus?.contractId ?: ""
        mWaybillViewModel.signSupplement(agreementId, waybillId!!)
    }

    //跳转webActivity
    private fun enterWebActivity(url: String) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("load_data", url)
        // Launched through mWebLauncher so the fragment receives the page's result code when it
        // closes.
        mWebLauncher.launch(intent)
    }

}
