/*
 * Shows a paged list of shares for the activity's saved area, with pull-to-refresh, load-more,
 * likes, and publishing behind a location-permission check. loadData builds a SharePageRequestBody
 * from mAreaInfo and mCurrentPage and passes it to JsHomeViewModel. The collector on
 * sharePageResponse either replaces or extends the adapter's list and advances mCurrentPage. Item
 * and comment taps open ShareDetailActivity through mLauncher, and an OK result reloads from page
 * 1. A like tap records mClickHandIndex before calling likeShare, so the like collector knows
 * which row to flip.
 */
package cn.selsalia.driverclient.mine.home

import android.Manifest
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
import cn.selsalia.driverclient.databinding.FragmentShareBinding
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.mine.home.bean.ShareInfo
import cn.selsalia.driverclient.mine.home.bean.SharePageRequestBody
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * 分享列表页
 */
class JsHomeFragment : BaseFragment<FragmentShareBinding>(),
    OnItemChildClickListener,
    OnItemClickListener {

    companion object {
        /**
         * Argument that decides whether requests filter by area; a missing argument counts as
         * true, while false sends -1 as the area code.
         */
        const val KEY_IS_SHARE_HOME = "key_is_share_home"
    }

    lateinit var mActivity: JsHomeActivity
    private var mAreaInfo: AreaInfo? = null
    private val mViewModel by viewModels<JsHomeViewModel>()
    private var isJsHomePage = true
    /**
     * Row whose hand icon was tapped last; stays -1 until the first tap and is read by the like
     * collector.
     */
    var mClickHandIndex = -1

    private var needPermissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Any OK result from the detail page reloads the current area, and loadData then restarts at
     * page 1 because no load-more is in progress.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData(mAreaInfo)
        }
    }

    /**
     * Built once on first use, with the fragment registered as both the item and the child click
     * listener.
     */
    internal val mAdapter by lazy {
        ShareListAdapter().apply {
            setOnItemClickListener(this@JsHomeFragment)
            setOnItemChildClickListener(this@JsHomeFragment)
        }
    }

    /**
     * Next page to request; the collector increments it only after a full page arrives, so a short
     * page leaves it unchanged.
     */
    var mCurrentPage = 1
    var mPageSize = 20

    override fun initView() {
        // Assigned first because loadData and both collectors call into mActivity.
        mActivity = requireActivity() as JsHomeActivity
        mAreaInfo = mActivity.mSaveAreaInfo

        isJsHomePage = arguments?.getBoolean(KEY_IS_SHARE_HOME) ?: true

        binding.rvShare.adapter = mAdapter
        setViewListeners()
        // Collectors start before the first load so the first response has a consumer.
        launchAndCollect()
        loadData(mAreaInfo)
    }

    private fun setViewListeners() {
        binding.btnPublish.setOnClickListener {
            if (XXPermissions.isGranted(requireContext(), needPermissions)) {
                showDialog()
            } else {
                applyPermission()
            }
        }

        // Pull-to-refresh always starts over at page 1.
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData(mAreaInfo)
        }
        // Load-more keeps mCurrentPage, which the previous full page already advanced.
        binding.srlRefresh.setOnLoadMoreListener {
            loadData(mAreaInfo)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ShareInfo
        launchShareDetail(item, false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ShareInfo
        when (view.id) {
            R.id.iv_comment -> {
                launchShareDetail(item, true)
            }
            R.id.iv_hand -> {
                mClickHandIndex = position
                // A null shareId is sent as an empty string.
                mViewModel.likeShare(item.shareId ?: "")
            }
        }
    }

    fun loadData(areaInfo: AreaInfo?) {
        mAreaInfo = areaInfo
        // A new query (an area chosen, back from the detail page, a post published) starts at
        // page 1; only load-more asks for the next page.
        if (binding.srlRefresh.state != RefreshState.Loading) {
            mCurrentPage = 1
            binding.srlRefresh.setNoMoreData(false)
        }
        mActivity.showLoading()
        // For example, a non-home page sends -1 whatever the area, and a home page with no saved
        // area sends a null area code.
        val request = SharePageRequestBody(
            areaCode = if (isJsHomePage) areaInfo?.areaCode else -1,
            pageNo = mCurrentPage,
            pageSize = mPageSize
        )
        mViewModel.getShareList(request)
    }

    private fun launchAndCollect() {
        val sharePageResponse = mViewModel.sharePageResponse
        viewLifecycleOwner.lifecycleScope.launch {
            sharePageResponse.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { value ->
                // a replayed value takes precedence over the emitted one and is consumed once
                val replayCache = sharePageResponse.replayCache
                val result = if (replayCache.isNotEmpty()) replayCache.last() else value

                // Loading and the refresh or load-more animation are stopped before handleResult,
                // so this happens whatever the result holds.
                mActivity.hideLoading()

                when (binding.srlRefresh.state) {
                    RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                    RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                    else -> {}
                }

                result.handleResult({
                    val list = arrayListOf<ShareInfo>()
                    val data = result.data?.list ?: emptyList()
                    // An empty first page sets no-more and shows the empty view. An empty later
                    // page goes to the else branch, adds nothing and sets no-more, since 0 <
                    // mPageSize.
                    if (data.isEmpty() && mCurrentPage == 1) {
                        binding.srlRefresh.setNoMoreData(true)
                        mAdapter.showEmptyView(requireContext(), "暂无分享内容")
                    } else {
                        // Example: on page 2 with 20 rows shown, 20 new rows give 40 and
                        // mCurrentPage becomes 3. Seven new rows give 27, set no-more and leave
                        // the page at 2.
                        if (mCurrentPage > 1) {
                            list.addAll(mAdapter.data)
                        }
                        list.addAll(data)
                        if (data.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        } else {
                            mCurrentPage++
                        }
                        mAdapter.setList(list)
                    }
                })

                // Clearing the replay cache keeps this response from being applied again when
                // collection restarts after the view returns to STARTED.
                if (replayCache.isNotEmpty()) {
                    sharePageResponse.resetReplayCache()
                }
            }
        }

        val likeShare = mViewModel.likeShare
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on STARTED, the same scoping as
            // flowWithLifecycle above.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                likeShare.collect { value ->
                    // a replayed value takes precedence over the emitted one and is consumed once
                    val replayCache = likeShare.replayCache
                    val result = if (replayCache.isNotEmpty()) replayCache.last() else value

                    result.handleResult({
                        // Flips the tapped row's liked flag locally and moves likeCount by one in
                        // the matching direction, then redraws only that row.
                        val item = mAdapter.getItem(mClickHandIndex)
                        if (item.liked) {
                            item.liked = false
                            item.likeCount--
                        } else {
                            item.liked = true
                            item.likeCount++
                        }
                        mAdapter.notifyItemChanged(mClickHandIndex)
                    })

                    if (replayCache.isNotEmpty()) {
                        likeShare.resetReplayCache()
                    }
                }
            }
        }
    }

    private fun applyPermission() {
        XXPermissions.with(this)
            .permission(needPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // Only a full grant of both location permissions opens the publish dialog; a
                    // partial grant does nothing.
                    if (all) showDialog()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Every denial gets the same toast, whatever the value of doNotAskAgain.
                    showShortToast("定位权限获取失败，请重新打开设置进行授权")
                }

            })
    }

    private fun showDialog() {
        val dialog = ShareDialog {
            // The callback handed to ShareDialog reloads the current area from page 1.
            loadData(mAreaInfo)
        }
        dialog.show(childFragmentManager)
    }

    private fun launchShareDetail(item: ShareInfo, showKeyboard: Boolean) {
        val intent = Intent(requireContext(), ShareDetailActivity::class.java)
        // The plain string keys must match what ShareDetailActivity reads. showKeyboard is true
        // only when the comment icon was tapped.
        intent.putExtra("key_share_id", item.shareId)
        intent.putExtra("key_show_keyboard", showKeyboard)
        mLauncher.launch(intent)
    }


}
