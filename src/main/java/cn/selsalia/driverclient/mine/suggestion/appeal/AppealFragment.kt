/*
 * Shows the list of waybills returned by `getFreezeWaybill` and lets the user file an appeal for
 * one of them. `initView` sets up the list, pull-to-refresh and two flow collectors, then makes
 * the first request. Each request shows the host activity's loading indicator, and the matching
 * collector hides it. Tapping an item opens its detail screen. Tapping a child view opens
 * `AppealDialog`, and the entered reason is posted through `saveAppeal`. A non-empty save result
 * shows a toast and reloads the list.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

class AppealFragment : BaseFragment<FragmentWaybillListBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Set by a cast in `initView`, so this fragment only works inside `AppealActivity`. It must be
     * assigned before `loadData` or either collector runs.
     */
    private lateinit var mActivity: AppealActivity
    private val mViewModel: AppealViewModel by viewModels()

    /**
     * Lazy, so the listeners are attached once, when `initView` first sets the adapter.
     */
    private val mAdapter: AppealAdapter by lazy {
        AppealAdapter().apply {
            setOnItemClickListener(this@AppealFragment)
            setOnItemChildClickListener(this@AppealFragment)
        }
    }

    override fun initView() {
        mActivity = (requireActivity() as AppealActivity)
        binding.rvWaybillList.adapter = mAdapter
        //关闭加载更多
        binding.srlRefresh.setEnableLoadMore(false)
        setViewListeners()
        // Collectors are launched before the first request, and `mActivity` is already set for
        // both.
        launchAndCollect()
        loadData()
    }

    private fun loadData() {
        mActivity.showLoading()
        mViewModel.getFreezeWaybill()
    }

    /**
     * The loading indicator shown here is hidden by the `saveAppealResult` collector, not by this
     * method.
     */
    private fun saveAppeal(reason: String, info: WaybillInfo) {
        mActivity.showLoading()
        val body = AppealBody(
            appealReason = reason,
            waybillId = info.id,
            waybillNumber = info.number
        )
        mViewModel.saveAppeal(body)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun launchAndCollect() {
        val waybillList = mViewModel.waybillList
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection stops when the view is
            // stopped and restarts when it starts again.
            waybillList.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { value ->
                // A value left in the replay cache is handled instead and then cleared
                val replayed = waybillList.replayCache.isNotEmpty()
                val it = if (replayed) waybillList.replayCache.last() else value
                mActivity.hideLoading()
                // Runs before `handleResult`, so the refresh animation ends on failure as well as
                // on success.
                binding.srlRefresh.finishRefreshOrLoadMore()
                handleResult(it, {
                    if (it.data.isNullOrEmpty()) {
                        mAdapter.showEmptyView(requireContext(), "暂无相关运单")
                    } else {
                        // Both flags are re-read from MMKV each time a non-empty list arrives; a
                        // missing key reads as false.
                        mAdapter.isDisplayState = MMKV.defaultMMKV().decodeBool("key_is_display_state")
                        mAdapter.isShowCaptain = MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
                        mAdapter.setList(it.data)
                    }
                })
                // Clearing the cache keeps a restarted collector from handling the same list
                // again.
                if (replayed) {
                    waybillList.resetReplayCache()
                }
            }
        }
        val saveAppealResult = mViewModel.saveAppealResult
        viewLifecycleOwner.lifecycleScope.launch {
            saveAppealResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { value ->
                // A value left in the replay cache is handled instead and then cleared
                val replayed = saveAppealResult.replayCache.isNotEmpty()
                val it = if (replayed) saveAppealResult.replayCache.last() else value
                mActivity.hideLoading()
                handleResult(it, {
                    // An empty or null payload still hides the loading indicator but shows no
                    // toast and triggers no reload.
                    if (!it.data.isNullOrEmpty()) {
                        showShortToast("已申诉")
                        // The refreshed list comes back through the first collector above.
                        loadData()
                    }
                })
                // Without this reset, a restart would replay the result and show the toast and
                // reload again.
                if (replayed) {
                    saveAppealResult.resetReplayCache()
                }
            }
        }
    }

    private fun setViewListeners() {
        binding.srlRefresh.setOnRefreshListener {
            loadData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.getItem(position) as WaybillInfo
        val intent = Intent(requireContext(), WaybillDetailActivity::class.java)
        // The detail screen gets only the waybill id, under `"key_waybill_id"`.
        intent.putExtra("key_waybill_id", info.id)
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.getItem(position) as WaybillInfo
        // The clicked item is captured here, so the reason typed in the dialog is saved against
        // that waybill.
        AppealDialog { reason ->
            saveAppeal(reason, info)
        }.show(childFragmentManager)
    }
}
