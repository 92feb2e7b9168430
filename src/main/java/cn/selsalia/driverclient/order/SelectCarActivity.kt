/*
 * Lets a user choose drivers, with a truck and sometimes a trailer for each, from an order's
 * transport list, then submit them together to take the order. initView reads the OrderInfo from
 * the intent, attaches the adapter, starts one collector per view-model result and then requests
 * the list. The collector helpers receive this activity and the results come back through its
 * public methods. Picking a driver first runs a payment-limit request; checkQualificationSuc then
 * adds mCurDriver to mSelectDriverList. mCurDriver and mCurPosition hold the driver being checked
 * between the click and the asynchronous result.
 */
package cn.selsalia.driverclient.order

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentSelectCarBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.order.adapter.SelectCarAdapter
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.PayLimitationBody
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import cn.selsalia.driverclient.order.bean.SendCarBody
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.utils.avoidFlashing
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's child-click listener, so taps on a row's truck, trailer, select and
 * captain views all arrive in onItemChildClick.
 */
class SelectCarActivity : BaseActivity<FragmentSelectCarBinding>(),
    OnItemChildClickListener {

    lateinit var mOrderInfo: OrderInfo  // 运单信息
    private val mViewModel: WayBillViewModel by viewModels()    // 运单相关ViewModel
    private val mCommonViewModel: CommonViewModel by viewModels() // 公共ViewModel
    /**
     * In the shown code, mSelectPosition and mSelectDriver are assigned only in
     * checkQualificationSuc, and always hold the most recently added driver.
     */
    var mSelectPosition = -1    // adapter中对应司机的位置
    var mSelectDriver: TransportDriverInfo? = null  // 选中的那个司机
    var mDriverList = listOf<TransportDriverInfo>() // 司机列表
    /**
     * Order follows selection order, and captainRobOrder sends the bodies in this order.
     */
    private val mSelectDriverList: MutableList<TransportDriverInfo> = mutableListOf() // 选中的司机列表
    /**
     * Assigned on every select-icon tap before the status checks, so it points at the last tapped
     * row even when that tap returned early.
     */
    private var mCurPosition = -1           // 当前在adapter中的位置
    private var mCurDriver: TransportDriverInfo? = null // 当前在列表中选中的对象
    private val mPersonalIdentity: PersonalIdentityBean? by lazy {
        SelectCarPersonalIdentityProvider()
    } // 用户身份
    val mUserInfo: UserInfo? by lazy { SelectCarUserInfoProvider() } // 用户信息
    /**
     * Stays -1 when the order has no id, and that -1 is what the pre-check and captainRobOrder
     * send.
     */
    private var mOrderId = -1 // 运单ID
    var mWaybillId = -1 // 运单详情具体运单ID
    var mOfferPrice = ""    // 输入的运费
    var mUnitPriceIsNull = false // 服务端返回运费是否为空，true表示需要司机输入运费，false表示不用司机输入运费
    var mContractSignStatus: ContractSignStatus? = null // 合同状态信息
    var isReloadContractStatus = false // true表示从合同页面返回后继续接单

    /**
     * The flag is cleared before takeOrder so that a later RESULT_OK from the same launcher does
     * not take the order again.
     */
    private val mContractLauncher = registerActivityResult(this) {
        if (it.resultCode == RESULT_OK && isReloadContractStatus) {
            isReloadContractStatus = false
            takeOrder()
        }
    }

    /**
     * Built lazily with an offer-price action bound to this activity; initView assigns it to the
     * list.
     */
    val mAdapter: SelectCarAdapter by lazy {
        SelectCarAdapter(SelectCarOfferPriceAction(this))
            .apply {
                setOnItemChildClickListener(this@SelectCarActivity)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Precondition: the starting intent must carry an OrderInfo under key_order_info, or this
        // cast throws.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as OrderInfo
        mOrderId = mOrderInfo.id ?: -1
        // A null server price means each driver's freight has to be typed in, which changes the
        // checks in onItemChildClick, checkPaymentLimit and captainRobOrder.
        mUnitPriceIsNull = mOrderInfo.unitPrice == null
        with(binding) {
            rvCar.avoidFlashing()
            rvCar.adapter = mAdapter
        }
        setViewListeners()
        // The collectors are launched before loadData issues the first request.
        launchAndCollect()
        loadData()
    }

    /**
     * Each helper gets its own coroutine in lifecycleScope, along with the STARTED state, its
     * result source and, for most of them, this activity as the callback target.
     */
    private fun launchAndCollect() {
        lifecycleScope.launch {
            collectDriverList(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.driverList,
                this@SelectCarActivity
            )
        }
        lifecycleScope.launch {
            collectCaptainRobOrder(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.captainRobOrder,
                this@SelectCarActivity
            )
        }
        lifecycleScope.launch {
            collectTrunkOnlineInfo(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.trunkOnlineInfo,
                this@SelectCarActivity
            )
        }
        lifecycleScope.launch {
            collectContractSignStatus(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.contractSignStatus,
                this@SelectCarActivity
            )
        }

        lifecycleScope.launch {
            collectAutoSignUrl(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mCommonViewModel.autoSignUrl,
                this@SelectCarActivity
            )
        }

        lifecycleScope.launch {
            collectContractUrl(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.contractUrl,
                this@SelectCarActivity
            )
        }

        lifecycleScope.launch {
            collectAutoSignContractResult(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.autoSignContractResult,
                this@SelectCarActivity
            )
        }

        // 车辆资质审核结果
        lifecycleScope.launch {
            collectQualificationCheck(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.checkQualificationResponse
            )
        }

        // 账户付款额度校验结果
        lifecycleScope.launch {
            collectPaymentLimitCheck(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.checkPaymentLimitResponse
            )
        }

        lifecycleScope.launch {
            collectCheckBeforeCaptainRobOrder(
                this@SelectCarActivity,
                Lifecycle.State.STARTED,
                mViewModel.checkBeforeCaptainRobOrder,
                this@SelectCarActivity
            )
        }

    }

    // 清除选中
    fun clearSelect(position: Int) {
        // position indexes mDriverList and must be in range. Nothing changes unless the driver is
        // selected. The reset mirrors the deselect branch of onItemChildClick: flag, typed price
        // and truck online status are cleared and the bottom bar is recounted.
        val driver = mDriverList[position]
        if (driver.isSelect) {
            driver.isSelect = false
            driver.unitPrice = ""
            driver.selectTrunk?.onlineStatus = null
            mSelectDriverList.remove(driver)
            mAdapter.notifyItemChanged(position)
            updateBottomView()
        }
    }

    // 已经签过单了
    fun showRemindDialog(userIdList: List<Int>?) {
        // Shows nothing for a null or empty id list.
        if (userIdList.isNullOrEmpty()) return
        val sb = StringBuilder()
        // Only ids that match a selected driver add a name, each followed by a comma. For example,
        // ids [5, 7] with only driver A (userId 7) selected give "A,".
        userIdList.forEach { userId ->
            mSelectDriverList.forEach {
                if (userId == it.userId) {
                    sb.append(it.name).append(",")
                }
            }
        }
        val content = "该订单${sb}已经签过单了， 请签署完合同再次抢单"
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent(content)
            .showNegativeButton(false)
            .show(supportFragmentManager, this)
    }

    // 设置监听
    private fun setViewListeners() {
        with(binding) {
            titleView.setTitleBackListener {
                finish()
            }
            btnOrder.setOnClickListener {
                // A driver without a userId is sent as -1.
                val list: List<Int> = mutableListOf<Int>().also { intList ->
                    mSelectDriverList.forEach {
                        intList.add(it.userId ?: -1)
                    }
                }
                showLoading()
                // The order is not submitted here. Only the pre-check request runs;
                // captainRobOrder builds and sends the actual submission.
                mViewModel.checkBeforeCaptainRobOrder(mOrderId, list)
            }
        }
    }

    // 接单
    fun captainRobOrder() {
        // One SendCarBody per selected driver, taking truck fields from the truck chosen for that
        // driver.
        val sendList = mutableListOf<SendCarBody>().also {
            mSelectDriverList.forEach { driver ->
                val body = SendCarBody(
                    driver.isSelectCaptain,
                    carId = driver.selectTrunk?.trunkId,
                    carNumberPlate = driver.selectTrunk?.number,
                    carPlateColor = driver.selectTrunk?.color,
                    carType = driver.selectTrunk?.type,
                    driverId = driver.id,
                    driverMobile = driver.mobile,
                    driverName = driver.name,
                    driverUserId = driver.userId
                )
                // Trailer fields are filled only when a trailer was chosen, which the select-icon
                // checks require for tractor trucks.
                if (driver.selectTrunk?.selectTrailer != null) {
                    val trailer = driver.selectTrunk?.selectTrailer
                    body.trailerCarId = trailer?.trailerId
                    body.trailerCarNumberPlate = trailer?.number
                }
                // A per-driver price is sent only when the order has no server price. It comes
                // from the string saved on the driver at selection.
                if (mUnitPriceIsNull) {
                    body.unitPrice = driver.unitPrice?.toDouble()
                }
                it.add(body)
            }
        }
        showLoading()
        mViewModel.captainRobOrder(mOrderId, sendList)
    }

    // 加载订单的车辆列表信息
    private fun loadData() {
        showLoading()
        mViewModel.getOrderTransport()
    }

    fun takeOrder() {
        showLoading()
        // Also called from the contract launcher when the user returns with RESULT_OK and
        // isReloadContractStatus is set.
        mViewModel.takeOrder(mWaybillId)
    }

    // 签署合同前先授权签署
    private fun beforeAuthSign() {
        showLoading()
        mCommonViewModel.beforeAuthSign()
    }

    // 直接签署合同
    private fun takeOrderSignContract() {
        showLoading()
        // Falls back to an empty contract id and -1 when no contract status has been received.
        val contractId = mContractSignStatus?.contractId ?: ""
        val id = mContractSignStatus?.id?.toInt() ?: -1
        mViewModel.takeOrderSignContract(contractId, id)
    }

    // 自动签署
    private fun takeOrderAutoSignContract() {
        showLoading()
        val contractId = mContractSignStatus?.contractId ?: ""
        val id = mContractSignStatus?.id?.toInt() ?: -1
        mViewModel.takeOrderAutoSignContract(contractId, id)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every row item is a TransportDriverInfo.
        val driver = adapter.getItem(position) as TransportDriverInfo

        // A driver with no trucks ignores all child taps, including the captain toggle.
        if (driver.capacityTrunks.isNullOrEmpty()) return

        // 证件审核
        if (driver.authStatus == null || driver.authStatus != 1) return

        // Only drivers whose authStatus is exactly 1 get this far.
        when (view.id) {
            // 选择要派车的车辆
            R.id.tv_trunk -> {
                if (driver.capacityTrunks.isNotEmpty()) {
                    val selectTrunkDialog = SelectTrunkDialog(driver.capacityTrunks,
                        SelectCarTrunkSelectAction(driver, adapter, position, this))
                    selectTrunkDialog.show(supportFragmentManager)
                }
            }

            // 选择要派的车辆的挂车信息
            R.id.tv_trailer -> {
                // Returns when the chosen truck has no trailers, or when no truck is chosen yet.
                if (driver.selectTrunk?.trailerList.isNullOrEmpty()) return
                driver.selectTrunk?.trailerList?.let { trailerList ->
                    val selectTrunkDialog = SelectTrunkDialog(trailerList,
                        SelectCarTrailerSelectAction(driver, adapter, position))
                    selectTrunkDialog.show(supportFragmentManager)
                }
            }

            // 派人
            R.id.iv_select -> {
                // Saved before any check so the asynchronous results can find this row again.
                mCurPosition = position // 记录当前司机的在adapter中的位置
                mCurDriver = driver
                // 这些状态下不可选择
                if (driver.status == 1
                    || driver.status == 2
                    || driver.status == 3
                    || driver.status == 4
                ) {
                    // Drivers with status 1 to 4 can be neither selected nor deselected.
                    return
                }

                if (driver.selectTrunk == null) {
                    showShortToast("未选择车辆")
                    return
                }
                // 如果选择了车, 但未选择挂车
                if (driver.selectTrunk?.tractor == true && driver.selectTrunk?.selectTrailer == null) {
                    // A tractor truck must have a trailer before its driver can be picked.
                    showShortToast("未选择挂车")
                    return
                }

                // Tapping a selected driver deselects them at once with no server call, and also
                // discards the price typed for that driver.
                if (driver.isSelect) {  // 已经选中清除选中
                    driver.isSelect = false
                    driver.unitPrice = "" // 清除选中后，清除运费
                    driver.selectTrunk?.onlineStatus = null
                    mSelectDriverList.remove(driver)
                    adapter.notifyItemChanged(position)
                    updateBottomView()
                } else { //　选中司机，校验额度
                    // 当需要用户输入运费时
                    if (mUnitPriceIsNull && mOfferPrice.toDoubleOrNull() == null) {
                        // When the order needs a typed price, the current mOfferPrice must parse
                        // as a number before any request is made.
                        showShortToast("请输入运费")
                        return
                    }
                    // Selection is not completed here. The driver is marked selected only later,
                    // in checkQualificationSuc.
                    checkPaymentLimit()
                }
            }

            // 队长或者车辆管理员标识
            R.id.iv_select_captain -> {
                driver.isSelectCaptain = !driver.isSelectCaptain
                adapter.notifyItemChanged(position)
            }
        }
    }

    // 校验当前司机接单是否超额
    private fun checkPaymentLimit() {
        // The quote is the typed price when the server gave none, otherwise the order's price. The
        // captain's user id is sent only when this driver is flagged as captain.
        val body = PayLimitationBody(
            quotePrice = if (mUnitPriceIsNull) mOfferPrice.toDouble() else mOrderInfo.unitPrice,
            carCaptainUserId = if (mCurDriver?.isSelectCaptain == true) mCurDriver?.captainUserId else null,
            driverUserId = mCurDriver?.userId ?: -1,
            orderId = mOrderInfo.id
        )
        showLoading()
        mViewModel.checkPaymentLimit(body)
    }

    // 是否超额提示
    fun showRemindPaymentDialog(result: PaymentCheckResult?) {
        if (result == null) return
        // Year flags take precedence over month flags. For example, yearDriverBoo true with
        // yearCarCaptainBoo false gives the year text prefixed with 司机. If both are true, or the
        // captain flag is null, the plain year text is shown. With no year flag true, the month
        // flags follow the same pattern, and the month text is also the fallback when no flag is
        // set.
        val content =
            if (result.yearDriverBoo == true || result.yearCarCaptainBoo == true) { // 司机或者队长超了当年接单额度
                if (result.yearDriverBoo == true && result.yearCarCaptainBoo == false) { // 司机超额
                    "司机${getString(R.string.remind_payment_year_limit)}"
                } else {
                    getString(R.string.remind_payment_year_limit)
                }
            } else if (result.monthDriverBoo == true &&
                result.monthCarCaptainBoo == false
            ) { // 司机超额
                "司机${getString(R.string.remind_payment_month_limit)}"
            } else {
                getString(R.string.remind_payment_month_limit)
            }
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent(content)
            .showNegativeButton(false)
            .setPositiveButtonText("知道了")
            .show(supportFragmentManager, this)
    }

    fun checkQualification() {
        showLoading()
        // Checks the truck chosen for the current driver against the logged-in user's id, or -1
        // when there is no user info.
        mViewModel.checkQualification(
            mCurDriver?.selectTrunk?.trunkId.toString(),
            mUserInfo?.id ?: -1
        )
    }

    fun remindUploadQualification() {
        // The upload dialog with its action is offered only when the current driver is the
        // logged-in user. Anyone else just gets an informational dialog.
        if (mUserInfo?.id == mCurDriver?.userId) {
            UploadQualificationDialog { // 去认证
                // authStatus 3 makes onItemChildClick ignore this driver's row from now on,
                // because it requires 1.
                mCurDriver?.authStatus = 3
                mAdapter.notifyItemChanged(mCurPosition)
            }.show(supportFragmentManager)

        } else {
            val content = getString(R.string.remind_upload_qualification)
            CommonDialog(
                title = "提示",
                content = content,
                isSingleBtn = true,
                positiveBtnText = "知道了",
                positiveCallback = SelectCarRemindUploadAction
            ).show(supportFragmentManager)
        }
    }

    // 选择司机, 等待接单
    fun checkQualificationSuc() {
        mCurDriver?.isSelect = true
        mCurDriver?.unitPrice = mOfferPrice // 更新运费
        // Relies on mCurDriver having been set by a select-icon tap.
        mSelectDriverList.add(mCurDriver!!)
        mSelectPosition = mCurPosition
        mSelectDriver = mCurDriver
        mAdapter.notifyItemChanged(mSelectPosition)
        updateBottomView()
    }

    // 刷新底部部分
    private fun updateBottomView() {
        with(binding) {
            val number = mSelectDriverList.size.toString()
            val str = "已选 $number 辆"
            // Finds the digits in, for example, "已选 3 辆" at index 3. The styled span then covers
            // exactly the digits, two characters for "12".
            val startIndex = str.indexOf(number)
            val spanStyle = TextAppearanceSpan(
                this@SelectCarActivity,
                R.style.SelectCarTextStyle
            )
            val sp = SpannableStringBuilder(str)
            sp.setSpan(spanStyle, startIndex, startIndex + number.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvSelectNum.text = sp
            // Ordering stays disabled until at least one driver is selected.
            btnOrder.isEnabled = mSelectDriverList.isNotEmpty()
        }
    }


    // 校验车辆是否存在
    private fun checkVehicleExist(driver: TransportDriverInfo) {
        val request = TransportTrunkInfo(
            number = driver.selectTrunk?.number,
            color = driver.selectTrunk?.color
        )
        showLoading()
        mViewModel.checkVehicleExist(request)
    }

    // 签署合同
    fun showDriverSignDialog(){
        val title = "签署提示"
        // The dialog's two buttons lead to different requests: the positive one to beforeAuthSign,
        // the negative one to takeOrderSignContract.
        val content =
            "承接运单时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。"
        val notAutoSign = "去授权自动签"
        val autoSign = "手动签署"
        // 去授权自动签 starts auto-sign authorization and 手动签署 signs manually. The label
        // variable names are the reverse of what the buttons do.
        CommonDialog(
            title = title,
            content = content,
            isSingleBtn = false,
            positiveBtnText = notAutoSign,
            negativeButtonText = autoSign,
            positiveCallback = {
                beforeAuthSign()
            },
            cancelCallback = {
                takeOrderSignContract()
            },
            gravity = Gravity.START
        ).show(supportFragmentManager)
    }

    /**
     * Used once automatic signing is already enabled. Confirming calls takeOrderAutoSignContract,
     * and the clickable preview opens the contract view URL, or an empty URL when no status
     * exists.
     */
    fun showDriverAutoSignDialog(){
        val content = "您已开通自动签署，点击确认签署立即签署合同并接单成功。\n\n点击预览"
        val targetStr = "《运单承接合同》"
        // The span is built around the title text targetStr inside content.
        val spanStr = getClickSpanBuilder(content, targetStr) {
            val contractViewUrl = mContractSignStatus?.contractViewUrl ?: ""
            enterCommonWebActivity(contractViewUrl)
        }
        val title = "合同签署"
        val autoSign = "确认签署"
        CommonDialog(
            title = title,
            content = spanStr,
            isSingleBtn = false,
            positiveBtnText = autoSign,
            positiveCallback = {
                takeOrderAutoSignContract()
            },
            gravity = Gravity.START
        ).show(supportFragmentManager)
    }

    /**
     * Goes through mContractLauncher so that returning with RESULT_OK can resume takeOrder when
     * isReloadContractStatus is set.
     */
    fun enterCommonWebActivity(url: String){
        val intent = Intent(this@SelectCarActivity,CommonWebViewActivity::class.java)
        intent.putExtra("load_data",url)
        mContractLauncher.launch(intent)
    }
}
