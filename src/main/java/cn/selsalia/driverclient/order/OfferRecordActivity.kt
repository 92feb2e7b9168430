/*
 * Shows a paged list of offer records fetched through WayBillViewModel, with pull-to-refresh and
 * load-more on the refresh layout. initView attaches the adapter, registers listeners, starts
 * collecting offerRecordResponse and then requests the first page. Each result hides the loading
 * indicator, ends whichever refresh gesture is active and merges the page into the adapter.
 * mCurrentPage is shared by the listeners and the collector: refresh resets it to 1, and only a
 * full page advances it. Tapping a row opens OfferRecordDetailActivity with that record.
 */
package cn.selsalia.driverclient.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityOfferRecordBinding
import cn.selsalia.driverclient.order.adapter.OfferRecordAdapter
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * Screen that pages through offer records and acts as the click listener for its own adapter.
 */
class OfferRecordActivity : BaseActivity<ActivityOfferRecordBinding>(), OnItemClickListener {

    /**
     * Supplies both the request call and the offerRecordResponse flow collected below.
     */
    private val mViewModel by viewModels<WayBillViewModel>()

    /**
     * Page to request next. It starts at 1 and is bumped only after a full page arrives, so
     * load-more asks for the following page.
     */
    private var mCurrentPage = 1
    /**
     * A returned page shorter than this marks the end of the list.
     */
    private var mPageSize = 20

    /**
     * The click listener is attached once, when the adapter is first used in initView.
     */
    private val mAdapter by lazy {
        OfferRecordAdapter().apply {
            setOnItemClickListener(this@OfferRecordActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvRecord.adapter = mAdapter

        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }

        // Going back to page 1 makes the collector replace the shown rows rather than append to
        // them.
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }

        // Load-more reuses mCurrentPage as left by the last full page.
        binding.srlRefresh.setOnLoadMoreListener { loadData() }
    }

    private fun loadData() {
        showLoading()
        mViewModel.getOfferRecord(mCurrentPage, mPageSize)
    }

    private fun launchAndCollect() {
        val flow = mViewModel.offerRecordResponse
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and begins again each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    // A cached result takes precedence over the emitted one and is cleared once handled
                    if (flow.replayCache.isNotEmpty()) {
                        val result = flow.replayCache.last()
                        hideLoading()
                        // Only an active gesture is finished, so a plain initial load leaves the
                        // layout untouched.
                        when (binding.srlRefresh.state) {
                            RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                            RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                            else -> {}
                        }
                        result.handleResult({
                            val resultList = arrayListOf<OfferRecordInfo>()
                            val list = result.data?.list ?: listOf()
                            // An empty first page shows the empty view and disables load-more. An
                            // empty later page falls through to the else branch and keeps the
                            // existing rows.
                            if (list.isEmpty() && mCurrentPage == 1) {
                                binding.srlRefresh.setNoMoreData(true)
                                mAdapter.showEmptyView(this@OfferRecordActivity, "暂无报价记录")
                            } else {
                                // Pages after the first are appended to the rows already shown,
                                // while page 1 replaces them.
                                if (mCurrentPage > 1) {
                                    resultList.addAll(mAdapter.data)
                                }
                                resultList.addAll(list)
                                // With mPageSize 20, a page of 20 rows moves on to the next page.
                                // A page of 7 rows sets no-more-data and leaves mCurrentPage as it
                                // is.
                                if (list.size < mPageSize) {
                                    binding.srlRefresh.setNoMoreData(true)
                                } else {
                                    mCurrentPage++
                                }

                                mAdapter.setList(resultList)
                            }
                        })

                        // Clearing the cache stops this result from being handled again on a later
                        // emission or restart.
                        flow.resetReplayCache()
                    } else {
                        hideLoading()
                        when (binding.srlRefresh.state) {
                            RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                            RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                            else -> {}
                        }
                        // The same paging rules are applied here to the freshly emitted value.
                        it.handleResult({
                            val resultList = arrayListOf<OfferRecordInfo>()
                            val list = it.data?.list ?: listOf()
                            if (list.isEmpty() && mCurrentPage == 1) {
                                binding.srlRefresh.setNoMoreData(true)
                                mAdapter.showEmptyView(this@OfferRecordActivity, "暂无报价记录")
                            } else {
                                if (mCurrentPage > 1) {
                                    resultList.addAll(mAdapter.data)
                                }
                                resultList.addAll(list)
                                if (list.size < mPageSize) {
                                    binding.srlRefresh.setNoMoreData(true)
                                } else {
                                    mCurrentPage++
                                }

                                mAdapter.setList(resultList)
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only OfferRecordInfo items.
        val item = adapter.getItem(position) as OfferRecordInfo
        val intent = Intent(this, OfferRecordDetailActivity::class.java)
        // The detail screen reads the record under this key, so OfferRecordInfo must be a type
        // that putExtra accepts.
        intent.putExtra("key_offer_record_info", item)
        startActivity(intent)
    }

}
