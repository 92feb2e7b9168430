/*
 * Collects two levels and two optional texts, one pair for the shipper and one for the platform,
 * and sends them with the waybill id and creator through its own SuggestionViewModel. selectLevel
 * binds each row of three CheckedTextViews to one level field. The level fields are read only when
 * OK is pressed. A success on addEvaluateResult shows a toast, closes the dialog and then runs
 * callback.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.DialogEvaluateBinding
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 评价运单: a level (好评 preselected) and a text for the shipper [creator] who created the
 * waybill, and the same for the platform. [callback] runs once the evaluation is saved.
 */
class EvaluateDialog(
    private val waybillNumber: String,
    private val waybillId: Int,
    private val creator: Int,
    private val createName: String,
    private val callback: () -> Unit
) : BaseDialog<DialogEvaluateBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this("", 0, 0, "", {})

    private val mViewModel: SuggestionViewModel by viewModels()

    /**
     * Both start at 1, so a row left untouched submits 好评; selectLevel's click handlers overwrite
     * them.
     */
    private var mCargoOwnerLevel = 1
    private var mPlatformLevel = 1

    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            tvWaybillNumber.text = "运单号：$waybillNumber"
            tvCargoOwner.text = createName
            val cargoOwnerLevels = listOf(tvCargoOwnerGood, tvCargoOwnerMedium, tvCargoOwnerBad)
            val platformLevels = listOf(tvPlatformGood, tvPlatformMedium, tvPlatformBad)
            selectLevel(cargoOwnerLevels, mCargoOwnerLevel) { mCargoOwnerLevel = it }
            selectLevel(platformLevels, mPlatformLevel) { mPlatformLevel = it }
            btnDialogCancel.setOnClickListener { dismiss() }
            btnDialogOk.setOnClickListener {
                // Texts are trimmed, and a blank one is sent as null rather than as an empty
                // string.
                mViewModel.addEvaluate(
                    EvaluateBody(
                        waybillId, creator,
                        mCargoOwnerLevel, editEvaluate.text.toString().trim().ifEmpty { null },
                        mPlatformLevel, editPlatformEvaluate.text.toString().trim().ifEmpty { null }
                    )
                )
            }
        }
        mViewModel.addEvaluateResult.launchAndCollectInFragment(this) { result ->
            handleResult(result, {
                showShortToast("评价成功")
                dismiss()
                // Runs after dismiss, so the caller is notified once the dialog is closing.
                callback.invoke()
            })
        }
    }

    /**
     * The views stand for levels 1, 2 and 3; one of them is checked at a time.
     */
    private fun selectLevel(views: List<CheckedTextView>, level: Int, onSelected: (Int) -> Unit) {
        views.forEachIndexed { index, view ->
            view.isChecked = index + 1 == level
            view.setOnClickListener {
                // A click checks only the clicked view and reports index + 1; for example, the
                // third view reports 3 (差评).
                views.forEach { it.isChecked = it == view }
                onSelected(index + 1)
            }
        }
    }
}
