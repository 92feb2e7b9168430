/*
 * Lists the driver's already-filed appeals in a pull-to-refresh list inside AppealActivity.
 * initView binds the adapter and turns off load-more. It also registers the refresh listener,
 * starts collecting the view model's freezeInfoList, then asks for data. Both the first load and
 * each pull-to-refresh show the activity's loading indicator and call getAppealByDriver. Each
 * emitted result hides that indicator, ends the refresh, and either fills the adapter or shows an
 * empty view. Tapping a row opens AppealDetailActivity with that row's appeal and waybill ids.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class AlreadyAppealFragment : BaseFragment<FragmentWaybillListBinding>(), OnItemClickListener {

    /**
     * Set in initView by casting the host activity, so this fragment works only inside
     * AppealActivity; any other host makes the cast throw.
     */
    lateinit var mActivity: AppealActivity

    private val mViewModel: AppealViewModel by viewModels()

    val mAdapter: AlreadyAppealAdapter by lazy {
        AlreadyAppealAdapter().apply {
            setOnItemClickListener(this@AlreadyAppealFragment)
        }
    }

    override fun initView() {
        mActivity = requireActivity() as AppealActivity
        binding.rvWaybillList.adapter = mAdapter
        binding.srlRefresh.setEnableLoadMore(false)
        setViewListeners()
        launchAndCollect()
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mActivity.showLoading()
        mViewModel.getAppealByDriver()
    }

    /**
     * 观察数据并处理数据状态
     */
    private fun launchAndCollect() {
        val freezeInfoList = mViewModel.freezeInfoList
        // Collection runs in the view's lifecycle scope and only while the view is at least
        // STARTED, so the binding is touched only while the view exists. It stops when the view
        // drops below STARTED and restarts when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            freezeInfoList.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { value ->
                // 重放缓存不为空时优先处理其中最新的结果，处理后清空缓存
                val hasReplay = freezeInfoList.replayCache.isNotEmpty()
                // Example: if the replay cache holds [A, B] and the collector received A, then B,
                // the newest cached result, is handled.
                val it = if (hasReplay) freezeInfoList.replayCache.last() else value
                mActivity.hideLoading()
                binding.srlRefresh.finishRefreshOrLoadMore()
                handleResult(it, {
                    if (it.data.isNullOrEmpty()) {
                        mAdapter.showEmptyView(
                            context = requireContext(),
                            emptyText = "暂无相关运单"
                        )
                    } else {
                        // Both display flags are read again from the default MMKV store before
                        // every setList, so changes to the stored values show on the next load.
                        mAdapter.isDisplayState = MMKV.defaultMMKV().decodeBool("key_is_display_state")
                        mAdapter.isShowCaptain = MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
                        mAdapter.setList(it.data)
                    }
                })
                // Clearing the cache after handling keeps a restarted collection from processing
                // the same result a second time.
                if (hasReplay) {
                    freezeInfoList.resetReplayCache()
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
        // The cast assumes every item in the adapter is an AppealInfo.
        val item: AppealInfo = adapter.getItem(position) as AppealInfo
        startActivity(Intent(requireContext(), AppealDetailActivity::class.java).apply {
            putExtra("key_appeal_id", item.id)
            putExtra("key_waybill_id", item.waybillId)
        })
    }
}
