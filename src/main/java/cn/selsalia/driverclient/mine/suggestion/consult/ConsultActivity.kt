/*
 * Lists the driver's consultations from a single page of 100. Tapping a row fetches that
 * consultation again and shows its question and reply in a one-button dialog. Two flows of
 * SuggestionViewModel drive the screen: consultPage fills the list and consultDetail opens the
 * dialog, and each hides the loading indicator its request showed. ConsultDialog's callback
 * reloads the list after a new consultation is created.
 */
package cn.selsalia.driverclient.mine.suggestion.consult

import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityConsultBinding
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.view.dialog.CommonDialog

/**
 * 临时咨询: the driver's consultations; a row shows the consultation as it now stands, the button
 * asks a new one.
 */
class ConsultActivity : BaseActivity<ActivityConsultBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter by lazy {
        ConsultAdapter().apply {
            setOnItemClickListener { _, _, position ->
                showLoading()
                // A null id is sent as an empty string; the request is still made rather than
                // skipped.
                mViewModel.getConsultDetail(getItem(position).id ?: "")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleBackListener { finish() }
        binding.rvConsult.adapter = mAdapter
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { loadData() }
        binding.btnConsult.setOnClickListener {
            // The callback runs only after the dialog's create request succeeds, so the reload
            // picks up the new entry.
            ConsultDialog { loadData() }.show(supportFragmentManager)
        }
        mViewModel.consultPage.launchAndCollectIn(this) { result ->
            hideLoading()
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                if (result.data?.list.isNullOrEmpty()) {
                    mAdapter.showEmptyView(this@ConsultActivity, "暂无咨询记录")
                } else {
                    mAdapter.setList(result.data?.list)
                }
            })
        }
        mViewModel.consultDetail.launchAndCollectIn(this) { result ->
            hideLoading()
            handleResult(result, {
                val info = result.data
                // A missing reply shows 暂未回复. A null result still opens the dialog, with empty
                // question text.
                CommonDialog(
                    "咨询详情",
                    "咨询：${info?.consultContent ?: ""}\n回复：${info?.replyContent ?: "暂未回复"}",
                    isSingleBtn = true
                ).show(supportFragmentManager)
            })
        }
        loadData()
    }

    private fun loadData() {
        showLoading()
        mViewModel.getConsultPage(1, 100)
    }
}
