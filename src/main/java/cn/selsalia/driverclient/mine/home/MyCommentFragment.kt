/*
 * Shows the user's own comments as a paged list, fetched through JsHomeViewModel and rendered by
 * ReplyListAdapter inside a pull-to-refresh layout. Pull-to-refresh resets to page 1 and load-more
 * requests mCurrentPage. Each response first stops whichever animation is running, then shows an
 * empty view, replaces the list or appends to it. Tapping an item opens ShareDetailActivity, and
 * an OK result from it reloads the current page.
 */
package cn.selsalia.driverclient.mine.home

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.viewModels

import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentShareBinding
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyInfo
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

import java.io.Serializable

class MyCommentFragment : BaseFragment<FragmentShareBinding>(), OnItemClickListener {
    lateinit var mActivity: JsHomeActivity
    private val mViewModel: JsHomeViewModel by viewModels()

    internal val mAdapter: ReplyListAdapter by lazy {
        ReplyListAdapter(true).also {
            it.setOnItemClickListener(this)
        }
    }
    private val mLauncher=registerActivityResult {
        if (it.resultCode== Activity.RESULT_OK) {
            loadData()
        }
    }
    var mCurrentPage = 1
    var mPageSize = 20
    override fun initView() {
        // The host must be a JsHomeActivity, or this cast throws; it supplies the loading
        // indicator.
        mActivity = requireActivity() as JsHomeActivity
        binding.btnPublish.visibility=View.GONE
        binding.rvShare.adapter = mAdapter
        binding.srlRefresh.run {
            setOnRefreshListener {
                mCurrentPage = 1
                loadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }

        launchAndCollect()
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info=adapter.getItem(position) as CommentAndReplyInfo
        val intent=Intent(requireContext(),ShareDetailActivity::class.java)
        intent.putExtra("key_share_id",info.shareId)
        // Throws ClassCastException if the comment object is not Serializable.
        intent.putExtra("key_comment_info",info.comment as Serializable)
        mLauncher.launch(intent)
    }

    private fun loadData() {
        mActivity.showLoading()
        mViewModel.getMyComments(CommentAndReplyBody(mCurrentPage, mPageSize))
    }

    private fun launchAndCollect() {
        mViewModel.commentResponse.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            // The layout's state shows which gesture started the request, so only that animation
            // is finished; the initial load from initView is neither.
            when(binding.srlRefresh.state) {
                RefreshState.Refreshing->{
                    binding.srlRefresh.finishRefresh()
                }
                RefreshState.Loading->{
                    binding.srlRefresh.finishLoadMore()
                }
                else->{}
            }
            result.handleResult({
                val comments = result.data?.list ?: emptyList()
                // An empty later page is not caught here: it appends nothing and, since 0 is below
                // the page size, disables load-more.
                if (comments.isEmpty()&&mCurrentPage==1) {
                    binding.srlRefresh.setNoMoreData(true)
                    mAdapter.showEmptyView(requireContext(),"暂无评论内容")
                    return@handleResult
                }
                val list = mutableListOf<CommentAndReplyInfo>()
                // Later pages append to the items already shown
                if (mCurrentPage > 1) {
                    list.addAll(mAdapter.data)
                }
                list.addAll(comments)
                // With mPageSize 20, a full page of 20 advances mCurrentPage for the next
                // load-more. A page of 13 counts as the last page, so load-more is disabled and
                // the page number stays.
                if (comments.size < mPageSize) {
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    mCurrentPage++
                }
                mAdapter.setList(list)
            })
        }
    }


}
