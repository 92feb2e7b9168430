/*
 * Shows one complaint's detail. It reads the complaint type from the intent, asks WayBillViewModel
 * for the detail by waybill id or by complaint id, and fills in the status, the content, up to
 * three labels and the result list when the answer arrives on complaintDetail. The collector is
 * registered before the request is sent. The loading dialog shown before the request is hidden by
 * that collector. Label codes are turned into text through one of CommonViewModel's dictionary
 * lists, and the same type chooses which list.
 */
package cn.selsalia.driverclient.mine.carleader

import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ActivityComplaintResultBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintDetailInfo
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.ComplaintResultAdapter
import cn.selsalia.driverclient.waybill.adapter.complaintStatusText

/**
 * 投诉详情: key_complaint_type 0 is a waybill's complaint about its shipper (key_waybill_id), 1 a
 * complaint about the car leader (key_complaint_id).
 */
class ComplaintResultActivity : BaseActivity<ActivityComplaintResultBinding>() {

    private val mViewModel: WayBillViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mAdapter = ComplaintResultAdapter()
    private var mComplaintType = 0

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the screen is then treated as the waybill case.
        mComplaintType = intent.getIntExtra("key_complaint_type", 0)
        binding.titleView.setTitleBackListener { finish() }
        binding.rvComplaintResult.adapter = mAdapter
        mViewModel.complaintDetail.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult({ updateView(it.data) })
        }
        showLoading()
        if (mComplaintType == 0) {
            // Type 0 queries by waybill id with an empty complaint id; a missing waybill id is
            // sent as -1.
            mViewModel.getComplaintDetail("", intent.getIntExtra("key_waybill_id", -1))
        } else {
            // Any other type queries by complaint id with no waybill id; a missing id is sent as
            // an empty string.
            mViewModel.getComplaintDetail(intent.getStringExtra("key_complaint_id").orEmpty(), null)
        }
    }

    private fun updateView(info: ComplaintDetailInfo?) {
        info ?: return
        binding.tvState.text = complaintStatusText(info.status)
        binding.tvComplaintContent.text = info.complaintContent
        // The dictionary must match the type, because the same code can carry a different label in
        // the shipper list and in the car-leader list.
        val dictList =
            if (mComplaintType == 0) mCommonViewModel.complaintLabelList else mCommonViewModel.complaintLeaderLabelList
        // Codes arrive comma separated and empty pieces are dropped, so "3,,5" gives two labels
        // and a null complaintLabel gives none.
        val labels = info.complaintLabel?.split(",")?.filter { it.isNotEmpty() }.orEmpty()
        // Only three text views exist. With labels "1,2" the third view is hidden and its text set
        // to null; a fourth label is never shown.
        listOf(binding.tvLabel1, binding.tvLabel2, binding.tvLabel3).forEachIndexed { index, textView ->
            textView.setVisible(index < labels.size)
            textView.text = labels.getOrNull(index)?.let { getDictLabel(it, dictList) }
        }
        // The label row is hidden as a whole when there are no labels at all.
        binding.fblLabel.setVisible(labels.isNotEmpty())
        mAdapter.setList(info.complaintsResultRespVO)
    }
}
