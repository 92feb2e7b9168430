/*
 * Loads up to 100 of the driver's waybills that have not been complained about, in one request,
 * and shows them or an empty view. Pull-to-refresh and a successful complaint both reload the
 * list. Each load shows the host activity's loading indicator, and each result hides it. The casts
 * therefore require this fragment to sit inside ComplaintActivity.
 */
package cn.selsalia.driverclient.mine.suggestion.complaint

import android.content.Intent
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.utils.finishRefreshOrLoadMore
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import cn.selsalia.driverclient.waybill.dialog.ComplaintDialog

/**
 * 投诉运单: the driver's waybills not yet complained about. A row opens the waybill; its button
 * complains about the waybill's shipper, as the waybill page does.
 */
class ComplaintWaybillFragment : BaseFragment<FragmentWaybillListBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mAdapter by lazy {
        ComplaintWaybillAdapter().apply {
            setOnItemClickListener { _, _, position ->
                startActivity(Intent(requireContext(), WaybillDetailActivity::class.java).apply {
                    putExtra("key_waybill_id", getItem(position).id)
                })
            }
            setOnItemChildClickListener { _, _, position ->
                val info = getItem(position)
                // The waybill's creator is passed as the user being complained about. On success
                // the host reloads both tabs, because the waybill moves from this list to 我的投诉.
                ComplaintDialog(false, info.creator.toInt(), info.id) {
                    (requireActivity() as ComplaintActivity).reloadLists()
                }.show(childFragmentManager)
            }
        }
    }

    override fun initView() {
        binding.rvWaybillList.adapter = mAdapter
        // Load-more is off because a single page of 100 is fetched, and every refresh asks for
        // page 1 again.
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { loadData() }
        mViewModel.noComplaintPage.launchAndCollectInFragment(this) { result ->
            (requireActivity() as ComplaintActivity).hideLoading()
            // The refresh spinner stops on every result, success or failure, before handleResult
            // runs.
            binding.srlRefresh.finishRefreshOrLoadMore()
            handleResult(result, {
                if (result.data?.list.isNullOrEmpty()) {
                    mAdapter.showEmptyView(requireContext(), "暂无可投诉的运单")
                } else {
                    mAdapter.setList(result.data?.list)
                }
            })
        }
        loadData()
    }

    fun loadData() {
        (requireActivity() as ComplaintActivity).showLoading()
        mViewModel.getNoComplaintList(1, 100)
    }
}
