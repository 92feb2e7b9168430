/*
 * Shows the driver's frequent routes as a paged list with pull-to-refresh, load-more, add and
 * delete. Taps and callbacks call loadData or deleteRoute, which show a loading indicator and pass
 * the request to RouteViewModel. Results come back on two flows that are collected only while the
 * activity is STARTED. Each result hides the indicator, stops the refresh layout's spinner and
 * updates the adapter or the empty view. mCurrentPage is shared state: it is set to 1 on refresh
 * and after a delete, and moves forward only when a full page arrives.
 */
package cn.selsalia.driverclient.mine.route

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityMyRouteBinding
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * 我的常跑路线列表
 */
class MyRouteActivity : BaseActivity<ActivityMyRouteBinding>(), OnItemChildClickListener {

    /**
     * Page number for the next request; it starts at 1 and is advanced by the route collector
     * after a full page.
     */
    private var mCurrentPage = 1

    /**
     * Number of routes asked for per page; the collector also uses it to tell whether the last
     * page has been reached.
     */
    private var mPageSize = 20

    private val mViewModel: RouteViewModel by viewModels()

    /**
     * Reloads only when the add screen returns RESULT_OK, using mCurrentPage as it stands; a
     * cancelled return changes nothing.
     */
    private val mLauncher = registerActivityResult(this) { result ->
        if (result.resultCode == RESULT_OK) {
            loadData()
        }
    }

    private val mAdapter: RouteListAdapter by lazy {
        RouteListAdapter().apply {
            // Sends child-view clicks in each row to onItemChildClick below.
            setOnItemChildClickListener(this@MyRouteActivity)
        }
    }

    /**
     * The collectors are set up before the first page is requested.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.adapter = mAdapter
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.srlRefresh.setOnRefreshListener {
            resetPage()
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener { loadData() }
        binding.btnAddNow.setOnClickListener {         //新增常跑路线
            mLauncher.launch(Intent(this, AddRouteActivity::class.java))
        }
        binding.btnAdd.setOnClickListener {
            // Only one route is allowed, so the add button is refused while the adapter holds any
            // item.
            if(mAdapter.data.isNotEmpty()){
                showShortToast("常跑路线最多添加一条，您已达到限制，请删除后添加新的常跑路线")
                return@setOnClickListener
            }
            mLauncher.launch(Intent(this, AddRouteActivity::class.java))
        }
    }

    /**
     * 重置分页
     */
    private fun resetPage() {
        mCurrentPage = 1
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        showLoading()
        mViewModel.getRoutePage(mCurrentPage, mPageSize)
    }

    /**
     * 删除
     */
    private fun deleteRoute(id: Int) {
        showLoading()
        mViewModel.deleteRoute(id)
    }

    private fun launchAndCollect() {
        val routeResponse = mViewModel.routeResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                routeResponse.collect {
                    // 有缓存结果时处理最新的一条，处理后清空缓存
                    val fromCache = routeResponse.replayCache.isNotEmpty()
                    val result = if (fromCache) routeResponse.replayCache.last() else it
                    hideLoading()
                    // Stops whichever spinner is running, whether the request succeeded or not.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                        RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                        else -> {}
                    }
                    result.handleResult({
                        val allData = arrayListOf<RouteInfo>()
                        val newData = result.data?.list ?: listOf()
                        // An empty first page hides the list and add button and shows the empty
                        // layout; an empty later page falls through to the else branch, which
                        // marks no more data.
                        if (newData.isEmpty() && mCurrentPage == 1) {
                            binding.srlRefresh.setGone()
                            binding.btnAdd.setGone()
                            binding.llEmpty.setVisible()
                        } else {
                            binding.llEmpty.setGone()
                            binding.srlRefresh.setVisible()
                            binding.btnAdd.setVisible()
                            if (mCurrentPage > 1) {            //不是第一页，则添加之前的数据
                                allData.addAll(mAdapter.data)
                            }
                            allData.addAll(newData)
                            // Example: page 1 returns 20 rows, so the page becomes 2; a load-more
                            // that returns 5 rows gives a list of 25, marks no more data, and
                            // leaves the page at 2.
                            if (newData.size < mPageSize) {     //新数据不足一页，说明已经没有更多了
                                binding.srlRefresh.setNoMoreData(true)
                            } else {
                                mCurrentPage += 1
                            }
                            mAdapter.setList(allData)
                        }
                    })
                    // Clears the cache so the collection that repeatOnLifecycle restarts on the
                    // next STARTED does not handle this result again.
                    if (fromCache) {
                        routeResponse.resetReplayCache()
                    }
                }
            }
        }
        val deleteRouteResult = mViewModel.deleteRouteResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deleteRouteResult.collect {
                    val fromCache = deleteRouteResult.replayCache.isNotEmpty()
                    val result = if (fromCache) deleteRouteResult.replayCache.last() else it
                    hideLoading()
                    result.handleResult({
                        // Only a result of true counts as a deletion and reloads the list from
                        // page 1.
                        if (result.data == true) {
                            showShortToast("删除路线成功")
                            resetPage()
                            loadData()
                        }
                    })
                    if (fromCache) {
                        deleteRouteResult.resetReplayCache()
                    }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a RouteInfo.
        val info = adapter.getItem(position) as RouteInfo
        when (view.id) {
            R.id.iv_delete -> {
                // Deletion runs only from the dialog's positive callback, after the user confirms.
                JsCommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("是否确认删除该常跑路线")
                    .showNegativeButton(true)
                    .setNegativeTextColor(R.color.ui_323233)
                    .setPositiveCallback {
                        deleteRoute(info.id!!)
                    }
                    .showOnActivity(this)

            }
        }
    }
}
