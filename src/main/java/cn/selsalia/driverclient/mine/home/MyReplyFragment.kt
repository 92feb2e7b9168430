/*
 * Shows the user's own replies as a paged list inside JsHomeActivity. Refresh and load-more
 * gestures call loadData, which shows the activity's loading indicator and asks JsHomeViewModel
 * for page mCurrentPage. Results arrive later on the view model's replayResponse flow, which is
 * collected only while the view is started. The collector finishes the active gesture, then shows
 * an empty view, replaces the list or appends to it. Tapping a reply opens ShareDetailActivity,
 * and an OK result from that screen reloads the list.
 */
package cn.selsalia.driverclient.mine.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentShareBinding
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyInfo
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch
import java.io.Serializable

class MyReplyFragment : BaseFragment<FragmentShareBinding>(), OnItemClickListener {
    /**
     * Set in initView from the host activity. The cast fails if this fragment is attached to any
     * other activity, and loadData needs initView to have run first.
     */
    lateinit var mActivity: JsHomeActivity
    private val mViewModel: JsHomeViewModel by viewModels()
    val mAdapter by lazy { ReplyListAdapter(false).apply { setOnItemClickListener(this@MyReplyFragment) } }
    /**
     * Registered when the fragment is constructed, before it starts. The reload runs only when the
     * detail screen returns RESULT_OK.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    var mCurrentPage = 1
    var mPageSize = 20

    override fun initView() {
        mActivity = requireActivity() as JsHomeActivity

        binding.btnPublish.visibility = View.GONE
        binding.rvShare.adapter = mAdapter
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }

        launchAndCollect()
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.getItem(position) as CommentAndReplyInfo
        val intent = Intent(requireContext(), ShareDetailActivity::class.java)
        intent.putExtra("key_share_id", info.shareId)
        // The cast makes putExtra use its Serializable overload. It throws if the reply object
        // does not implement Serializable.
        intent.putExtra("key_reply_info", info.reply as Serializable)
        mLauncher.launch(intent)
    }

    private fun loadData() {
        mActivity.showLoading()
        mViewModel.getMyReply(CommentAndReplyBody(mCurrentPage, mPageSize))
    }

    private fun launchAndCollect() {
        val replayResponse = mViewModel.replayResponse
        viewLifecycleOwner.lifecycleScope.launch {
            replayResponse.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    // A cached reply takes precedence over the emitted value and is consumed afterwards
                    val fromCache = replayResponse.replayCache.isNotEmpty()
                    val result = if (fromCache) replayResponse.replayCache.last() else value

                    mActivity.hideLoading()
                    // Only the gesture that is actually running gets finished, so a plain first
                    // load leaves the refresh layout as it is.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> {
                            binding.srlRefresh.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            binding.srlRefresh.finishLoadMore()
                        }
                        else -> {}
                    }

                    result.handleResult({
                        val list = ArrayList<CommentAndReplyInfo>()
                        val newList = result.data?.list ?: emptyList()
                        // An empty first page means there are no replies at all. Load-more is
                        // switched off and the empty view replaces the list.
                        if (newList.isEmpty() && mCurrentPage == 1) {
                            binding.srlRefresh.setNoMoreData(true)
                            mAdapter.showEmptyView(requireContext(), "暂无回复内容")
                            return@handleResult
                        }

                        // For later pages the current items are copied first, so setList appends.
                        // For example, with a page size of 20, page 1 returns 20 items and
                        // mCurrentPage becomes 2. A second page of 5 items then gives 25 items,
                        // turns off load-more and leaves mCurrentPage at 2.
                        if (mCurrentPage > 1) {
                            list.addAll(mAdapter.data)
                        }

                        list.addAll(newList)
                        if (newList.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        }else{
                            mCurrentPage++
                        }

                        mAdapter.setList(list)
                    })

                    if (fromCache) {
                        replayResponse.resetReplayCache()
                    }
                }
        }
    }
}
