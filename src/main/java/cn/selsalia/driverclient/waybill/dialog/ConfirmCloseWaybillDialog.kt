/*
 * Shows a centered dialog asking the user to agree to a shipper's request: changing freight when
 * type is 0, or closing a waybill for any other type. The type picks the title, message and linked
 * risk-notice page. Confirming needs the agreement checkbox ticked; the dialog then dismisses
 * itself and calls okClickListener. Alongside this, it collects the view model's change-record
 * flow while the view is at least started and passes each result to handleResult with a toast
 * callback.
 */
package cn.selsalia.driverclient.waybill.dialog

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.DialogConfirmCloseWaybillBinding
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import kotlinx.coroutines.launch

class ConfirmCloseWaybillDialog(
    private val waybillInfo: WaybillInfo?,
    private val type: Int,
    private val okClickListener: () -> Unit
) : BaseDialog<DialogConfirmCloseWaybillBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(null, 0, {})

    private val mViewModel by viewModels<WayBillViewModel>()
    /**
     * Starts true, so the checkbox begins ticked; each tap on ivAgreementSelect flips it.
     */
    private var isAgree = true

    override fun initView(rootView: View) {
        setSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        launchAndCollect()
        binding.run {
            // linkTo gets the link label that each branch returns; type 0 picks the freight texts
            // and every other value picks the close-waybill ones.
            val linkTo = if (type == 0) {
                tvDialogTitle.text = "修改运费"
                tvDialogContent.text = "确认要同意货主修改运费的申请吗？"
                "《修改运费风险须知》"
            } else {
                tvDialogTitle.text = "关闭运单"
                tvDialogContent.text = "确认要同意货主关闭该运单的申请吗？"
                "《关闭运单风险须知》"
            }
            ivDialogClose.setOnClickListener {
                dismiss()
            }
            // The click on the link uses the same type test to choose the page, so label and page
            // always match.
            tvAgreement.text = getClickSpanBuilder("我已阅读并同意", linkTo) {
                val url = if (type == 0){
                    H5Api.MODIFY_FREIGHT
                } else {
                    H5Api.CLOSE_WAYBILL
                }
                enterCommonWebActivity(url)
            }
            tvAgreement.highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the clickable span gets no taps; the transparent
            // highlight hides the tap background.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            ivAgreementSelect.setOnClickListener {
                // The icon is chosen from the value before the toggle: if isAgree is true, the
                // unticked icon shows and isAgree becomes false.
                ivAgreementSelect.setImageResource(if (isAgree) R.drawable.ic_select_normal else R.drawable.ic_selected)
                isAgree = !isAgree
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.doClick {
                if (!isAgree){
                    showShortToast("请阅读并同意风险协议")
                    return@doClick
                }
                // The dialog is dismissed before the callback runs.
                dismiss()
                okClickListener.invoke()
            }
        }
    }

    private fun launchAndCollect(){
        val flow = mViewModel.createWaybillChangeRecord
        // Collection is tied to the view's lifecycle and pauses below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A result still held in the replay cache is handled once and then cleared
                    when {
                        flow.replayCache.isNotEmpty() -> {
                            flow.replayCache.last().handleResult({
                                showShortToast("关闭运单成功")
                            })
                            // Clearing the cache means a later collection does not handle the same
                            // result again.
                            flow.resetReplayCache()
                        }
                        else -> it.handleResult({
                            showShortToast("关闭运单成功")
                        })
                    }
            }
        }
    }

    /**
     * Opens the risk notice in CommonWebViewActivity, passing a fixed title and the url as extras.
     */
    private fun enterCommonWebActivity(url: String) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "风险须知")
        intent.putExtra("load_data", url)
        startActivity(intent)
    }
}
