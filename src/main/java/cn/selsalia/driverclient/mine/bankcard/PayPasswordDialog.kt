/*
 * Shows a centered pay-password dialog that submits a cash-out request for a fixed amount and
 * reports the outcome. initView wires the password input and the buttons, and starts collecting
 * the view model's result flow. Confirming calls cashOut, which shows the loading view and hands a
 * CashOutBody to the view model. The collector clears the in-flight flag, hides the loading view,
 * and sends the result to the callback, a toast or an error dialog. The click handler and the
 * collector share isCashRunning, which blocks a second submission until a result arrives.
 */
package cn.selsalia.driverclient.mine.bankcard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.DialogPayPasswordBinding
import cn.selsalia.driverclient.mine.bankcard.bean.CashOutBody
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import kotlinx.coroutines.launch

/**
 * <p>
 *     支付密码弹窗
 * </p>
 */
class PayPasswordDialog(
    private val amount: Double,
    private val callback: (Boolean, String) -> Unit
) : BaseDialog<DialogPayPasswordBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(0.0, { _, _ -> })

    private val mViewModel: BankCardViewModel by viewModels()

    /**
     * 防止重复提现
     */
    private var isCashRunning = false

    override fun initView(rootView: View) {
        setSize(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        launchAndCollect()
        // Holds the latest completed input and stays empty until the input-complete listener
        // fires, so confirming before then only shows the prompt toast.
        var passWord = ""
        binding.etPwd.setInputCompleteListener {
            passWord = it
        }
        //取消按钮点击
        binding.tvCommonDialogCancel.setOnClickListener {
            dismiss()
        }
        //确定按钮点击
        binding.tvCommonDialogOk.doClick {
            // Ignores taps while a request is pending, since the flag is set before cashOut and
            // cleared only in the result collector.
            if(isCashRunning){
                return@doClick
            }
            if (passWord.isEmpty()) {
                showShortToast("请输入账户密码")
                return@doClick
            }
            //密码已输入，发起提现申请
            isCashRunning = true
            cashOut(passWord)
        }
    }

    /**
     * 执行提现申请
     */
    private fun cashOut(passWord: String) {
        binding.loadingView.setVisible()

        val body = CashOutBody(amount, passWord)
        mViewModel.cashOut(body)
    }

    /**
     * 监听提现结果
     */
    private fun launchAndCollect() {
        val cashOutResult = mViewModel.cashOutResult
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops collecting when the view drops below STARTED and collects again on return,
            // when a replayed value can be delivered again.
            cashOutResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    //有缓存结果时处理最新的缓存结果，处理后清空缓存
                    val cache = cashOutResult.replayCache
                    // Prefers the newest replayed value over the emitted one, so if the cache
                    // holds an older and then a newer result, the newer one is handled.
                    val result = if (cache.isNotEmpty()) cache.last() else value
                    isCashRunning = false
                    binding.loadingView.setGone()
                    // On success, a data value of false only shows a failure toast and leaves the
                    // dialog open, while any other value, including null, calls callback(true,
                    // "").
                    result.handleResult(
                        successAction = {
                            if (result.data == false) showShortToast("提现失败，请联系客服") else callback(true, "")
                        },
                        errorAction = {
                            when (result.code) {
                                // These two codes show a dialog with the server message instead of
                                // a toast.
                                1002003010, 1002003009 -> {
                                    showPayErrorDialog(result.message)
                                }
                                else -> {
                                    // Only this exact message goes back to the caller through
                                    // callback(false, ...). Other errors are only toasted, and
                                    // every error path then dismisses this dialog.
                                    if (result.message == "单日提现金额不超过100万，请重新输入") {
                                        callback(false, result.message)
                                    } else {
                                        showShortToast(result.message)
                                    }
                                }
                            }
                            dismiss()
                        }
                    )
                    if (cache.isNotEmpty()) {
                        // Clearing the replay cache keeps a handled result from being processed
                        // again when collection restarts.
                        cashOutResult.resetReplayCache()
                    }
                }
        }
    }

    /**
     * 提现错误提示弹框
     */
    private fun showPayErrorDialog(content: String) {
        // Uses the activity's fragment manager rather than this dialog's, and shows only the
        // positive button.
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent(content)
            .showNegativeButton(false)
            .show(requireActivity().supportFragmentManager, requireActivity())
    }
}
