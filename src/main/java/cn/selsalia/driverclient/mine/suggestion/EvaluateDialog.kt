package cn.selsalia.driverclient.mine.suggestion

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogEvaluateBinding
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.LabelAdapter
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 评价弹窗: rates the shipper ([createName], user [creator]) of waybill [number] good, medium or bad
 * (1, 2, 3) with that rating's labels and a text, and the platform the same way.
 * [okClickListener] runs once the evaluation is saved.
 */
class EvaluateDialog(
    private val number: String,
    private val waybillId: Int,
    private val creator: Int,
    private val createName: String,
    private val okClickListener: () -> Unit
) : BaseDialog<DialogEvaluateBinding>() {

    private val mViewModel: WayBillViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mLabelAdapter = LabelAdapter()
    private var mScore: Int? = null
    private var mPlatformScore: Int? = null

    override fun initView(rootView: View) {
        setSize((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvWaybillNumber.text = "运单号$number"
            tvCargoOwner.text = createName
            rvEvaluateDialog.layoutManager = FlexboxLayoutManager(requireContext())
            rvEvaluateDialog.adapter = mLabelAdapter
            val cargoOwnerViews = listOf(tvCargoOwnerGood, tvCargoOwnerMedium, tvCargoOwnerBad)
            cargoOwnerViews.forEachIndexed { index, view ->
                view.setOnClickListener {
                    mScore = check(cargoOwnerViews, index)
                    mLabelAdapter.setList(
                        when (mScore) {
                            1 -> mCommonViewModel.evaluateGoodLabelList
                            2 -> mCommonViewModel.evaluateMidLabelList
                            else -> mCommonViewModel.evaluateBadLabelList
                        }
                    )
                }
            }
            val platformViews = listOf(tvPlatformGood, tvPlatformMedium, tvPlatformBad)
            platformViews.forEachIndexed { index, view ->
                view.setOnClickListener { mPlatformScore = check(platformViews, index) }
            }
            btnDialogCancel.setOnClickListener { dismiss() }
            btnDialogOk.setOnClickListener {
                if (mScore == null) {
                    showShortToast("请评价货主")
                    return@setOnClickListener
                }
                if (mPlatformScore == null) {
                    showShortToast("请评价平台")
                    return@setOnClickListener
                }
                mViewModel.addEvaluate(
                    EvaluateBody(
                        waybillId,
                        editEvaluate.text.toString(),
                        mScore,
                        creator,
                        mLabelAdapter.selectedValues(),
                        mPlatformScore,
                        editPlatformEvaluate.text.toString()
                    )
                )
            }
        }
        mViewModel.addEvaluateResult.launchAndCollectInFragment(this) {
            it.handleResult({
                showShortToast("评价成功")
                dismiss()
                okClickListener()
            })
        }
    }

    /**
     * Checks views[index] alone and returns its rating, 1 to 3.
     */
    private fun check(views: List<CheckedTextView>, index: Int): Int {
        views.forEachIndexed { i, view -> view.isChecked = i == index }
        return index + 1
    }
}
