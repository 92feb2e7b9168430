package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.order.adapter.GoodsSourceListAdapter
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 货源列表
 */
class GoodsSourceListFragment : BaseFragment<FragmentWaybillListBinding>(), OnItemClickListener {

    override val TAG = "wxm"

    private lateinit var mViewModel: WayBillViewModel
    private val mCommonViewModel: CommonViewModel by viewModels()
    private lateinit var mParentFragment: GoodsSourceFragment
    internal var mHomeActivity: HomePageActivity? = null // 首页Activity
    /**
     * Registered as a property initializer so it exists before the fragment starts. On RESULT_OK
     * from the detail screen it reloads from the first page.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK){
            resetPage()
            // A short page earlier may have switched load-more off, so it is switched back on
            // before reloading.
            binding.srlRefresh.setNoMoreData(false)
            requestData()
        }
    }

    /**
     * Built lazily on first access in initView, with this fragment registered as the item click
     * handler.
     */
    internal val mAdapter: GoodsSourceListAdapter by lazy {
        GoodsSourceListAdapter().apply {
            setOnItemClickListener(this@GoodsSourceListFragment)
        }
    }
    /**
     * Holds the page number of the next request; it only advances after a full page arrives, so a
     * short page leaves it unchanged.
     */
    internal var mCurrentPage = 1 // 当前页码
    internal var mPageSize = 20 // 每页数量

    override fun initView() {
        // The casts throw unless the fragment is hosted by HomePageActivity and nested inside a
        // GoodsSourceFragment, because requestData reads its filters and location from those two
        // parents.
        mHomeActivity = requireActivity() as HomePageActivity
        mParentFragment = requireParentFragment() as GoodsSourceFragment
        // mViewModel must be assigned before launchAndCollect reads its orderList flow, which is
        // why the collector is started last in initView.
        mViewModel = getFragmentViewModel(WayBillViewModel::class.java)
        binding.apply {
            mAdapter.setTrunkModelList(mCommonViewModel.trunkModelList)
            rvWaybillList.adapter = mAdapter
            // Pull-to-refresh restarts from page 1, while load-more reuses whatever page number
            // the last full page left behind.
            srlRefresh.setOnRefreshListener {
                resetPage()
                requestData()
            }
            srlRefresh.setOnLoadMoreListener {
                requestData()
            }
        }
        launchAndCollect()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as OrderInfo
        startWaybillDetailActivity(data)
    }

    private fun startWaybillDetailActivity(data: OrderInfo) {
        val intent = Intent(requireContext(), OrderDetailActivity::class.java)
        intent.putExtra("key_order_info", data as Serializable)
        mLauncher.launch(intent)
    }

    /**
     * 重置页码
     */
    fun resetPage(){
        mCurrentPage = 1
    }

    override fun requestData() {
        mHomeActivity?.showLoading()
        // An empty search string is sent as null, so an empty box and no search behave alike.
        val searchContent = if (mParentFragment.searchContent?.isNotEmpty() == true) {
            mParentFragment.searchContent
        } else {
            null
        }
        // Both coordinates are null when the activity or its map location is missing, and are
        // passed on as null.
        val currentLat = mHomeActivity?.mapLocation?.latitude
        val currentLng = mHomeActivity?.mapLocation?.longitude
        mViewModel.getOrderList(
            mCurrentPage,
            mPageSize,
            mParentFragment.startAddress,
            mParentFragment.endAddress,
            mParentFragment.goodsName,
            mParentFragment.needCarLengthList,
            mParentFragment.needModelList,
            searchContent,
            currentLat,
            currentLng
        )
    }

    private fun launchAndCollect() {
        val orderList = mViewModel.orderList
        // The view lifecycle scope cancels collection when the view is destroyed, and
        // flowWithLifecycle collects only while the view is at least STARTED, restarting each time
        // it returns there.
        viewLifecycleOwner.lifecycleScope.launch {
            orderList.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // When the flow keeps a replay cache, its newest entry is used and the cache
                    // is cleared afterwards, so a restart of collection after the view comes back
                    // to STARTED does not deliver the same page again and append it twice.
                    if (orderList.replayCache.isNotEmpty()) {
                        val result = orderList.replayCache.last()
                        mHomeActivity?.hideLoading()
                        // Whichever indicator is running is stopped before the result is handled,
                        // so the spinner ends even when the block passed to handleResult does not
                        // touch the list.
                        when (binding.srlRefresh.state) {
                            RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                            RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                            else -> {}
                        }
                        binding.apply {
                            result.handleResult({
                                val resultData = mutableListOf<OrderInfo>()
                                val list = result.data?.list ?: listOf()
                                // An empty first page shows the empty view and turns load-more
                                // off; an empty later page falls through and only stops further
                                // loading.
                                if (list.isEmpty() && mCurrentPage == 1) {
                                    srlRefresh.setNoMoreData(true)
                                    mAdapter.showEmptyView(requireContext(), "暂无相关订单")
                                } else {
                                    if (mCurrentPage > 1) { // 不是第一页，则把原始数据添加进数参
                                        resultData.addAll(mAdapter.data)
                                    }
                                    resultData.addAll(list)
                                    // With page size 20, a first page of 20 shows 20 items and
                                    // sets the page to 2; a second page of 7 is appended for 27
                                    // items, turns load-more off and keeps the page at 2.
                                    if (list.size < mPageSize) {
                                        srlRefresh.setNoMoreData(true)
                                    } else {
                                        mCurrentPage += 1
                                    }
                                    mAdapter.setList(resultData)
                                }
                            })
                        }
                        // Clearing after use keeps the next collection from seeing this stale
                        // value in the replay cache.
                        orderList.resetReplayCache()
                    } else {
                        // With no replay cache, the emitted value is used directly and nothing
                        // needs clearing.
                        val result = it
                        mHomeActivity?.hideLoading()
                        when (binding.srlRefresh.state) {
                            RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                            RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                            else -> {}
                        }
                        binding.apply {
                            result.handleResult({
                                val resultData = mutableListOf<OrderInfo>()
                                val list = result.data?.list ?: listOf()
                                // The same rules apply here: an empty first page shows the empty
                                // view, and later pages are appended to what the adapter already
                                // holds.
                                if (list.isEmpty() && mCurrentPage == 1) {
                                    srlRefresh.setNoMoreData(true)
                                    mAdapter.showEmptyView(requireContext(), "暂无相关订单")
                                } else {
                                    if (mCurrentPage > 1) { // 不是第一页，则把原始数据添加进数参
                                        resultData.addAll(mAdapter.data)
                                    }
                                    resultData.addAll(list)
                                    // A page shorter than mPageSize is taken as the last one and
                                    // ends load-more; a full page moves mCurrentPage on to the
                                    // next page.
                                    if (list.size < mPageSize) {
                                        srlRefresh.setNoMoreData(true)
                                    } else {
                                        mCurrentPage += 1
                                    }
                                    mAdapter.setList(resultData)
                                }
                            })
                        }
                    }
                }
        }
    }
}
