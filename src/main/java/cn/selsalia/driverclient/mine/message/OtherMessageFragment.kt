/*
 * Shows the "other" messages page by page. Pull-to-refresh resets to page 1, load-more asks for
 * the next page, and each answer on MessageViewModel.messageResponse either shows the empty view,
 * replaces the list or appends to it. mCurrentPage is the page the next request asks for, and it
 * advances only after a full page arrives. The loading dialog belongs to the host
 * MessageListActivity: loadData shows it and the collector hides it, so this fragment must sit in
 * that activity.
 */
package cn.selsalia.driverclient.mine.message

import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillMessageBinding
import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showEmptyView

/**
 * 其他消息: the paged list of messages of type [MSG_TYPE_OTHER], on the waybill messages' layout.
 */
class OtherMessageFragment : BaseFragment<FragmentWaybillMessageBinding>() {
    private val mViewModel by viewModels<MessageViewModel>()
    private val mAdapter by lazy { OtherMessageAdapter() }

    /**
     * The page that the next loadData call will request; it starts at 1.
     */
    private var mCurrentPage: Int = 1
    private val mPageSize: Int = 20

    override fun initView() {
        binding.rvWaybillMsg.adapter = mAdapter
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        // Load-more keeps mCurrentPage, which already points past the last full page received.
        binding.srlRefresh.setOnLoadMoreListener { loadData() }
        mViewModel.messageResponse.launchAndCollectInFragment(this) { result ->
            (requireActivity() as MessageListActivity).hideLoading()
            // The refresh or load-more indicator is stopped before the result is handled, whatever
            // that result is.
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                val messageList = result.data?.list ?: emptyList()
                if (messageList.isEmpty() && mCurrentPage == 1) {
                    binding.srlRefresh.setNoMoreData(true)
                    mAdapter.showEmptyView(requireContext(), "暂无相关消息")
                } else {
                    // A later page is appended to what is shown; a short page is the last one.
                    val shown = if (mCurrentPage > 1) mAdapter.data + messageList else messageList
                    // With mPageSize 20, a page of 13 messages turns load-more off and keeps the
                    // page number, while a page of 20 leaves load-more on and moves to the next
                    // page.
                    binding.srlRefresh.setNoMoreData(messageList.size < mPageSize)
                    if (messageList.size >= mPageSize) mCurrentPage++
                    mAdapter.setList(shown)
                }
            })
        }
        // The first request, for page 1, is sent when the view is set up.
        loadData()
    }

    private fun loadData() {
        (requireActivity() as MessageListActivity).showLoading()
        mViewModel.getListMessages(MessageRequestBody(MSG_TYPE_OTHER, mCurrentPage, mPageSize))
    }
}
