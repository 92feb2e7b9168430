/*
 * Shows a paged list of unbind requests for a car leader and lets the leader accept or refuse each
 * one. initView wires the adapter and pull listeners, launches two lifecycle-bound collectors,
 * then requests page one. Each request shows the activity's loading indicator, and its result
 * comes back through a view model flow rather than a return value. The list collector merges
 * pages, decides whether more data exists and updates tab 2's red dot. The unbind collector
 * reloads from page one. mCurrentPage is shared by the refresh, load-more and collector code and
 * only advances after a full page arrives.
 */
package cn.selsalia.driverclient.mine.carleader

import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.view.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * description: 解绑申请的司机列表
 */
class BindRemoveApplyFragment : BaseFragment<FragmentBindDriverBinding>(),
    OnItemChildClickListener {

    /**
     * Assigned in initView by casting the host activity, so this fragment must be hosted by
     * CarLeaderActivity. It drives the loading indicator for every request.
     */
    internal lateinit var mActivity: CarLeaderActivity
    /**
     * Taken from the parent fragment and used only to toggle the tab 2 red dot.
     */
    internal lateinit var mCarLeaderFragment: CarLeaderFragment
    private val mViewModel: CarViewModel by viewModels()
    /**
     * The same number 4 is passed to queryBandingDriverInfo in loadData.
     */
    internal val mAdapter: BindDriverAdapter by lazy {
        BindDriverAdapter(4).apply {
            setOnItemChildClickListener(this@BindRemoveApplyFragment)
        }
    }

    /**
     * The next page to request. It is reset to 1 on refresh and after an unbind, and advanced by
     * the collector only when a full page arrives.
     */
    internal var mCurrentPage = 1
    /**
     * A response with fewer rows than this marks the end of the data.
     */
    internal var mPageSize = 20

    override fun initView() {
        mActivity = requireActivity() as CarLeaderActivity
        mCarLeaderFragment = requireParentFragment() as CarLeaderFragment
        binding.rvBindDriver.adapter = mAdapter
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        // Load-more leaves mCurrentPage alone and relies on the collector having already advanced
        // it. After page 1 returns 20 rows, the page becomes 2, so load-more asks for page 2.
        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as BandingDriverInfo
        // The action is picked by the button's label, so these strings must match the item layout
        // text. Every clickable child must be a Button, or the cast fails.
        when ((view as Button).text) {
            "拒绝解绑" -> {
                // A refusal sends false together with the reason typed into the dialog.
                RejectDialog(okClickListener = { reason ->
                    val body =
                        BindBody(false, driverId = item.driverId, id = item.id, refuseReason = reason)
                    handleUnbind(body)
                }).show(childFragmentManager)
            }

            "同意解绑" -> {
                // An acceptance asks for confirmation first, then sends true with no reason.
                CommonDialog("解绑提示",
                    "是否确认与该司机解除绑定关系？",
                    false,
                    positiveCallback = {
                        val body = BindBody(true, driverId = item.driverId, id = item.id)
                        handleUnbind(body)
                    },
                    gravity = Gravity.START).show(childFragmentManager)
            }
        }
    }

    internal fun loadData() {
        mActivity.showLoading()
        mViewModel.queryBandingDriverInfo(4, mCurrentPage, mPageSize)
    }

    internal fun handleUnbind(body: BindBody) {
        mActivity.showLoading()
        mViewModel.captainHandleUnBind(body)
    }

    private fun launchAndCollect() {
        val bandingDriverInfoResponse = mViewModel.bandingDriverInfoResponse
        viewLifecycleOwner.lifecycleScope.launch {
            bandingDriverInfoResponse
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    // A cached result takes precedence over the emitted one and is cleared afterwards
                    val cached = bandingDriverInfoResponse.replayCache.isNotEmpty()
                    val result = if (cached) bandingDriverInfoResponse.replayCache.last() else value
                    mActivity.hideLoading()
                    // Ends whichever pull gesture started the request, so the spinner stops before
                    // the result is examined.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                        RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                        else -> {}
                    }

                    result.handleResult({
                        // Tab 2's red dot is shown while this page returned at least one item,
                        // or an empty later page leaves earlier rows listed.
                        mCarLeaderFragment.showTabRedDot(2,
                            result.data?.list.isNullOrEmpty().not() || (mCurrentPage > 1 && mAdapter.data.isNotEmpty()))

                        val list = mutableListOf<BandingDriverInfo>()
                        val data = result.data?.list ?: emptyList()
                        // An empty first page shows the empty view and blocks further load-more.
                        if (data.isEmpty() && mCurrentPage == 1) {
                            binding.srlRefresh.setNoMoreData(true)
                            mAdapter.showEmptyView(requireContext(), "暂时没有解绑申请的司机")
                        } else {
                            // Later pages keep the rows already shown and append the new ones.
                            // Page 1 replaces the list.
                            if (mCurrentPage > 1) list.addAll(mAdapter.data)

                            list.addAll(data)

                            // Example with a page size of 20: page 2 returning 7 rows shows 27
                            // rows, sets no-more-data and keeps mCurrentPage at 2. A full 20 rows
                            // moves it to 3.
                            if (data.size < mPageSize) {
                                binding.srlRefresh.setNoMoreData(true)
                            } else {
                                mCurrentPage++
                            }
                            mAdapter.setList(list)
                        }
                    })
                    // Clearing the replay cache after handling stops a restarted collection from
                    // receiving this same result a second time.
                    if (cached) bandingDriverInfoResponse.resetReplayCache()
                }
        }

        val captainHandleUnbindResult = mViewModel.captainHandleUnbindResult
        viewLifecycleOwner.lifecycleScope.launch {
            captainHandleUnbindResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    val cached = captainHandleUnbindResult.replayCache.isNotEmpty()
                    val result = if (cached) captainHandleUnbindResult.replayCache.last() else value
                    // Hides the loading shown by handleUnbind. loadData shows it again if the
                    // block passed to handleResult runs.
                    mActivity.hideLoading()
                    // Reloads from page one after the unbind call is handled.
                    result.handleResult({ mCurrentPage = 1; loadData() })
                    if (cached) captainHandleUnbindResult.resetReplayCache()
                }
        }
    }
}
