/*
 * Lists the driver's evaluations under a header with the good, medium and bad counts. loadData
 * shows the loading indicator and sends both requests. The summary answer fills the header. The
 * page answer hides loading, ends any pull-to-refresh and fills the list or shows the empty view.
 * Pull-to-refresh reruns loadData; load-more is off because a single page of up to 100 is fetched.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityEvaluateBinding
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showEmptyView

/**
 * 评价管理: the count of each level, and the driver's evaluations (type 0); a row opens its
 * detail.
 */
class EvaluateActivity : BaseActivity<ActivityEvaluateBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter by lazy {
        EvaluateAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val info = getItem(position)
                startActivity(Intent(this@EvaluateActivity, EvaluateDetailActivity::class.java).apply {
                    // Sends -1 when the evaluation has no waybill; EvaluateDetailActivity turns -1
                    // back into null.
                    putExtra("key_waybill_id", info.waybill?.id ?: -1)
                    putExtra("key_evaluate_id", info.id)
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleBackListener { finish() }
        binding.rvEvaluate.adapter = mAdapter
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { loadData() }
        mViewModel.evaluateManageInfo.launchAndCollectIn(this) { result ->
            handleResult(result, {
                val info = result.data
                binding.tvEvaluateInfo.text =
                    "好评 ${info?.goodCount ?: 0}  中评 ${info?.mediumCount ?: 0}  差评 ${info?.badCount ?: 0}"
            })
        }
        mViewModel.evaluatePage.launchAndCollectIn(this) { result ->
            hideLoading()
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                // Null data, a null list and an empty list all show the empty view instead of
                // replacing the list.
                if (result.data?.list.isNullOrEmpty()) {
                    mAdapter.showEmptyView(this@EvaluateActivity, "暂无评价")
                } else {
                    mAdapter.setList(result.data?.list)
                }
            })
        }
        loadData()
    }

    private fun loadData() {
        showLoading()
        mViewModel.getEvaluateManageInfo(0)
        // Page 1 with size 100 and type 0, the same type as the summary request.
        mViewModel.getEvaluateList(1, 100, 0)
    }
}
