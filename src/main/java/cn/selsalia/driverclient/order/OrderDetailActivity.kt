/*
 * Shows one freight order and walks the driver through taking it. initView reads the order from
 * the intent and the cached identity from MMKV, starts collecting several view-model flows, then
 * requests the order detail and, if there is a waybill id, the waybill. Each flow result goes to a
 * small handler object that refreshes the screen or moves to the next step. The confirm button
 * takes one of three paths: a payment-limit check for type 0 orders, car selection for captains,
 * or an identity refresh followed by auth and pre-rob checks. Contract pages open through
 * mContractLauncher, which takes the order on return only while isReloadContractStatus is set.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.getCalculationMode
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.common.getPricingMethod
import cn.selsalia.driverclient.databinding.ActivityOrderDetailBinding
import cn.selsalia.driverclient.mine.CenterViewModel
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.authentication.AuthenticationActivity
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.PayLimitationBody
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.view.dialog.CallDialog
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.PersonAddressAdapter
import cn.selsalia.driverclient.waybill.bean.AddressBean
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.webview.CommonWebViewActivity

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {
    override fun getTAG() = "wxm"
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: WayBillViewModel by viewModels()
    private val mCenterViewModel: CenterViewModel by viewModels()
    /**
     * Set in initView from the intent extra, and read before it is set this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOrderInfo: OrderInfo
    /**
     * Only read in updateView, where it allows replacing the confirm button for statuses 30, 60
     * and 90.
     */
    private var isFromQRCode = false
    /**
     * finishPage reports RESULT_OK to the caller only when this is true; the captain launcher and
     * a successful auto-sign set it.
     */
    var isRefreshList = false
    /**
     * -1 is the sentinel for no waybill: loadData then skips the waybill request, but takeOrder
     * still sends the value as it is.
     */
    var mWaybillId = -1

    // 是否需要重新获取当前运单的合同状态
    var isReloadContractStatus = false

    /**
     * Source of the contract id and car type id for both signing calls; when null they fall back
     * to "" and -1.
     */
    var mContractSignStatus: ContractSignStatus? = null
    /**
     * Supplies the driver and captain ids for checkPaymentLimit; when null the driver id becomes
     * -1 and the captain id stays null.
     */
    var mWaybillInfo: WaybillInfo? = null


    /**
     * Cached identity read from MMKV at start; checkUserAuthBeforeTakeOrder decides from this
     * value.
     */
    var mPersonalIdentity: PersonalIdentityBean? = null

    /**
     * The flag is cleared before takeOrder so that a later return through the same launcher, such
     * as from the contract preview link, does not take the order a second time.
     */
    private val mContractLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (isReloadContractStatus) {
                // 合同签署完成后接单
                isReloadContractStatus = false
                takeOrder()
            }
        }
    }
    /**
     * Runs on any return from the car selection page whatever the result code, so the list is
     * always marked for refresh and this page closes.
     */
    private val mCaptainLauncher = registerActivityResult(this) {
        isRefreshList = true
        finishPage()
    }

    /**
     * Created lazily on first use in initView; child clicks reach onCallMobileItemChildClick,
     * which reacts only to the phone icon.
     */
    private val mPersonAddressAdapter by lazy {
        PersonAddressAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                onCallMobileItemChildClick(adapter, view, position)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The non-null cast throws if the extra is missing, so callers must always pass an
        // OrderInfo.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as OrderInfo
        isFromQRCode = intent.getBooleanExtra("key_is_from_qrcode", false)
        mPersonalIdentity =
            MMKV.defaultMMKV().decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)

        mWaybillId = mOrderInfo.waybillId ?: -1


        // The adapter, listeners and collectors are all set up before loadData sends the first
        // requests.
        binding.recyclerAddress.adapter = mPersonAddressAdapter
        setListeners()
        launchAndCollect()
        loadData()
    }

    /**
     * Wires every view-model flow to its handler; most handlers first call hideLoading so that
     * each showLoading in the request methods is paired with one result.
     */
    private fun launchAndCollect() {
        mViewModel.orderDetailInfo.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(OrderInfoUpdater(it, this@OrderDetailActivity))
        }
        mViewModel.waybillInfo.launchAndCollectIn(this) {
            it.handleResult(WaybillInfoUpdater(this@OrderDetailActivity, it))
        }
        // Both the take-order result and the rob-order check answer with a contract status:
        // sign (with autoSign the driver only confirms, otherwise the driver chooses between
        // authorising auto-sign and signing by hand), open the signed waybill, or pick a car.
        mViewModel.contractSignStatus.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(SelectCarOrSignHandler(it, this@OrderDetailActivity))
        }
        mViewModel.checkTakeRobOrderResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(SelectCarOrSignHandler(it, this@OrderDetailActivity))
        }

        // Sets isReloadContractStatus before opening the page so that the launcher callback takes
        // the order once authorisation or signing finishes.
        mCommonViewModel.autoSignUrl.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(ReloadWebPageHandler(this@OrderDetailActivity, it))
        }
        mViewModel.contractUrl.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(ReloadWebPageHandler(this@OrderDetailActivity, it))
        }
        // Success here ends the flow directly: the list is marked for refresh and the page closes
        // without calling takeOrder again.
        mViewModel.autoSignContractResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult({
                isRefreshList = true
                finishPage()
            })
        }
        // Result of refreshUserIdentity, which the confirm button triggers for non-captain rob
        // orders.
        mCenterViewModel.personalIdentity.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(PersonalIdentityHandler(it, this@OrderDetailActivity))
        }
        // Within the limits the order is taken, otherwise the limit dialog shows.
        mViewModel.checkPaymentLimitResponse.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(PaymentCheckHandler(it, this@OrderDetailActivity))
        }
    }

    /**
     * With autoSign the driver only confirms signing; without it the driver chooses between
     * authorising auto-sign and signing by hand.
     */
    fun signContract(autoSign: Boolean) {
        if (autoSign) {
            showDriverAutoSignDialog()
        } else {
            showDriverSignDialog()
        }
    }


    private fun onCallMobileItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds only AddressBean items, which setNameAndAddress
        // guarantees.
        val item = adapter.getItem(position) as AddressBean
        if (view.id == R.id.iv_mobile) {
            //拨打电话
            CallDialog(item.name ?: "", item.mobile ?: "", item.mobile ?: "").show(supportFragmentManager)
        }
    }

    override fun onBackPressed() {
        finishPage()
    }


    private fun loadData() {
        // One loading indicator covers both requests, and only the order detail collector hides
        // it; the waybill collector does not.
        showLoading()
        // A missing order id is sent as -1.
        mViewModel.getOrderDetail(mOrderInfo.id ?: -1)
        if (mWaybillId != -1) {
            mViewModel.getWaybillInfo(mWaybillId)
        }
    }


    /**
     * 刷新用户身份信息
     */
    private fun refreshUserIdentity() {
        showLoading()
        mCenterViewModel.getPersonalIdentity()

    }


    /**
     * 拍单或者接单
     */
    fun takeOrder() {
        // Called from the contract launcher after signing and, judging by its public visibility,
        // by the result handlers as well.
        showLoading()
        mViewModel.takeOrder(mWaybillId)
    }


    /**
     * 抢单前校验
     */
    private fun checkTakeRobOrder() {
        showLoading()
        mViewModel.checkTakeRobOrder(mOrderInfo.id ?: -1)
    }

    /**
     * 司机合同免密签约授权
     */
    private fun beforeAuthSign() {
        showLoading()
        mCommonViewModel.beforeAuthSign()
    }


    /**
     * 手动签署电子合同
     */
    private fun takeOrderSignContract() {
        showLoading()
        val contractId = mContractSignStatus?.contractId ?: ""
        // The status id is converted with toInt, so a value outside the Int range wraps around.
        val carTypeId = mContractSignStatus?.id?.toInt() ?: -1
        mViewModel.takeOrderSignContract(contractId, carTypeId)
    }

    /**
     * 自动签约合同
     */
    private fun takeOrderAutoSignContract() {
        showLoading()
        val contractId = mContractSignStatus?.contractId ?: ""
        val carTypeId = mContractSignStatus?.id?.toInt() ?: -1
        mViewModel.takeOrderAutoSignContract(contractId, carTypeId)
    }


    /**
     * 关闭整个页面
     */
    private fun finishPage() {
        // RESULT_OK is set only when something changed; otherwise the caller gets the default
        // result.
        if (isRefreshList) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * 关闭仍在显示的签署弹窗
     */
    fun dismissCustomDialog() {
        (supportFragmentManager.findFragmentByTag(CommonDialog::class.java.simpleName) as? CommonDialog)?.dismiss()
    }

    private fun setListeners() {
        binding.titleViewWaybillDetail.setTitleBackListener {
            finishPage()
        }

        binding.ivCopy.setOnClickListener {
            ClipboardUtils.copyText(mOrderInfo.number)
            showShortToast("复制成功")
        }

        // Type 0 orders go to the payment-limit check first, and its handler takes the order or
        // shows the limit dialog; any other type is treated as a rob order.
        binding.btnOk.setOnClickListener {
            when (mOrderInfo.type) {
                0 -> {
                    checkPaymentLimit()
                }

                else -> {
                    // 车队长进入选车页面，否则刷新身份信息后校验认证状态
                    if (MMKV.defaultMMKV().decodeBool("key_is_captain", false)) {
                        val intent = Intent(this, SelectCarActivity::class.java)
                        intent.putExtra("key_order_info", mOrderInfo)
                        mCaptainLauncher.launch(intent)
                    } else {
                        refreshUserIdentity()
                    }
                }
            }
        }
    }

    /**
     * 设置收发货地址
     */
    private fun setNameAndAddress() {
        // Builds the route in display order: consignor, extra pickup stops, extra drop-off stops,
        // consignee. With 2 pickups and 1 drop-off the allIndex values come out 1, 2, 3, 4, 5, and
        // the index values come out 1, 2, 3 for loading and 1, 2 for unloading.
        val listOfAddressBean = ArrayList<AddressBean>()
        var moreThanOneRouteMessage = false
        if (mOrderInfo.shipmentAddress != null) {
            //判断是否存在多段路线
            val originSize = mOrderInfo.shipmentAddress?.originInfo?.size!!
            val destinationInfoSize = mOrderInfo.shipmentAddress?.destinationInfo?.size!!
            // True as soon as there is at least one extra stop on either side.
            moreThanOneRouteMessage = originSize + destinationInfoSize > 0
        }

        // The first three arguments hold the same receive flag, index and allIndex values that are
        // set on the stop beans below.
        listOfAddressBean.add(
            AddressBean(
                false,
                1,
                1,
                moreThanOneRouteMessage,
                "",
                "",
                "",
                "",
                false,
                1,
                1,
                mOrderInfo.consignorName,
                mOrderInfo.consignorMobile,
                mOrderInfo.consignorProvince,
                mOrderInfo.consignorCity,
                mOrderInfo.consignorArea,
                "",
                "",
                mOrderInfo.consignorAddress,
                mOrderInfo.consignorAddressOld
            )
        )
        //如果存在多段路线
        if (mOrderInfo.shipmentAddress != null) {
            for (i in 0 until mOrderInfo.shipmentAddress?.originInfo!!.size) {
                // Mutates the beans inside mOrderInfo in place; calling this again simply
                // reassigns the same values.
                mOrderInfo.shipmentAddress?.originInfo!![i].apply {
                    isReceive = false
                    index = i + 2
                    allIndex = i + 2
                    isMore = moreThanOneRouteMessage
                    listOfAddressBean.add(this)
                }
            }

            for (i in 0 until mOrderInfo.shipmentAddress?.destinationInfo!!.size) {
                mOrderInfo.shipmentAddress?.destinationInfo!![i].apply {
                    isReceive = true
                    index = i + 1
                    // Drop-off numbering continues after the consignor and all pickups, so it
                    // starts at originSize + 2.
                    allIndex = i + 2 + mOrderInfo.shipmentAddress?.originInfo!!.size
                    isMore = moreThanOneRouteMessage
                    listOfAddressBean.add(this)
                }
            }
        }

        //收货
        listOfAddressBean.add(
            AddressBean(
                true,
                if (mOrderInfo.shipmentAddress != null) mOrderInfo.shipmentAddress?.destinationInfo?.size!! + 1 else 1,
                if (mOrderInfo.shipmentAddress != null) 2 + (mOrderInfo.shipmentAddress?.originInfo?.size!! + mOrderInfo.shipmentAddress?.destinationInfo?.size!!) else 2,
                moreThanOneRouteMessage,
                "",
                "",
                "",
                "",
                false,
                1,
                1,
                mOrderInfo.consigneeName,
                mOrderInfo.consigneeMobile,
                mOrderInfo.consigneeProvince,
                mOrderInfo.consigneeCity,
                mOrderInfo.consigneeArea,
                "",
                "",
                mOrderInfo.consigneeAddress,
                mOrderInfo.consigneeAddressOld
            )
        )


        // setList replaces the whole list, so repeated updateView calls do not duplicate rows.
        mPersonAddressAdapter.setList(listOfAddressBean)
    }


    /**
     * 检查当前司机 “是否实名” 和 ”身份认证“
     * 实名和身份都认证了才能抢单
     */
    fun checkUserAuthBeforeTakeOrder() {

        // Both checks must pass. A null identity fails both, which yields the message that neither
        // verification is done.
        if (mPersonalIdentity?.authStatus == 1 &&
            mPersonalIdentity?.driverStatus == 2
        ) {
            checkTakeRobOrder()
            return
        }
        // The first branch covers both missing, the second covers only real-name missing, and the
        // else is reached only when real-name passed but the driver status is not 2.
        val msg = when {
            //如果实名认证和身份都未认证
            mPersonalIdentity?.authStatus != 1 &&
                    mPersonalIdentity?.driverStatus != 2 -> {
                "实名认证和身份认证均未认证，无法抢单，请先认证。"
            }
            //实名认证未认证
            mPersonalIdentity?.authStatus != 1 -> {
                "实名认证未认证，无法抢单，请先认证。"
            }
            //身份认证未认证
            else -> {
                "身份认证未认证，无法抢单，请先认证。"
            }
        }

        // Only the positive button does something here: it opens the authentication page, and
        // nothing rechecks on return.
        CommonDialog(
            "提示",
            msg,
            false,
            "去认证",
            positiveCallback = {
                startAuthActivity()
            }
        ).show(supportFragmentManager)
    }


    /**
     * 校验支付限额
     */
    private fun checkPaymentLimit() {
        // unitPrice may be null for negotiated-price orders and is passed on unchanged.
        val voucherId = mOrderInfo.id
        val driverId = mWaybillInfo?.driverUserId ?: -1
        val carCaptainId = mWaybillInfo?.carCaptainId
        val unitPrice = mOrderInfo.unitPrice
        val payLimitationBody =
            PayLimitationBody(unitPrice, carCaptainId, driverId, voucherId)
        mViewModel.checkPaymentLimit(payLimitationBody)
    }


    /**
     * 显示支付限额提醒弹窗
     */
    fun showRemindPaymentDialog(result: PaymentCheckResult?) {
        // A null result shows nothing. The year flags take priority over the month flags. The
        // driver prefix is added only when the driver flag is true and the captain flag is exactly
        // false, so a null captain flag gives the plain text.
        if (result != null) {
            val content =
                if (result.yearDriverBoo == true || result.yearCarCaptainBoo == true) {
                    if (result.yearDriverBoo == true && result.yearCarCaptainBoo == false) "司机" + getString(R.string.remind_payment_year_limit)
                    else getString(R.string.remind_payment_year_limit)
                } else {
                    if (result.monthDriverBoo == true && result.monthCarCaptainBoo == false) "司机" + getString(R.string.remind_payment_month_limit)
                    else getString(R.string.remind_payment_month_limit)
                }
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent(content)
                .showNegativeButton(false)
                .setPositiveButtonText("知道了")
                .show(supportFragmentManager, this)
        }
    }

    private fun showCallDialog(name: String?, encryptMobile: CharSequence, mobile: String?) {
        CallDialog(name ?: "", encryptMobile, mobile ?: "").show(supportFragmentManager)
    }


    /**
     * 更新界面
     */
    fun updateView() {
        setNameAndAddress()
        binding.apply {
            tvWaybillNumber.text = "订单号" + mOrderInfo.number
            tvStartAddress.text = mOrderInfo.consignorCity.orEmpty() + mOrderInfo.consignorArea.orEmpty()
            tvEndAddress.text = mOrderInfo.consigneeCity.orEmpty() + mOrderInfo.consigneeArea.orEmpty()
            tvGoodsName.text = mOrderInfo.goodsName
            tvCargoOwnerName.text = mOrderInfo.createName

            if (mOrderInfo.paymentCycle != null) {
                groupCycle.setVisible()
                tvPaymentCycle.text = "${mOrderInfo.paymentCycle}天"
            } else {
                groupCycle.setGone()
            }
            val orderStatus = mOrderInfo.status
            // Applies only when opened from a QR code. Status 30 gets the not-yet-effective text,
            // while 60 and 90 get the invalid text, and the confirm button is hidden.
            if (isFromQRCode && (orderStatus == 30 || orderStatus == 60 || orderStatus == 90)) {
                btnClose.text =
                    if (mOrderInfo.status != 30) "该货源已失效" else "该货源暂未生效"
                btnClose.setVisible()
                btnOk.setGone()
            }
            tvPriceMethod.text = getPricingMethod(mOrderInfo.pricingMethod)
            // The calculation suffix is dropped for per-vehicle pricing (pricingMethod 1) or
            // calculation mode 3.
            val freightCalculationMode = getCalculationMode(mOrderInfo.freightCalculationMode) +
                    if (mOrderInfo.pricingMethod == 1 ||
                        mOrderInfo.freightCalculationMode == 3
                    ) "" else "计算运费"
            // Per-vehicle pricing shows the vehicle unit; every other method uses the weight unit
            // for computeType.
            val unit = when (mOrderInfo.pricingMethod) {
                1 -> "车"
                else -> getGoodsWeightUnit(mOrderInfo.computeType)
            }

            // Only the price and its currency character get the colour span, from the length
            // before appending to the length after it. The unit and mode text that follow stay
            // uncoloured, and the SpannedString freezes the builder's content.
            val priceString = if (mOrderInfo.unitPrice != null) {
                SpannableStringBuilder().run {
                    val unitPriceColorSpan = ForegroundColorSpan(getCompatColor(R.color.colorPrimary))
                    var start = length
                    append("${mOrderInfo.unitPrice?.toDecimal2()}元")
                    setSpan(unitPriceColorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("/$unit" + "（$freightCalculationMode）")
                    SpannedString(this)
                }
            } else {
                "面议"
            }
            tvUnitPrice.text = priceString
            // removeSuffix strips one trailing ":00" from each bound, so "08:30:00" becomes
            // "08:30".
            tvLoadTime.text = if (mOrderInfo.anytimeLoad) {
                "随时装车"
            } else {
                "" + mOrderInfo.expectedLoadingStartTime?.removeSuffix(":00") + "至" + mOrderInfo.expectedLoadingEndTime?.removeSuffix(
                    ":00"
                )
            }


            // Type 0 is a direct take with no time window; any other type shows the rob start and
            // end times.
            if (mOrderInfo.type == 0) {
                groupTime.setGone()
                tvMain.text = "确认接单"
                tvSub.visibility = View.GONE
            } else {
                //抢单
                groupTime.setVisible()
                tvMain.text = "确认抢单"
                tvSub.visibility = View.VISIBLE
                tvStartTime.text = mOrderInfo.robOrderStartTime
                tvEndTime.text = mOrderInfo.robOrderEndTime
            }
            val remark = mOrderInfo.shippingRemarks
            tvRemarks.text = if (remark.isNullOrEmpty()) "无" else remark
        }
    }

    /**
     * 显示司机合同授权免密的弹出框
     */
    private fun showDriverSignDialog() {
        // The negative button signs by hand, and the positive button starts auto-sign
        // authorisation through beforeAuthSign.
        CommonDialog(
            "签署提示",
            "承接运单时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。",
            false,
            "去授权自动签",
            negativeButtonText = "手动签署",
            gravity = Gravity.START,
            cancelCallback = {
                takeOrderSignContract()
            },
            positiveCallback = {
                beforeAuthSign()
            }
        ).show(supportFragmentManager)
    }

    /**
     * 免密自动签约
     */
    private fun showDriverAutoSignDialog() {
        // The link text opens the contract preview through enterCommonWebActivity. The reload flag
        // is not set on this path, so returning from the preview does not take the order.
        val message = getClickSpanBuilder(
            "您已开通自动签署，点击确认签署立即签署合同并接单成功。\n\n点击预览",
            "《运单承接合同》"
        ) {
            //点击链接跳转H5页面
            enterCommonWebActivity(mContractSignStatus?.contractViewUrl ?: "")
        }
        CommonDialog(
            "合同签署",
            message,
            false,
            "确认签署",
            gravity = Gravity.START,
            positiveCallback = {
                takeOrderAutoSignContract()
            }
        ).show(supportFragmentManager)
    }


    /**
     * Every web page goes through mContractLauncher, so its return is seen by the
     * isReloadContractStatus check.
     */
    fun enterCommonWebActivity(url: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java).apply {
            putExtra("load_data", url)
        }
        mContractLauncher.launch(intent)
    }


    /**
     * 跳转认证
     */
    private fun startAuthActivity() {
        //身份认证已通过时标题为实名认证，否则为个人信息
        val title = if (mPersonalIdentity?.driverStatus == 2) {
            "实名认证"
        } else {
            "个人信息"
        }
        // The title depends on driverStatus: a passed identity check leads to the real-name page
        // title, otherwise to personal info.
        val intent = Intent(this, AuthenticationActivity::class.java)
        intent.putExtra("key_title_name", title)
        startActivity(intent)
    }


}
