package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityComplaintLeaderBinding
import cn.selsalia.driverclient.mine.carleader.adapter.ComplaintLeaderAdapter
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintInfo
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.dialog.ComplaintDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 投诉车队长
 */
class ComplaintLeaderActivity : BaseActivity<ActivityComplaintLeaderBinding>(),
    OnItemChildClickListener {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter: ComplaintLeaderAdapter by lazy {
        ComplaintLeaderAdapter().apply {
            setOnItemChildClickListener(this@ComplaintLeaderActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra is required. Casting a missing extra to this non-null type throws, so the
        // screen cannot open without it.
        val captainInfo =
            intent.getSerializableExtra("key_driver_bind_captain_info") as BandingCarCaptainInfo
        launchAndCollect()
        loadData()

        binding.apply {
            titleView.setTitleBackListener { finish() }

            rvComplaint.adapter = mAdapter

            btnComplaint.setOnClickListener {
                ComplaintDialog(
                    true, captainInfo.carCaptainUserId) {
                        // This runs after the complaint is submitted. Confirming the notice
                        // reloads the list so the new complaint appears.
                        CommonDialog(
                            "提示",
                            "平台已收到您的投诉，会尽快处理！",
                            positiveCallback = {
                                loadData() //重新加载投诉列表
                            }).show(supportFragmentManager)
                    }.show(supportFragmentManager)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is assumed to hold only ComplaintInfo items.
        val info = adapter.data[position] as ComplaintInfo
        startActivity(
            Intent(this, ComplaintResultActivity::class.java).apply {
                putExtra("key_complaint_type", 1)
                putExtra("key_complaint_id", info.id)
            })
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Both branches of the collector hide this loading state whenever any result arrives,
        // whether it succeeds or fails.
        showLoading()
        mViewModel.getComplaintList(1, 100, 1)
    }

    /**
     * 订阅响应
     */
    private fun launchAndCollect() {
        val complaintPage = mViewModel.complaintPage
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                complaintPage.collect {
                    // The flow replays its last result to every new subscriber, and
                    // repeatOnLifecycle subscribes again on each return to STARTED. Rendering the
                    // cached value and then clearing the cache stops an old list from being
                    // redrawn after the screen comes back.
                    if (complaintPage.replayCache.isNotEmpty()) {
                        val result = complaintPage.replayCache.last()
                        hideLoading()
                        result.handleResult(success = {
                            if (result.data?.list.isNullOrEmpty()) {
                                mAdapter.showEmptyView(this@ComplaintLeaderActivity, "暂无投诉信息")
                            } else {
                                mAdapter.setList(result.data?.list)
                            }
                        })
                        // Once this is cleared, the next emission is rendered through the else
                        // branch.
                        complaintPage.resetReplayCache()
                    } else {
                        val result = it
                        hideLoading()
                        result.handleResult(success = {
                            if (result.data?.list.isNullOrEmpty()) {
                                mAdapter.showEmptyView(this@ComplaintLeaderActivity, "暂无投诉信息")
                            } else {
                                mAdapter.setList(result.data?.list)
                            }
                        })
                    }
                }
            }
        }
    }

}
