/*
 * Lets a driver pick a truck, plus a trailer when the truck is a tractor, optionally tick the
 * captain option, and type a freight price when the order has no unit price, then take the order.
 * Confirming runs a fixed chain: checkPaymentLimit, then the payment-limit collector, which either
 * shows a reminder or calls checkQualification; the qualification collector either calls
 * requestTakeOrder or opens the upload dialog; the contract-sign collector then dismisses and
 * reports. The click listeners and these collectors share mSelectTrunk, trailerId, isSelectCaptain
 * and mOfferPrice. Each collector prefers the last value in its flow's replay cache and then
 * clears that cache, so a cached result is handled only once.
 */
package cn.selsalia.driverclient.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.DialogSelectCarBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.PayLimitationBody
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * callback receives the contract sign status after a successful take, and null from the
 * upload-qualification dialog's completion lambda.
 */
class SelectCarDialog(
    private val orderInfo: OrderInfo, val callback: (ContractSignStatus?) -> Unit
) : BaseDialog<DialogSelectCarBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(OrderInfo(), {})

    /**
     * Scoped to this dialog; every request result comes back through the flows collected in
     * launchAndCollect.
     */
    private val mViewModel by viewModels<WayBillViewModel>()

    /**
     * Stays null until the first trunk list result arrives, and until then a tap on editTrunk does
     * nothing.
     */
    private var mTrunkList: List<TransportTrunkInfo>? = null
    /**
     * Flipped by ivCaptain; it adds captainUserId to the limit check and is passed as a flag to
     * takeRobOrder.
     */
    private var isSelectCaptain = false
    /**
     * The chosen trailer is stored on this object's selectTrailer, so it stays with the truck if
     * that truck is picked again.
     */
    private var mSelectTrunk: TransportTrunkInfo? = null

    /**
     * Reset and set in the tvOk handler, then read later by the qualification collector, so a
     * non-tractor truck sends null.
     */
    private var trailerId: Int? = null

    //订单无单价时由司机填写运费
    private var mUnitPriceIsNull = false
    private var mOfferPrice: String = ""

    /**
     * Read lazily from MMKV; it is null when nothing is stored under the key.
     */
    private val mPersonalIdentity by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)
    }

    private val mUserInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        // The captain row shows only when all three stored flags allow it.
        val hasCaptain = MMKV.defaultMMKV().decodeBool("key_have_captain", false)
        val isDisplayState = MMKV.defaultMMKV().decodeBool("key_is_display_state")
        val isShowCarCaptain = MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")

        // A null unit price means the driver must type the freight, and that typed value replaces
        // unitPrice in both requests.
        mUnitPriceIsNull = orderInfo.unitPrice == null
        binding.run {
            setVisible(groupCaptain, hasCaptain && !isDisplayState && isShowCarCaptain)
            setVisible(groupFreight, mUnitPriceIsNull)
            // pricingMethod 1 prices per vehicle; any other value prices per weight unit chosen by
            // computeType.
            tvUnit.text =
                if (orderInfo.pricingMethod == 1) "元/车" else "元/${getGoodsWeightUnit(orderInfo.computeType)}"
        }

        //设置监听器
        setViewListeners()
        //监听STATE事件，监听数据变化
        launchAndCollect()

        // Starts only after the collectors are launched, so the trunk list result reaches
        // mTrunkList.
        mViewModel.getOrderTrunk()
    }

    private fun setViewListeners() {
        binding.run {
            editTrunk.setOnClickListener {
                mTrunkList?.let {
                    val dialog = SelectTrunkDialog(it) { trunk ->
                        mSelectTrunk = trunk
                        editTrunk.setText(trunk.number)
                        if (mSelectTrunk != null) {
                            // For a tractor, an earlier trailer choice is kept; otherwise the
                            // first trailer marked default is preselected, and if there is none
                            // the field is cleared.
                            if (mSelectTrunk?.tractor == true) {
                                setVisible(groupTrailer)
                                if (mSelectTrunk?.selectTrailer != null) {
                                    editTrailer.setText(mSelectTrunk?.selectTrailer?.number)
                                } else {
                                    mSelectTrunk?.trailerList?.forEach { trailer ->
                                        if (trailer.defaultTrailer == true) {
                                            editTrailer.setText(trailer.number)
                                            mSelectTrunk?.selectTrailer = trailer
                                            // Leaves the whole selection lambda after the first
                                            // default trailer, which skips the field clearing
                                            // below.
                                            return@SelectTrunkDialog
                                        }
                                    }
                                    editTrailer.setText("")
                                }
                            } else {
                                // Clears selectTrailer so a truck that is not a tractor never
                                // carries a stale trailer.
                                setGone(groupTrailer)
                                mSelectTrunk?.selectTrailer = null
                            }
                        }

                    }
                    dialog.showBackground(false)
                    dialog.show(childFragmentManager)
                }
            }

            editTrailer.setOnClickListener {
                // Opens only after a truck with a trailer list is chosen; the pick is stored on
                // that truck.
                if (mSelectTrunk != null && mSelectTrunk?.trailerList != null) {
                    val dialog = SelectTrunkDialog(mSelectTrunk?.trailerList!!) { carLength ->
                        mSelectTrunk?.selectTrailer = carLength
                        editTrailer.setText(carLength.number)
                    }
                    dialog.showBackground(false)
                    dialog.show(childFragmentManager)
                }
            }

            editFreight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mOfferPrice = s.toString()
                }

            })

            //切换车队长选中状态
            ivCaptain.setOnClickListener {
                // Each tap flips the flag and swaps the icon to match.
                isSelectCaptain = if (isSelectCaptain) {
                    ivCaptain.setImageResource(R.drawable.ic_select_normal)
                    false
                } else {
                    ivCaptain.setImageResource(R.drawable.ic_selected)
                    true
                }
            }

            tvOk.doClick {
                // Checks run in order: freight, then truck, then trailer. For example, with no
                // unit price and "abc" typed, the freight toast shows; with "120" typed and no
                // truck, the select-vehicle toast shows.
                if (mUnitPriceIsNull && mOfferPrice.toDoubleOrNull() == null) {
                    showShortToast("请输入运费")
                } else {
                    mSelectTrunk?.let {
                        trailerId = null
                        if (mSelectTrunk?.tractor == true) {
                            if (it.selectTrailer == null) {
                                showShortToast("请选择挂车")
                                return@doClick
                            } else {
                                trailerId = it.selectTrailer!!.trailerId
                            }
                        }
                        // Starts the request chain; the loading view stays up until a collector
                        // hides it.
                        checkPaymentLimit()
                    } ?: showShortToast("请选择车辆")
                }
            }

            ivClose.setOnClickListener {
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun checkPaymentLimit() {
        // The price is the typed freight or the order's unitPrice; the captain id goes only when
        // ticked; -1 stands in for a missing stored user.
        val body = PayLimitationBody(
            if (mUnitPriceIsNull) mOfferPrice.toDouble() else orderInfo.unitPrice,
            if (isSelectCaptain) mPersonalIdentity?.captainUserId else null,
            mUserInfo?.id ?: -1,
            orderInfo.id
        )
        setVisible(binding.loadingView)
        mViewModel.checkPaymentLimit(body)
    }

    private fun requestTakeOrder(trailerId: Int?) {
        // The freight goes only when the order has no unit price; a missing id is sent as -1.
        val user = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
        setVisible(binding.loadingView)
        mViewModel.takeRobOrder(
            mSelectTrunk?.trunkId ?: -1,
            user?.id ?: -1,
            isSelectCaptain,
            orderInfo.id ?: -1,
            trailerId,
            if (mUnitPriceIsNull) mOfferPrice.toDouble() else null
        )
    }

    private fun launchAndCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            val trunkListFlow = mViewModel.trunkList
            trunkListFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // If the replay cache holds values, its last result is used instead of the emitted
                // one and the cache is then cleared.
                if (trunkListFlow.replayCache.isNullOrEmpty()) {
                    handleResult(it, {
                        mTrunkList = it.data
                    })
                } else {
                    val result = trunkListFlow.replayCache.last()
                    handleResult(result, {
                        mTrunkList = result.data
                    })
                    trunkListFlow.resetReplayCache()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.contractSignStatus.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Uses the same replay-cache rule as the trunk list; the loading view is
                    // hidden before the result is handled.
                    val isReplay = mViewModel.contractSignStatus.replayCache.isNotEmpty()
                    val data = if (isReplay) mViewModel.contractSignStatus.replayCache.last() else it
                    setGone(binding.loadingView)
                    handleResult(data, {
                        // Dismisses on success, but calls callback only when a status came back.
                        dismiss()
                        if (data.data != null) {
                            callback.invoke(data.data)
                        }
                    })
                    if (isReplay) {
                        mViewModel.contractSignStatus.resetReplayCache()
                    }
                }
        }

        // Collects on the fragment's own lifecycle while STARTED, not the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.checkPaymentLimitResponse.collect {
                    val isReplay = mViewModel.checkPaymentLimitResponse.replayCache.isNotEmpty()
                    val data = if (isReplay) mViewModel.checkPaymentLimitResponse.replayCache.last() else it
                    setGone(binding.loadingView)
                    handleResult(data, {
                        val result = data.data
                        // Only when all four flags are exactly false does the qualification check
                        // start; a null result or any other flag goes to the reminder, which does
                        // nothing for null.
                        if (result != null && result.monthCarCaptainBoo == false && result.monthDriverBoo == false &&
                            result.yearCarCaptainBoo == false && result.yearDriverBoo == false
                        ) {
                            setVisible(binding.loadingView)
                            mViewModel.checkQualification(mSelectTrunk?.trunkId.toString(), mUserInfo?.id ?: -1)
                        } else {
                            showRemindPaymentDialog(result)
                        }
                    })
                    if (isReplay) {
                        mViewModel.checkPaymentLimitResponse.resetReplayCache()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.checkQualificationResponse.collect {
                    val isReplay = mViewModel.checkQualificationResponse.replayCache.isNotEmpty()
                    val data = if (isReplay) mViewModel.checkQualificationResponse.replayCache.last() else it
                    setGone(binding.loadingView)
                    handleResult(data, {
                        // True takes the order with the trailerId saved at confirm; otherwise this
                        // dialog closes and the upload dialog opens on the activity's manager.
                        if (data.data == true) {
                            requestTakeOrder(trailerId)
                        } else {
                            dismiss()
                            UploadQualificationDialog {
                                callback.invoke(null)
                            }.show(requireActivity().supportFragmentManager)
                        }
                    })
                    if (isReplay) {
                        mViewModel.checkQualificationResponse.resetReplayCache()
                    }
                }
            }
        }
    }

    private fun showRemindPaymentDialog(data: PaymentCheckResult?) {
        data?.let {
            // Year limits take precedence over month limits, and the driver prefix is added only
            // when the driver flag is true and the captain flag is exactly false. For example,
            // yearDriverBoo true with yearCarCaptainBoo null gives the plain year text.
            val title =
                if (it.yearDriverBoo == true || it.yearCarCaptainBoo == true) {
                    if (it.yearDriverBoo == true && it.yearCarCaptainBoo == false) {
                        "司机${getString(R.string.remind_payment_year_limit)}"
                    } else {
                        getString(R.string.remind_payment_year_limit)
                    }
                } else {
                    if (it.monthDriverBoo == true && it.monthCarCaptainBoo == false) {
                        "司机${getString(R.string.remind_payment_month_limit)}"
                    } else {
                        getString(R.string.remind_payment_month_limit)
                    }
                }
            val dialogBuilder = JsCommonDialog.Builder().setTitle("提示").setContent(title).showNegativeButton(false).setPositiveButtonText("知道了")
            // Shown on the activity's fragment manager, while this dialog stays open so the driver
            // can change the selection.
            dialogBuilder.show(requireActivity().supportFragmentManager, this)
        }
    }
}
