/*
 * Shows the team leader's paged list of bound drivers, with pull-to-refresh and load-more, and
 * lets the leader unbind a driver, invite one or dissolve the team. initView wires the adapter and
 * listeners, starts collectors on three view-model flows, then requests the first page. Each
 * request calls showLoading on the host activity, and the matching collector calls hideLoading
 * when a result arrives. mCurrentPage is shared between the request side and the list collector,
 * and only the list collector advances it.
 */
package cn.selsalia.driverclient.mine.carleader

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

//我的车队
class MyCarTeamFragment : BaseFragment<FragmentBindDriverBinding>(), OnItemChildClickListener {

    /**
     * Assigned by casting the host in initView, so any other host activity throws a
     * ClassCastException; it drives the loading indicator and is finished after a successful
     * dissolve.
     */
    lateinit var mActivity: CarLeaderActivity
    private val mViewModel by viewModels<CarViewModel>()
    internal val mAdapter: BindDriverAdapter by lazy {
        // Registering the fragment as child-click listener is what routes item button taps to
        // onItemChildClick for unbinding.
        BindDriverAdapter(2).apply {
            setOnItemChildClickListener(this@MyCarTeamFragment)
        }
    }

    /**
     * One-based page to request next; refresh and a successful unbind reset it to 1.
     */
    var mCurrentPage = 1
    /**
     * A returned page shorter than this is taken as the last one.
     */
    var mPageSize = 20

    override fun initView() {
        // Must run before loadData, which calls mActivity.showLoading; the collectors are also
        // started before the first request is sent.
        mActivity = requireActivity() as CarLeaderActivity
        binding.llBottom.isVisible = true
        binding.rvBindDriver.adapter = mAdapter
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {

        binding.srlRefresh.setOnRefreshListener {
            // Resetting to page 1 makes the collector replace the list instead of appending to it.
            mCurrentPage = 1
            loadData()
        }

        //加载更多
        binding.srlRefresh.setOnLoadMoreListener {
            // Requests mCurrentPage as left by the collector, which advanced it only after the
            // last page came back full.
            loadData()
        }

        binding.btnDelete.setOnClickListener {
            val data = mAdapter.data
            // Dissolving is offered only when the adapter holds no drivers; otherwise only a
            // notice is shown.
            if (data.isEmpty()) {
                // 显示是否解散车队弹窗
                showConfirmDialog()
            } else {
                showTipDialog()
            }
        }

        //邀请司机
        binding.btnInvite.setOnClickListener {
            //跳转到search页
            val bundle = bundleOf("search_type" to 1)
            findNavController().navigate(R.id.action_carLeaderFragment_to_searchFragment, bundle)
        }
    }

    /**
     * 解除绑定
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The driver id is read from the tapped row now, but the unbind request is sent only if
        // the positive button is pressed.
        val item = adapter.getItem(position) as BandingDriverInfo
        JsCommonDialog.Builder()
            .setTitle("解除绑定")
            .setContent("与司机解绑需要司机确认，确定要解绑吗？")
            .setContentGravity(Gravity.START)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setPositiveButtonText("确认")
            .setPositiveCallback {
                removeBind(UnBindBody(2, item.id))
            }
            .showOnFragment(this)
    }

    /**
     * 查询绑定司机信息
     */
    fun loadData() {
        mActivity.showLoading()
        mViewModel.queryBandingDriverInfo(
            2,
            mCurrentPage,
            mPageSize
        )
    }

    fun removeBind(body: UnBindBody) {
        mActivity.showLoading()
        mViewModel.driverOrCaptainUnbind(body)
    }

    private fun launchAndCollect() {

        val bandingDriverInfoResponse = mViewModel.bandingDriverInfoResponse
        viewLifecycleOwner.lifecycleScope.launch {
            bandingDriverInfoResponse
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    // 有缓存时优先处理最后一条缓存结果，处理完后清空缓存
                    val cached = bandingDriverInfoResponse.replayCache.isNotEmpty()
                    // When the replay cache holds entries, its newest value is handled in place of
                    // the emitted one.
                    val result = if (cached) bandingDriverInfoResponse.replayCache.last() else value
                    mActivity.hideLoading()
                    // Whichever refresh or load-more spinner is active is stopped before the
                    // result is checked, so it also stops on failure.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                        RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                        else -> {}
                    }
                    result.handleResult(
                        successAction = {

                            val tempList = arrayListOf<BandingDriverInfo>()
                            val list = result.data?.list ?: emptyList()
                            if (list.isEmpty() && this@MyCarTeamFragment.mCurrentPage == 1) {
                                // An empty first page disables load-more and shows the empty
                                // placeholder instead of a list.
                                binding.srlRefresh.setNoMoreData(true)
                                mAdapter.showEmptyView(requireContext(), "暂时没有绑定成功的司机")
                            } else {

                                // On later pages the new rows are appended. For example, on page 2
                                // with 20 rows shown and 20 returned, the list becomes 40 rows and
                                // mCurrentPage becomes 3. If only 7 are returned, the list becomes
                                // 27 rows, load-more is turned off and the page stays 2.
                                if (mCurrentPage > 1) {
                                    tempList.addAll(mAdapter.data)
                                }

                                tempList.addAll(list)

                                if (list.size < mPageSize) {
                                    binding.srlRefresh.setNoMoreData(true)
                                } else {
                                    mCurrentPage += 1
                                }
                                mAdapter.setList(tempList)
                            }
                        })
                    // Clearing the cache after handling keeps a restarted collection from handling
                    // the same result again.
                    if (cached) bandingDriverInfoResponse.resetReplayCache()
                }
        }

        val unbindResult = mViewModel.unbindResult
        viewLifecycleOwner.lifecycleScope.launch {
            unbindResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    val cached = unbindResult.replayCache.isNotEmpty()
                    val result = if (cached) unbindResult.replayCache.last() else value

                    mActivity.hideLoading()

                    // A successful unbind reloads the list from page 1 so the change shows up.
                    result.handleResult(successAction = {
                        showShortToast("解绑申请已发送")
                        mCurrentPage = 1
                        loadData()
                    })
                    if (cached) unbindResult.resetReplayCache()
                }
        }

        val deleteCaptain = mViewModel.deleteCaptain
        viewLifecycleOwner.lifecycleScope.launch {
            deleteCaptain
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    val cached = deleteCaptain.replayCache.isNotEmpty()
                    val result = if (cached) deleteCaptain.replayCache.last() else value
                    mActivity.hideLoading()
                    // After a successful dissolve the whole host activity is closed.
                    result.handleResult(successAction = {
                        showShortToast("解散车队成功")
                        mActivity.finish()
                    })
                    if (cached) deleteCaptain.resetReplayCache()
                }
        }
    }

    private fun showTipDialog() {
        // Only informs the user; no action follows its button.
        CommonDialog(
            "提示",
            "您的车队中有司机，暂时无法解散",
            false,
            "确认"
        ).show(childFragmentManager)
    }

    private fun showConfirmDialog() {
        JsCommonDialog.Builder()
            .setTitle("解散车队")
            .setContent("确认要解散车队吗？解散车队后车队长协议即刻失效。")
            .setContentGravity(Gravity.START)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setPositiveButtonText("确认")
            .setPositiveCallback {
                // The loading indicator shown here is hidden by the deleteCaptain collector when
                // the result arrives.
                mActivity.showLoading()
                mViewModel.deleteCarCaptain()
            }
            .showOnFragment(this)
    }

}
