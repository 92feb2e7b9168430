package cn.selsalia.driverclient.mine.carleader

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityComplaintResultBinding
import cn.selsalia.driverclient.mine.carleader.adapter.ComplaintResultAdapter
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintDetailInfo
import cn.selsalia.driverclient.utils.launchAndCollectIn

/**
 * 投诉结果: one complaint's labels, content, state and handling results. key_complaint_type 1 is
 * a complaint about the captain (key_complaint_id), 0 one about a waybill (key_waybill_id).
 */
class ComplaintResultActivity : BaseActivity<ActivityComplaintResultBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter = ComplaintResultAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleBackListener { finish() }
        binding.rvComplaintResult.adapter = mAdapter
        mViewModel.complaintDetail.launchAndCollectIn(this) { result ->
            hideLoading()
            result.handleResult({ result.data?.let { updateView(it) } })
        }
        showLoading()
        if (intent.getIntExtra("key_complaint_type", 0) == 1) {
            mViewModel.getComplaintDetail(intent.getStringExtra("key_complaint_id") ?: "", null)
        } else {
            mViewModel.getComplaintDetail("", intent.getIntExtra("key_waybill_id", -1))
        }
    }

    private fun updateView(info: ComplaintDetailInfo) = binding.run {
        // Up to three labels, one a slot; the label row is hidden when there are none.
        val labels = info.complaintLabel?.split(",")?.filter { it.isNotEmpty() }.orEmpty()
        fblLabel.isVisible = labels.isNotEmpty()
        listOf(tvLabel1, tvLabel2, tvLabel3).forEachIndexed { i, tv ->
            tv.isVisible = i < labels.size
            tv.text = labels.getOrNull(i)
        }
        tvComplaintContent.text = info.complaintContent
        tvState.text = if (info.status == 2) "待解决" else "待处理"
        mAdapter.setList(info.complaintsResultRespVO)
    }
}
