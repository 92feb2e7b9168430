/*
 * Start page of the suggestion graph. Each of four image cards starts one activity with an
 * explicit Intent. The title's back finishes the host activity, which closes the whole graph from
 * this page.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.content.Intent
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.databinding.FragmentSuggestionBinding
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealActivity
import cn.selsalia.driverclient.mine.suggestion.complaint.ComplaintActivity
import cn.selsalia.driverclient.mine.suggestion.consult.ConsultActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 投诉建议 hub: one card each for appeals, complaints, consultation and evaluations.
 */
class SuggestionFragment : BaseFragment<FragmentSuggestionBinding>() {
    override fun initView() {
        binding.apply {
            ImmersionBar.setTitleBar(this@SuggestionFragment, titileViewSuggestion)
            titileViewSuggestion.setTitleBackListener { requireActivity().finish() }
            ivAppealBg.setOnClickListener { open(AppealActivity::class.java) }
            ivComplaintBg.setOnClickListener { open(ComplaintActivity::class.java) }
            ivConsultBg.setOnClickListener { open(ConsultActivity::class.java) }
            ivEvaluateBg.setOnClickListener { open(EvaluateActivity::class.java) }
        }
    }

    /**
     * Uses requireContext, which is safe to call here because the clicks can only fire while the
     * fragment's view is attached.
     */
    private fun open(activity: Class<*>) {
        startActivity(Intent(requireContext(), activity))
    }
}
