/*
 * Shows the driver's wallet: balance, unsettled amount, bound bank card, and one month's transfer
 * records with spending and income totals. initView wires the click handlers, starts collecting
 * three view-model streams, then requests the balance and the current month's records. Each
 * collector hides the loading indicator and fills its views. The balance collector stores the
 * latest AccountBalanceInfo, which the cash-out button passes on. Months move between the button
 * label (yyyy年MM月), the picker (yyyy-MM-01) and the queries (yyyy-MM).
 */
package cn.selsalia.driverclient.mine.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityMyWalletBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.bankcard.BankCardActivity
import cn.selsalia.driverclient.mine.bankcard.BankCardViewModel
import cn.selsalia.driverclient.mine.bankcard.bean.AccountBalanceInfo
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.getCompatDrawable
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar

class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {

    override fun getTAG() = "wxm"

    override fun isInitImmersionBar() = true

    private val mViewModel by viewModels<BankCardViewModel>()


    /**
     * Null until the first successful balance result; the cash-out button does nothing while it is
     * null.
     */
    private var mAccountBalanceInfo: AccountBalanceInfo? = null

    /**
     * Only RESULT_OK from the cash-out screen reloads the balance; any other result is ignored.
     */
    private val mLauncher = registerActivityResult(this) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                loadData()
            }
        }
    }

    private val mAdapter by lazy {
        WalletAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.titleViewMyWallet)
        binding.titleViewMyWallet.setTitleBackListener {
            finish()
        }
        binding.rvMyWallet.adapter = mAdapter
        getCompatDrawable(R.drawable.shape_center_divider)?.let {
            val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it)
            binding.rvMyWallet.addItemDecoration(decoration)
        }


        // The label starts at the current month in the 年/月 form that the click handler below
        // converts back.
        binding.btnMyWalletSelectDate.text =
            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月")

        binding.btnMyWalletSelectDate.setOnClickListener {

            // Converts the label to a picker date, e.g. YYYY年MM月 becomes YYYY-MM, then YYYY-MM-01.
            showDatePicker(
                binding.btnMyWalletSelectDate.text.toString()
                    .replace("年", "-").replace("月", "-01")
            ) {
                // The picker hands back YYYY-MM; replacing the dash gives YYYY年MM, and appending 月
                // restores the label form.
                binding.btnMyWalletSelectDate.text = it.replace("-","年")+"月"
                getTransferRecord(it)
            }


        }
        binding.btnCashOut.setOnClickListener {

            // Compares the displayed text, so it blocks only when the text is exactly "0.00", as
            // set by the collector's fallback or the formatted balance.
            if (binding.tvMyWalletMoney.text == "0.00") {
                showShortToast("您的余额已不足")
                return@setOnClickListener
            }

            // This label is set by the balance collector, which shows the add-card text when no
            // bank name is bound.
            if (binding.tvBankCard.text == "添加银行卡") {
                showShortToast("请先绑定您的银行卡")
                return@setOnClickListener
            }

            mAccountBalanceInfo?.let {
                mLauncher.launch(Intent(this, CashOutActivity::class.java).apply {

                    putExtra("key_balance_info", it)
                })
            }
        }
        binding.ivAddBankCard.setOnClickListener {
            startActivity(Intent(
                this,
                BankCardActivity::class.java
            ))
        }
        binding.tvBankCard.setOnClickListener {
            if (binding.tvBankCard.text=="添加银行卡"){
                val intent = Intent(this, BankCardActivity::class.java)
                // Forwards this screen's identity extra; the safe cast yields null when the extra
                // is absent or of another type.
                val identityInfo = this.intent.getParcelableExtra<Parcelable>("key_personal_identity_info") as? PersonalIdentityBean
                intent.putExtra("key_personal_identity_info", identityInfo)
                startActivity(intent)
            }
        }


        // Collectors are attached before the first requests are issued.
        launchAndCollect()
        loadData()

        val dateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM")
        // Uses the same yyyy-MM form that the date picker callback produces.
        getTransferRecord(dateStr)
    }

    private fun loadData() {
        showLoading()
        mViewModel.getBalance()

    }

    private fun getTransferRecord(yearMonth: String) {
        // One loading indicator covers two requests, and each response collector hides it, so the
        // first reply to arrive hides it.
        showLoading()
        // Both queries share one body; 1 and 100 are fixed, and nothing here asks for further
        // records.
        val body = FlowRecordBody(
            1, 100, yearMonth
        )
        mViewModel.queryDriverTransferRecordTotal(body)
        mViewModel.queryDriverTransferRecord(body)
    }

    private fun launchAndCollect() {

        mViewModel.accountBalanceInfo.launchAndCollectIn(this) {

            hideLoading()
            handleResult(it, success = {
                mAccountBalanceInfo = it.data
                binding.tvMyWalletMoney.text = it.data?.balance?.toDecimal2() ?: "0.00"

                binding.tvWaitSettlementMoney.text = it.data?.unsettlementBalance?.toDecimal2()
                    ?: "0.00"
                if (it.data?.bankName.isNullOrEmpty()){
                    // An empty or null bank name puts the card row into its add-card state;
                    // otherwise the account is shown in the darker color.
                    binding.ivAddBankCard.isVisible=true
                    binding.tvBankCard.setTextColor(getCompatColor(R.color.ui_BBBBBB))
                    binding.tvBankCard.text=getString(R.string.add_bank_card)
                }
                else{
                    binding.ivAddBankCard.isVisible=false
                    binding.tvBankCard.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                    binding.tvBankCard.text=it.data?.account
                }

            })
        }
        mViewModel.flowRecordResponse.launchAndCollectIn(this) {
            hideLoading()
            handleResult(it, success = {
                if (it.data?.list.isNullOrEmpty()) {
                    // A null or empty list shows the empty view instead of calling setList.
                    mAdapter.showEmptyView(this@MyWalletActivity, "暂无流水记录")
                } else {
                    mAdapter.setList(it.data?.list)
                }
            })
        }

        mViewModel.flowTotalInfo.launchAndCollectIn(this) {
            hideLoading()
            handleResult(it, success = {
                binding.tvSpendTotal.text = "支出 ¥" + it.data?.spendingTotal
                binding.tvIncomeTotal.text = "收入 ¥" + it.data?.incomeTotal
            })
        }

    }

    private fun showDatePicker(time: String, block: (String) -> Unit) {

        // Dates are limited to the 1930 to 2099 range given here.
        val customDatePicker =
            CustomDatePicker(this, "选择日期", { s ->
                //截取年月
                val dateStr = s.split(" ").first().substring(0, 7)
                block.invoke(dateStr)//年-月
            }, "1930-01-01 00:00", "2099-01-01 00:00")
        // Only year and month are chosen, since day and time columns are hidden.
        customDatePicker.showDay(false)
        customDatePicker.showSpecificTime(false) //不显示时和分
        customDatePicker.setCanLoop(false) //不允许循环滚动
        customDatePicker.setDayCanLoop(true) //允许循环滚动
        customDatePicker.setMonthCanLoop(true) //允许循环滚动

        customDatePicker.show(time)

    }

}
