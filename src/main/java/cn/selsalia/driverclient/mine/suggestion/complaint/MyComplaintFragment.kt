/*
 * Loads up to 100 of the driver's type-0 complaints in one request and lists them, or shows an
 * empty view. Pull-to-refresh and ComplaintActivity.reloadLists both call loadData again. Each
 * row's button opens ComplaintResultActivity with the complaint type, complaint id and waybill id
 * as extras. Loading is shown and hidden on the host activity, so the casts require a
 * ComplaintActivity host.
 */
package cn.selsalia.driverclient.mine.suggestion.complaint

import android.content.Intent
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.mine.carleader.ComplaintResultActivity
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showEmptyView

/**
 * 我的投诉: the driver's complaints about waybills (type 0); a row opens the complaint's result.
 */
class MyComplaintFragment : BaseFragment<FragmentWaybillListBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter by lazy {
        MyComplaintAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                val info = getItem(position)
                startActivity(Intent(requireContext(), ComplaintResultActivity::class.java).apply {
                    // Type 0 is the same complaint type this list requests in loadData.
                    putExtra("key_complaint_type", 0)
                    putExtra("key_complaint_id", info.id)
                    putExtra("key_waybill_id", info.waybillId)
                })
            }
        }
    }

    override fun initView() {
        binding.rvWaybillList.adapter = mAdapter
        // Load-more stays off because the whole list is one page of 100, and each refresh requests
        // page 1 again.
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { loadData() }
        mViewModel.complaintPage.launchAndCollectInFragment(this) { result ->
            (requireActivity() as ComplaintActivity).hideLoading()
            // The spinner stops on every result, whether handleResult treats it as success or not.
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                if (result.data?.list.isNullOrEmpty()) {
                    mAdapter.showEmptyView(requireContext(), "暂无投诉信息")
                } else {
                    mAdapter.setList(result.data?.list)
                }
            })
        }
        loadData()
    }

    fun loadData() {
        (requireActivity() as ComplaintActivity).showLoading()
        mViewModel.getComplaintList(1, 100, 0)
    }
}
