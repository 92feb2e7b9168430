/*
 * Cash-out screen that shows the balance passed in the launch intent, lets the user type an amount
 * capped at that balance, and on confirm checks the single-withdrawal limit before asking the view
 * model whether a payment password exists. The answer comes back through the payPasswordIsExist
 * flow, which launchAndCollect collects while the activity is started. A true answer opens the
 * password dialog for mCashMoney; otherwise the user is offered a jump to settings. mCashMoney is
 * shared by the text watcher, the confirm button and the collector, and a successful payment
 * returns RESULT_OK.
 */
package cn.selsalia.driverclient.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityCashOutBinding
import cn.selsalia.driverclient.mine.bankcard.PayPasswordDialog
import cn.selsalia.driverclient.mine.bankcard.bean.AccountBalanceInfo
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import cn.selsalia.driverclient.mine.settings.SettingsViewModel
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.view.dialog.CommonDialog
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CashOutActivity : BaseActivity<ActivityCashOutBinding>() {

    private val mViewModel: SettingsViewModel by viewModels()

    /**
     * Last amount accepted by the text watcher; empty when the field is empty, and it may end with
     * '.' while decimals are still being typed.
     */
    private var mCashMoney = ""
    //单次提现上限金额
    private val mSingleTimeMaxMoney: BigDecimal = BigDecimal(100000)

    override fun initView(savedInstanceState: Bundle?) {
        // The caller must put an AccountBalanceInfo under this key; a missing extra makes this
        // cast throw.
        val balanceInfo = intent.getSerializableExtra("key_balance_info") as AccountBalanceInfo

        // The string form is reused to reset the field, and the BigDecimal form is the cap the
        // watcher compares against.
        val money = balanceInfo.balance.toDecimal2()
        val currentMoneyDecimal = BigDecimal(money)
        with(binding) {
            //展示
            tvBankName.text = "${balanceInfo.bankName}（${balanceInfo.account.takeLast(4)}）"
            tvCashOutMoney.text = "当前可提现${money}元"
            //关闭
            titleViewCashOut.setTitleBackListener { finish() }
            //全部提现
            tvCashOutAll.setOnClickListener {
                // setText fires afterTextChanged, which stores the value in mCashMoney.
                etMoney.setText(balanceInfo.balance.toString())
            }

            //---------------编辑金额---------------
            var editStr = ""
            etMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Each setText here re-enters this watcher. A lone "." becomes "0.", and the
                // second pass stops because the text ends with '.'. With a balance of 50.00,
                // typing 60 compares greater, so the field is reset to "50.00", which is not
                // greater on the next pass.
                override fun afterTextChanged(p0: Editable?) {
                    editStr = p0.toString()
                    if (editStr.isNotEmpty()) {
                        if (editStr == ".") {
                            mCashMoney = "0."
                            etMoney.setText(mCashMoney)
                            etMoney.setSelection(mCashMoney.length)
                            return
                        }
                        mCashMoney = editStr
                        // Amounts ending with '.' skip the cap check until another digit follows.
                        if(mCashMoney.last() != '.'){
                            with(BigDecimal(mCashMoney)){
                                if(this.compareTo(currentMoneyDecimal) == 1){
                                    mCashMoney = money
                                    etMoney.setText(money)
                                    etMoney.setSelection(money.length)
                                }
                            }
                        }
                        return
                    }
                    mCashMoney = ""
                }
            })

            //---------------确定提现---------------
            btnCashOut.setOnClickListener {
                // Rejects empty input, a trailing dot, and zero or negative amounts; "0.00" has
                // signum 0, so it gets the toast.
                if (mCashMoney.isEmpty() || mCashMoney.last() == '.' || BigDecimal(mCashMoney).signum() <= 0) {
                    showShortToast("请输入提现金额")
                    return@setOnClickListener
                }
                //校验是否超过单次提现上限金额
                with(BigDecimal(mCashMoney)) {
                    // compareTo == 1 means strictly greater, so exactly 100000 is allowed.
                    if (this.compareTo(mSingleTimeMaxMoney) == 1) {
                        showTipDialog("单次提现金额不超过10万，请重新输入")
                        return@setOnClickListener
                    }
                }
                checkPwd()
            }
            launchAndCollect()
        }
    }

    /**
     * 校验是否设置支付密码
     */
    private fun checkPwd() {
        // The loading indicator stays up until the collector in launchAndCollect receives the
        // answer and calls hideLoading.
        showLoading()
        mViewModel.checkPayPasswordIsNull()
    }

    private fun launchAndCollect() {
        val payPasswordIsExist = mViewModel.payPasswordIsExist
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                payPasswordIsExist.collect {
                    //缓存中有结果时优先处理最新缓存，处理后清空缓存
                    val fromCache = payPasswordIsExist.replayCache.isNotEmpty()
                    val result = if (fromCache) payPasswordIsExist.replayCache.last() else it
                    hideLoading()
                    result.handleResult({
                        if (result.data == true) {
                            // mCashMoney already passed the button checks, so it parses as a
                            // positive number here.
                            showPayPasswordDialog(mCashMoney.toDouble())
                        } else {
                            CommonDialog(
                                "提示",
                                "您还未设置支付密码，是否去设置？",
                                false,
                                "去设置",
                                positiveCallback = {
                                    Intent(
                                        this@CashOutActivity,
                                        SettingsActivity::class.java
                                    ).apply {
                                        putExtra("key_is_set_pay_pwd", true)
                                        startActivity(this)
                                        finish()
                                    }
                                }
                            ).show(supportFragmentManager)
                        }
                    })
                    if (fromCache) {
                        payPasswordIsExist.resetReplayCache()
                    }
                }
            }
        }
    }

    /**
     * 展示输入密码弹框
     * money:提现金额
     */
    fun showPayPasswordDialog(money: Double) {
        // On success, the caller gets RESULT_OK and this screen closes; on failure, errMsg is
        // shown and the screen stays open for another attempt.
        PayPasswordDialog(money) { isSuccess, errMsg ->
            if (isSuccess) {
                setResult(RESULT_OK)
                finish()
            } else {
                showTipDialog(errMsg)
            }
        }.show(supportFragmentManager)
    }

    /**
     * 提示信息弹出框
     */
    private fun showTipDialog(content: String) {
        CommonDialog("提示", content)
            .show(supportFragmentManager)
    }
}
