/*
 * Shows the platform notices page by page, with pull-to-refresh and load-more. Refresh resets the
 * page to 1, and load-more asks for mCurrentPage. Results come back through the view model's
 * replayed flow. The collector skips a result it has already handled, then either shows the empty
 * view or replaces or extends the list. mCurrentPage moves on only after a full page.
 */
package cn.selsalia.driverclient.mine.announcement

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityNoticeListBinding
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.webview.CommonWebViewActivity

/**
 * 平台公告: the paged notices; a row opens the notice page.
 */
class NoticeListActivity : BaseActivity<ActivityNoticeListBinding>() {

    private val mViewModel by viewModels<NoticeViewModel>()

    private val mAdapter by lazy {
        NoticeListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val intent = Intent(this@NoticeListActivity, CommonWebViewActivity::class.java)
                intent.putExtra("title_name", "公告详情")
                // The row's notice id goes into the detail page address.
                intent.putExtra("load_data", H5Api.NOTICE_DETAIL.format(getItem(position).id))
                startActivity(intent)
            }
        }
    }

    /**
     * The page the next request asks for.
     */
    private var mCurrentPage = 1
    private val mPageSize = 20
    /**
     * The replayed flow hands the last result again when collection restarts. Comparing by
     * reference stops that result from being appended a second time.
     */
    private var mHandledResult: Any? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleViewNoticeList.setTitleBackListener { finish() }
        binding.rvNoticeList.adapter = mAdapter
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener { loadData() }
        mViewModel.noticeResponse.launchAndCollectIn(this) { result ->
            if (result === mHandledResult) return@launchAndCollectIn
            mHandledResult = result
            hideLoading()
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                val notices = result.data?.list ?: emptyList()
                // An empty later page does not come here; it appends nothing and sets
                // no-more-data.
                if (notices.isEmpty() && mCurrentPage == 1) {
                    binding.srlRefresh.setNoMoreData(true)
                    mAdapter.showEmptyView(this@NoticeListActivity, "暂无公告")
                } else {
                    // A later page is appended to what is shown; a short page is the last one.
                    val shown = if (mCurrentPage > 1) mAdapter.data + notices else notices
                    // With a page size of 20, a page of 20 moves on to the next page, while a page
                    // of 7 marks the end and keeps the page number.
                    binding.srlRefresh.setNoMoreData(notices.size < mPageSize)
                    if (notices.size >= mPageSize) mCurrentPage++
                    mAdapter.setList(shown)
                }
            })
        }
        // The first request uses page 1.
        loadData()
    }

    private fun loadData() {
        // The loading indicator is hidden when the result arrives in the collector.
        showLoading()
        mViewModel.getNoticeList(mCurrentPage, mPageSize)
    }
}
