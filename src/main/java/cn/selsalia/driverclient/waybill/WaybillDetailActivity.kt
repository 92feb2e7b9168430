/*
 * Shows one waybill to a driver and runs the actions on it: taking the order and signing its
 * contract, loading and arrival, punch-in and punch-out, picture upload and deletion, complaints,
 * closing the waybill and answering change requests. Each action calls a view model method, most
 * of them after showLoading. launchAndCollect subscribes to the matching result flows before the
 * first request, and those handlers update the mutable fields here and often call loadData again.
 * The three picture lists share mPicType and mPictureUrlList, so the tapped adapter sets mPicType
 * before the camera opens and the upload result is routed back by that value. Location gates,
 * geo-fences, a one-shot AMap fix and a foreground reporting service supply the coordinates used
 * for loading and punching.
 */
package cn.selsalia.driverclient.waybill

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.hutool.core.util.NumberUtil
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.common.BigImageActivity
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.event.CODE_RESET_REPORT
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ActivityWaybillDetailBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.carleader.ComplaintResultActivity
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.mine.home.OpenBgLocationDialog
import cn.selsalia.driverclient.mine.home.OpenLocationSwitchDialog
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.service.BigDataServiceUtil
import cn.selsalia.driverclient.service.LocationTypeEnum
import cn.selsalia.driverclient.service.ReportLocationForegroundService
import cn.selsalia.driverclient.service.ReportLocationUtil
import cn.selsalia.driverclient.utils.DateUtils
import cn.selsalia.driverclient.utils.GeoFenceHelper
import cn.selsalia.driverclient.utils.backgroundLocation
import cn.selsalia.driverclient.utils.checkBgLocationIsOpen
import cn.selsalia.driverclient.utils.checkGpsIsOpen
import cn.selsalia.driverclient.utils.checkPermissions
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.permission_locations
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.requestBackgroundLocation
import cn.selsalia.driverclient.utils.requestLocationPerm
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.view.VerticalDashLineItemDecoration
import cn.selsalia.driverclient.view.dialog.CallDialog
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.waybill.adapter.AddressAdapter
import cn.selsalia.driverclient.waybill.adapter.ChangeRecordAdapter
import cn.selsalia.driverclient.waybill.adapter.FreezePictureAdapter
import cn.selsalia.driverclient.waybill.adapter.PersonAdapter
import cn.selsalia.driverclient.waybill.adapter.PunchOutRecordAdapter
import cn.selsalia.driverclient.waybill.adapter.WaybillDetailPictureAdapter
import cn.selsalia.driverclient.waybill.bean.AddressBean
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.waybill.bean.ImgBase
import cn.selsalia.driverclient.waybill.bean.PunchOutBody
import cn.selsalia.driverclient.waybill.bean.UploadWaybillPictureBody
import cn.selsalia.driverclient.waybill.bean.WAYBILL_ARRIVED
import cn.selsalia.driverclient.waybill.bean.WAYBILL_CAPTAIN_WAIT_CONFIRM
import cn.selsalia.driverclient.waybill.bean.WAYBILL_CLOSED
import cn.selsalia.driverclient.waybill.bean.WAYBILL_DRIVER_WAIT_CONFIRM
import cn.selsalia.driverclient.waybill.bean.WAYBILL_INVOICE_ALREADY
import cn.selsalia.driverclient.waybill.bean.WAYBILL_INVOICE_APPLY
import cn.selsalia.driverclient.waybill.bean.WAYBILL_INVOICE_ING
import cn.selsalia.driverclient.waybill.bean.WAYBILL_INVOICE_REJECT
import cn.selsalia.driverclient.waybill.bean.WAYBILL_INVOICE_SUCCESS
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_EXAMINE
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_EXAMINE_REJECT
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_EXAMINE_SUCCESS
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_FAIL
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_ING
import cn.selsalia.driverclient.waybill.bean.WAYBILL_PAY_SUCCESS
import cn.selsalia.driverclient.waybill.bean.WAYBILL_RECEIVED_ORDER
import cn.selsalia.driverclient.waybill.bean.WAYBILL_TRANSPORT
import cn.selsalia.driverclient.waybill.bean.WAYBILL_WAIT_ORDER
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody
import cn.selsalia.driverclient.waybill.dialog.CloseWaybillDialog
import cn.selsalia.driverclient.waybill.dialog.ComplaintDialog
import cn.selsalia.driverclient.waybill.dialog.ConfirmCloseWaybillDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.android.szzl.locationsdk.entity.ShippingNoteInfo
import com.android.szzl.locationsdk.interfaces.OnResultListener
import com.android.szzl.locationsdk.utils.MYLocationUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus

/**
 * @desc 运单详情
 */
class WaybillDetailActivity : BaseActivity<ActivityWaybillDetailBinding>(), OnItemClickListener {

    /**
     * Picture kinds. Each value is sent as the image type in ImgBase and also selects which of the
     * three lists an upload result rebuilds.
     */
    companion object {
        const val LOAD_PICTURE = 0 //装车图片
        const val UNLOAD_PICTURE = 1 //卸车图片
        const val RECEIPT_PICTURE = 2 //回单图片
    }

    /**
     * setState recreates this through initGeoFence for a received-order or in-transport waybill;
     * its callback only writes isInFence.
     */
    private var mGeoFenceHelper: GeoFenceHelper? = null
    private var isInFence = false
    /**
     * Read from the launching intent. When true, initView starts the reporting service and
     * updateView offers to start loading if the waybill is in the received-order status.
     */
    private var mIsShowLoadDialog = false
    /**
     * Set only after a change record is agreed. The updateWaybillStatus result handler checks it,
     * cancels the shipping note on the location platform and clears it.
     */
    private var mClosePlatformOnUpdate = false

    internal var mContractSignStatus: ContractSignStatus? = null

    /**
     * Latest loaded waybill, null before the first load. Handlers either use !! where the
     * status-driven UI implies it is loaded, or fall back to -1 or empty strings.
     */
    internal var mWaybillInfo: WaybillInfo? = null

    /**
     * Each list mirrors its adapter and normally ends with an empty WaybillPictureInfo as the
     * add-photo slot while below its cap: 3 for load and unload, 9 for receipts.
     */
    internal var mLoadPicList: MutableList<WaybillPictureInfo> = arrayListOf()
    internal var mUnLoadPicList: MutableList<WaybillPictureInfo> = arrayListOf()
    internal var mReceiptPicList: MutableList<WaybillPictureInfo> = arrayListOf()

    /**
     * Set by whichever picture adapter was tapped last. The upload-result collector and
     * uploadWaybillPicture both read it, so it must not change between taking a photo and the
     * server reply.
     */
    internal var mPicType = 0

    private var mItemPosition = -1

    /**
     * Created on first use with this activity, and supplies the camera result to the adapters'
     * upload branches.
     */
    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * setWaybillPictureVisibility resets these to true and then clears them according to status
     * and ownership.
     */
    internal var mLoadPicCanEdit = true
    internal var mUnloadPicCanEdit = true
    internal var mReceiptPicCanEdit = true

    /**
     * True for an add (camera upload), false for a delete. It decides whether the upload-result
     * collector merges or replaces the list, and whether the uploadWaybillPicture result refreshes
     * only the pictures or the whole waybill.
     */
    internal var isUploadPic = true

    /**
     * Set by a status change or a complaint. finishPage then returns RESULT_OK so the caller
     * refreshes its list.
     */
    internal var isRefreshList = false

    /**
     * Set back to true before each reload triggered from this screen.
     */
    internal var isFirstIn = true

    /**
     * Used only to run the platform cancel call on the IO dispatcher.
     */
    private val mainScope = MainScope()

    /**
     * Scratch buffer. The upload collector fills it with the kept URLs plus the new ones, then a
     * notify method rebuilds the matching picture list from it.
     */
    internal var mPictureUrlList = mutableListOf<String>()

    /**
     * Created lazily on first access; startLocation configures it for a single fix.
     */
    private val mLocationClient by lazy { AMapLocationClient(this) }

    /**
     * Last fix from startLocation. Its coordinates and address feed the punch bodies, with 0.0 and
     * an empty string used before any fix has arrived.
     */
    internal var mMapLocation: AMapLocation? = null

    private val mCommonViewModel: CommonViewModel by viewModels()

    private val mViewModel: WayBillViewModel by viewModels()

    /**
     * Marks that the next RESULT_OK from a web launcher should resume the interrupted flow (take
     * the order again, or accept an address change). Each launcher clears it before acting.
     */
    internal var isReloadContractStatus = false

    /**
     * Dictionary that updateView uses to turn goodsType into a label.
     */
    private val mGoodsTypeList: List<DictInfo> by lazy { mCommonViewModel.goodsTypeList }
    private val driverIdentity: PersonalIdentityBean? by lazy(DriverIdentityProvider)

    private val mAddressAdapter: AddressAdapter by lazy {
        AddressAdapter()
    }

    /**
     * Tapping the phone icon on a row opens CallDialog with the row's name and uses its mobile
     * both as the shown and the dialled number. Null fields become empty strings.
     */
    private val mPersonAdapter: PersonAdapter by lazy {
        PersonAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as AddressBean
                if (view.id == R.id.iv_mobile) {
                    CallDialog(
                        item.name ?: "", item.mobile ?: "", item.mobile ?: ""
                    ).show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Load pictures. The camera branch uploads compressed files; the close branch deletes one
     * picture and resubmits the remaining list.
     */
    internal val mLoadAdapter: WaybillDetailPictureAdapter by lazy {
        WaybillDetailPictureAdapter().apply {
            setOnItemClickListener(this@WaybillDetailActivity)
            // mPicType is set first on every child click, so the async upload and save results
            // know which list they belong to.
            setOnItemChildClickListener { adapter, view, position ->
                mPicType = LOAD_PICTURE
                when (view.id) {
                    R.id.iv_waybill_detail_camera, R.id.tv_waybill_detail_upload -> {
                        isUploadPic = true
                        // The callback runs once the user has taken a photo. uploadImageFile then
                        // sends the files, and the URLs come back through uploadImageListResponse.
                        mPictureHelper.getPictureFromCamera {
                            mItemPosition = position
                            uploadImageFile(it, true)
                        }
                    }

                    R.id.iv_waybill_detail_picture_close -> {
                        // One picture plus the trailing add slot gives size 2, so this check
                        // refuses to delete the last picture. For example, [a, ""] is refused
                        // while [a, b, ""] allows removing one.
                        if (mLoadPicList.size == 2) {
                            showShortToast("至少保留1张装车图片")
                        } else {
                            // Cleared so that the uploadWaybillPicture result reloads the whole
                            // waybill instead of only the pictures.
                            isUploadPic = false
                            mLoadPicList.removeAt(position)
                            // Built after the removal, so it holds the remaining entries,
                            // including any trailing add slot still in the list.
                            val imgList = mutableListOf<String?>()
                            for (item in mLoadPicList) {
                                imgList.add(item.imgUrl)
                            }
                            uploadWaybillPicture(imgList)
                            // Restores the add slot when the removal left only URLs. [a, b, c]
                            // minus b becomes [a, c] and gets a slot; [a, b, ""] minus a is
                            // already [b, ""] and is left as it is.
                            if (mLoadPicList.isEmpty() || mLoadPicList.last().imgUrl.isNullOrEmpty().not()) {
                                mLoadPicList.add(WaybillPictureInfo())
                            }
                            setList(mLoadPicList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the load adapter, applied to unload pictures and mUnLoadPicList.
     */
    internal val mUnLoadAdapter: WaybillDetailPictureAdapter by lazy {
        WaybillDetailPictureAdapter().apply {
            setOnItemClickListener(this@WaybillDetailActivity)
            setOnItemChildClickListener { adapter, view, position ->
                mPicType = UNLOAD_PICTURE
                when (view.id) {
                    R.id.iv_waybill_detail_camera, R.id.tv_waybill_detail_upload -> {
                        isUploadPic = true
                        mPictureHelper.getPictureFromCamera {
                            mItemPosition = position
                            uploadImageFile(it, true)
                        }
                    }

                    R.id.iv_waybill_detail_picture_close -> {
                        // Same minimum as the load list: one picture plus the add slot cannot
                        // shrink further.
                        if (mUnLoadPicList.size == 2) {
                            showShortToast("至少保留1张卸车图片")
                        } else {
                            isUploadPic = false
                            mUnLoadPicList.removeAt(position)
                            val imgList = mutableListOf<String?>()
                            for (item in mUnLoadPicList) {
                                imgList.add(item.imgUrl)
                            }
                            uploadWaybillPicture(imgList)
                            if (mUnLoadPicList.isEmpty() || mUnLoadPicList.last().imgUrl.isNullOrEmpty()
                                    .not()
                            ) {
                                mUnLoadPicList.add(WaybillPictureInfo())
                            }
                            setList(mUnLoadPicList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow for receipt pictures, except that uploads use the original files rather than
     * compressed ones and the list may grow to 9.
     */
    internal val mReceiptAdapter: WaybillDetailPictureAdapter by lazy {
        WaybillDetailPictureAdapter().apply {
            setOnItemClickListener(this@WaybillDetailActivity)
            setOnItemChildClickListener { adapter, view, position ->
                mPicType = RECEIPT_PICTURE
                when (view.id) {
                    R.id.iv_waybill_detail_camera, R.id.tv_waybill_detail_upload -> {
                        isUploadPic = true
                        mPictureHelper.getPictureFromCamera {
                            mItemPosition = position
                            // false makes uploadImageFile use realPath instead of compressPath, so
                            // receipts are sent uncompressed.
                            uploadImageFile(it, false)
                        }
                    }

                    R.id.iv_waybill_detail_picture_close -> {
                        if (mReceiptPicList.size == 2) {
                            showShortToast("至少保留1张回单图片")
                        } else {
                            isUploadPic = false
                            mReceiptPicList.removeAt(position)
                            val imgList = mutableListOf<String?>()
                            for (item in mReceiptPicList) {
                                imgList.add(item.imgUrl)
                            }
                            uploadWaybillPicture(imgList)
                            if (mReceiptPicList.isEmpty() || mReceiptPicList.last().imgUrl.isNullOrEmpty()
                                    .not()
                            ) {
                                mReceiptPicList.add(WaybillPictureInfo())
                            }
                            setList(mReceiptPicList)
                        }
                    }
                }
            }
        }
    }

    /**
     * The action is chosen by the tapped button's label. Each path ends in updateWaybillStatus
     * with status 1 (agree), 2 (reject, with the dialog's reason) or 3 (revoke), except an
     * accepted address change at waybill status 110 or above, which goes through contract signing.
     */
    internal val mWaybillChangeRecordAdapter by lazy {
        ChangeRecordAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val changeRecord = adapter.getItem(position) as WaybillChangeRecord
                val id = changeRecord.id
                when ((view as Button).text) {
                    "同意" -> {
                        ConfirmCloseWaybillDialog(mWaybillInfo, changeRecord.type) {
                            // Must stay before the flag assignment below, because
                            // updateWaybillStatus resets mClosePlatformOnUpdate to false. The
                            // result handler reads the flag only after the request completes, when
                            // it is already true.
                            updateWaybillStatus(id ?: -1, null, 1)
                            // Once the change record update succeeds, the shipping note is cancelled
                            // on the location platform. It uses the waybill number, plate and the
                            // stored ID card number, with empty strings when any are missing.
                            mClosePlatformOnUpdate = true
                        }.show(supportFragmentManager)
                    }

                    "拒绝" -> {
                        RejectDialog(changeRecord.type) {
                            // it is the rejection reason entered in RejectDialog.
                            updateWaybillStatus(id ?: -1, it, 2)
                        }.show(supportFragmentManager)
                    }

                    "撤销" -> {
                        CommonDialog("撤销提示", "确认要撤销吗", positiveCallback = {
                            updateWaybillStatus(id ?: -1, null, 3)
                        }).show(supportFragmentManager)
                    }

                    "接受" -> {
                        CommonDialog("提示", "确认接受修改地址", positiveCallback = {
                            if (mWaybillInfo!!.status < 110) {
                                // Below 110 the address change is accepted directly. Otherwise a
                                // supplementary contract is signed first, and
                                // isReloadContractStatus makes mWebLauncher call
                                // agreeChangeAddress again when the signing page returns OK.
                                updateWaybillStatus(id ?: -1, null, 1)
                            } else {
                                isReloadContractStatus = true
                                agreeChangeAddress(mWaybillInfo!!.id)
                            }
                        }).show(supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * mUserId is read from the stored user info once, on first use.
     */
    internal val isOwnWaybill: Boolean
        get() {
            return mUserId == mWaybillInfo?.driverUserId
        }

    /**
     * Freeze evidence pictures. Taps open the big-image page through onItemClick.
     */
    internal val mFreezePicAdapter by lazy {
        FreezePictureAdapter().apply {
            setOnItemClickListener(this@WaybillDetailActivity)
        }
    }

    internal val mPunchOutRecordAdapter by lazy {
        PunchOutRecordAdapter()
    }

    /**
     * Result from ConfirmLoadActivity or ConfirmArrivedActivity. On OK the waybill is reloaded and
     * RESULT_OK is passed on to this activity's own caller.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this) { result ->
            if (result.resultCode == RESULT_OK) {
                isFirstIn = true

                loadData()

                setResult(RESULT_OK)
            }
        }

    /**
     * Used by the contract signing and preview pages. A plain preview returns without
     * isReloadContractStatus set, so only the signing flows resume takeOrder.
     */
    private val mCommonWebLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this) { result ->
            if (result.resultCode == RESULT_OK && isReloadContractStatus) {
                isReloadContractStatus = false
                takeOrder()
            }
        }
    /**
     * Used by the address-change signing page; an OK return with the flag set repeats
     * agreeChangeAddress for the loaded waybill.
     */
    private val mWebLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this) { result ->
            if (result.resultCode == RESULT_OK && isReloadContractStatus) {
                isReloadContractStatus = false
                agreeChangeAddress(mWaybillInfo!!.id)
            }
        }

    private val mUserId by lazy(UserIdProvider)

    /**
     * -1 when the intent has no key_waybill_id. Most requests on this screen are sent with this
     * id.
     */
    private var mWaybillId = -1

    /**
     * Maps freeze type codes to the labels that showFreezeInfo joins.
     */
    private val mFreezeType = mapOf(
        1 to "未盖章",
        2 to "收货人未签名",
        3 to "货物丢失",
        4 to "货物破损",
        5 to "其他"
    )

    /**
     * Sets up adapters, listeners and result collectors, and only then issues the first waybill
     * request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mWaybillId = intent.getIntExtra("key_waybill_id", -1)
        mIsShowLoadDialog = intent.getBooleanExtra("key_is_show_load_dialog", false)
        binding.apply {
            // One decoration instance is shared by the three picture grids, so all of them use the
            // same computed gap.
            val spacing = calculateItemPadding()
            val itemDecoration = GridSpacingItemDecoration(3, spacing, false)
            rvLoadPicture.adapter = mLoadAdapter
            rvLoadPicture.addItemDecoration(itemDecoration)
            rvUnloadPicture.adapter = mUnLoadAdapter
            rvUnloadPicture.addItemDecoration(itemDecoration)
            rvReceipt.adapter = mReceiptAdapter
            rvReceipt.addItemDecoration(itemDecoration)
            rvRecord.adapter = mWaybillChangeRecordAdapter
            rvPunchOutRecord.adapter = mPunchOutRecordAdapter
            rvPunchOutRecord.addItemDecoration(VerticalDashLineItemDecoration())
            rvFreezePic.adapter = mFreezePicAdapter
            // The freeze grid uses a fixed 5 dp gap with edge spacing instead of the computed gap.
            rvFreezePic.addItemDecoration(GridSpacingItemDecoration(3, dp2px(5f), true))
            recyclerName.adapter = mPersonAdapter
            recyclerAddress.adapter = mAddressAdapter
        }

        setListeners()
        launchAndCollect()

        loadData()
        if (mIsShowLoadDialog) {
            startReportService()
        }
    }

    /**
     * The service starts only after checkPermissions reports the location permissions as granted.
     */
    internal fun startReportService() {
        checkPermissions(this, permission_locations) {
            startForeGroundService()
        }
    }

    /**
     * Guarded by the service's isRunning flag. A second start is turned into a logged and tracked
     * reset event for the running instance.
     */
    private fun startForeGroundService() {
        if (ReportLocationForegroundService.isRunning.get()) {
            val msg = "ReportLocationForegroundService服务正在运行，不再重新启动！"
            Log.e(ReportLocationUtil.TAG, msg)
            AnalyticsUtil.trackEvent(
                this,
                LocationTypeEnum.LOAD.type,
                mWaybillInfo?.number,
                msg
            )
            // Posted on EventBus with CODE_RESET_REPORT instead of starting a second service.
            EventBus.getDefault().post(EventMessage(CODE_RESET_REPORT, null))
        } else {
            val intent = Intent(this, ReportLocationForegroundService::class.java)
            // startForegroundService exists only from API 26, so older systems use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(intent)
            } else {
                this.startService(intent)
            }
        }
    }

    private fun closePlatformWaybill() {
        // Runs the location SDK cancel call off the main thread. Its outcome is only logged.
        mainScope.launch(Dispatchers.IO) {
            MYLocationUtil.cancel(
                mWaybillInfo?.number,
                mWaybillInfo?.carNumberPlate ?: "",
                driverIdentity?.idCard ?: "",
                object : OnResultListener {
                    override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
                        Log.i(getTAG(), "closePlatformWaybill: success")
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Log.e(getTAG(), "closePlatformWaybill: $errorCode $errorMsg")
                    }
                }
            )
        }
    }

    /**
     * Confirming runs the location gate first and then the pre-load check; a failed gate stops
     * there.
     */
    internal fun showRemindLoadDialog() {
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent("接单成功！是否立即装车？")
            .setPositiveButtonText("确定")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_999999)
            .setPositiveCallback {
                if (checkLocationEnabled()) {
                    checkBeforeLoad()
                }
            }.show(supportFragmentManager, this)
    }

    /**
     * Starts the reload chain. The waybillInfo result handler rebuilds the screen, and updateView
     * then requests records and pictures.
     */
    internal fun loadData() {
        showLoading()
        mViewModel.getWaybillInfo(mWaybillId)
    }

    private fun getWaybillPicture() {
        showLoading()
        mViewModel.getWaybillPicture(mWaybillId)
    }

    internal fun getWaybillChangeRecord() {
        showLoading()
        mViewModel.getWaybillChangeRecords(mWaybillId)
    }


    /**
     * The flag is cleared on every call. Only the agree path, which sets it again right after
     * calling, triggers the platform cancel.
     */
    internal fun updateWaybillStatus(id: Int, reason: String?, status: Int) {
        val body = WaybillStatusBody(id, reason, status)
        mClosePlatformOnUpdate = false

        showLoading()
        mViewModel.updateWaybillStatus(body)
    }

    /**
     * Shows no loading indicator; the signing result arrives on driverChangeAddressSignStatus.
     */
    internal fun agreeChangeAddress(id: Int) {
        mViewModel.signSupplementContract(id)
    }

    internal fun takeOrder() {
        showLoading()
        mViewModel.takeOrder(mWaybillId)
    }

    private fun beforeAuthSign() {
        showLoading()
        mCommonViewModel.beforeAuthSign()
    }

    private fun takeOrderSignContract() {
        showLoading()
        // An empty contract id is sent when no sign status has been loaded.
        val contractId = mContractSignStatus?.contractId ?: ""
        mViewModel.takeOrderSignContract(contractId, mWaybillId)
    }

    private fun takeChangeAddressSign() {
        showLoading()
        val contractId = mContractSignStatus?.contractId ?: ""
        mViewModel.signSupplement(contractId, mWaybillId)
    }

    private fun takeOrderAutoSignContract() {
        showLoading()
        val contractId = mContractSignStatus?.contractId ?: ""
        mViewModel.takeOrderAutoSignContract(contractId, mWaybillId)
    }

    /**
     * Returns how many more pictures fit: maxNum minus the entries that have a URL. For [a, b, ""]
     * with 3 that is 1, so a batch of two new pictures is refused.
     */
    private fun getSelectNum(list: MutableList<WaybillPictureInfo>, maxNum: Int): Int {
        var selectNum = maxNum
        for (item in list) {
            if (item.imgUrl.isNullOrEmpty().not()) {
                selectNum -= 1
            }
        }
        return selectNum
    }

    /**
     * Collects the compressed or original path of each picture and uploads them; the resulting
     * URLs come back through uploadImageListResponse.
     */
    private fun uploadImageFile(list: List<LocalMedia>, isCompress: Boolean) {
        showLoading()
        val fileList = arrayListOf<String>()
        for (item in list) {
            val path = if (isCompress) item.compressPath else item.realPath
            fileList.add(path)
        }
        mCommonViewModel.uploadImageFile(fileList, true)
    }

    /**
     * Sends one ImgBase tagged with the current mPicType. It must be called while mPicType still
     * names the list the URLs came from.
     */
    internal fun uploadWaybillPicture(imgUrlList: MutableList<String?>) {
        showLoading()
        val imgBaseList = listOf(ImgBase(imgUrlList, mPicType))
        val body = UploadWaybillPictureBody(imgBase = imgBaseList, waybillId = mWaybillId)
        mViewModel.uploadWaybillPicture(body)
    }

    internal fun punchOut(body: PunchOutBody) {
        showLoading()
        mViewModel.punchOut(mWaybillId, body)
    }

    internal fun getPunchOutRecord() {
        showLoading()
        mViewModel.getPunchOutRecord(mWaybillId)
    }

    private fun getContract() {
        showLoading()
        // The contract URL is requested by driverFlowId. setState shows the view-contract button
        // only when that id is non-empty.
        val orderSequence = mWaybillInfo?.driverFlowId ?: ""
        mViewModel.getContractUrl(orderSequence)
    }

    internal fun resubmitForReview() {
        showLoading()
        mViewModel.resubmitForReview(mWaybillId)
    }

    private fun checkVehicleExist() {
        val carNumber = mWaybillInfo?.number
        val numberKey = mWaybillInfo?.carPlateColor
        val carInfo = TransportTrunkInfo(color = numberKey, number = carNumber)
        mViewModel.checkVehicleExist(carInfo)
    }

    /**
     * Collects flow while STARTED through WaybillDetailResultCollector: loading is
     * hidden for every result, and dealtWithResult runs only for a success.
     */
    private fun <T> launchAndCollect(
        flow: MutableSharedFlow<ApiResult<T>>,
        dealtWithResult: WaybillDetailActivity.(ApiResult<T>) -> Unit
    ) {
        lifecycleScope.launch {
            collectWaybillDetailResult(this@WaybillDetailActivity, Lifecycle.State.STARTED, flow, dealtWithResult)
        }
    }

    /**
     * Registers the result handlers. Each is tied to one view model flow and runs only while the
     * activity is STARTED.
     */
    private fun launchAndCollect() {
        launchAndCollect(mViewModel.waybillInfo) { WaybillDetailInfoUpdate(this, it)() }

        launchAndCollect(mViewModel.waybillChangeRecord) { ChangeRecordListShower(it, this)() }

        // Only a true result counts. The optional platform cancel runs first, then the caller is
        // told to refresh and the waybill is reloaded.
        launchAndCollect(mViewModel.updateWaybillStatus) {
            if (it.data == true) {
                if (mClosePlatformOnUpdate) {
                    mClosePlatformOnUpdate = false
                    closePlatformWaybill()
                }
                isRefreshList = true
                isFirstIn = true
                loadData()
            }
        }

        // The sign status from takeOrder picks the auto-sign or manual-sign choice, or reports the
        // contract as signed.
        launchAndCollect(mViewModel.contractSignStatus) { ContractSignStatusHandler(this, it)() }

        // Handles the sign status of an address change.
        launchAndCollect(mViewModel.driverChangeAddressSignStatus) { ContractChangeHandler(this, it)() }

        // Returning from the authorisation or signing page takes the order again.
        launchAndCollect(mCommonViewModel.autoSignUrl) { ContractReloadWebOpener(this, it)() }

        // The contract URL also opens through mCommonWebLauncher, so a signing return can retake
        // the order.
        launchAndCollect(mViewModel.contractUrl) { ContractReloadWebOpener(this, it)() }

        launchAndCollect(mViewModel.driverChangeAddresstUrl) { ReloadingWebOpener(this, it)() }

        // After a successful auto-sign the order is taken again, and its signed status reloads the
        // waybill, starts reporting and offers to start loading.
        launchAndCollect(mViewModel.autoSignContractResult) { TakeOrderAction(this)() }

        launchAndCollect(mViewModel.waybillPictureResponse) { WaybillDetailPicturesUpdate(this, it)() }

        // Collected directly rather than through launchAndCollect, because this flow carries the
        // uploaded picture list itself rather than an ApiResult.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mCommonViewModel.uploadImageListResponse.collectLatest {
                    val pictures = it
                    when (mPicType) {
                        LOAD_PICTURE -> {
                            // Cap of 3. The returned batch is compared with the free slots from
                            // getSelectNum, and an oversized batch is dropped without saving.
                            val selectNum = getSelectNum(mLoadPicList, 3)
                            if (pictures.size > selectNum) {
                                showShortToast("选择图片超过最大张数限制")
                                return@collectLatest
                            }

                            // Adding keeps the existing URLs, appends the new ones and rebuilds
                            // the list with a trailing slot. For example, [a, ""] plus p gives
                            // mPictureUrlList [a, p] and the list [a, p, ""].
                            if (isUploadPic) {
                                mPictureUrlList.clear()
                                for (item in mLoadPicList) {
                                    if (item.imgUrl.isNullOrEmpty().not()) {
                                        mPictureUrlList.add(item.imgUrl!!)
                                    }
                                }

                                for (picture in pictures) {
                                    mPictureUrlList.add(picture.downloadUrl ?: "")
                                }

                                notifyLoadPictureDataChanged()
                            } else {
                                // Otherwise the list is replaced by the returned pictures alone,
                                // with no add slot.
                                mLoadPicList.clear()
                                for (picture in pictures) {
                                    mLoadPicList.add(WaybillPictureInfo(picture.downloadUrl ?: ""))
                                }
                                mLoadAdapter.setList(mLoadPicList)
                            }
                        }

                        UNLOAD_PICTURE -> {
                            val selectNum = getSelectNum(mUnLoadPicList, 3)
                            if (pictures.size > selectNum) {
                                showShortToast("选择图片超过最大张数限制")
                                return@collectLatest
                            }

                            if (isUploadPic) {
                                mPictureUrlList.clear()
                                for (item in mUnLoadPicList) {
                                    if (item.imgUrl.isNullOrEmpty().not()) {
                                        mPictureUrlList.add(item.imgUrl!!)
                                    }
                                }

                                for (picture in pictures) {
                                    mPictureUrlList.add(picture.downloadUrl ?: "")
                                }

                                notifyUnLoadPictureDataChanged()
                            } else {
                                mUnLoadPicList.clear()
                                for (picture in pictures) {
                                    mUnLoadPicList.add(WaybillPictureInfo(picture.downloadUrl ?: ""))
                                }
                                mUnLoadAdapter.setList(mUnLoadPicList)
                            }
                        }

                        RECEIPT_PICTURE -> {
                            // Receipts allow up to 9 pictures.
                            val selectNum = getSelectNum(mReceiptPicList, 9)
                            if (pictures.size > selectNum) {
                                showShortToast("选择图片超过最大张数限制")
                                return@collectLatest
                            }

                            if (isUploadPic) {
                                mPictureUrlList.clear()
                                for (item in mReceiptPicList) {
                                    if (item.imgUrl.isNullOrEmpty().not()) {
                                        mPictureUrlList.add(item.imgUrl!!)
                                    }
                                }

                                for (picture in pictures) {
                                    mPictureUrlList.add(picture.downloadUrl ?: "")
                                }

                                notifyReceiptPictureDataChanged()
                            } else {
                                mReceiptPicList.clear()
                                for (picture in pictures) {
                                    mReceiptPicList.add(WaybillPictureInfo(picture.downloadUrl ?: ""))
                                }
                                mReceiptAdapter.setList(mReceiptPicList)
                            }
                        }
                    }

                    // This runs after the list above has been rebuilt, so the full set of URLs is
                    // read here. A trailing placeholder contributes an empty entry.
                    val imgUrlList = mutableListOf<String?>()
                    when (mPicType) {
                        LOAD_PICTURE -> {
                            for (item in mLoadPicList) {
                                imgUrlList.add(item.imgUrl)
                            }
                        }

                        UNLOAD_PICTURE -> {
                            for (item in mUnLoadPicList) {
                                imgUrlList.add(item.imgUrl)
                            }
                        }

                        RECEIPT_PICTURE -> {
                            for (item in mReceiptPicList) {
                                imgUrlList.add(item.imgUrl)
                            }
                        }
                    }
                    // The rebuilt list is sent under the same mPicType. Its result triggers the
                    // refresh in the handler below.
                    uploadWaybillPicture(imgUrlList)
                }
            }
        }

        launchAndCollect(mViewModel.uploadWaybillPicture) {
            //上传后刷新图片，删除后刷新运单
            if (isUploadPic) {
                getWaybillPicture()
            } else {
                loadData()
            }
        }

        // A successful punch reloads the records, and the handler below decides the next step from
        // the last entry.
        launchAndCollect(mViewModel.punchOutResult) { getPunchOutRecord() }

        launchAndCollect(mViewModel.punchOutRecordList) { result ->
            PunchOutRecordListShower(result, this)()
            // Only the most recent record decides the follow-up; an empty list is just shown.
            val list = result.data.orEmpty()
            if (list.isNotEmpty()) {
                when (list.last().clockEvent) {
                    // Event 1 resumes background reporting under the waybill's thread name, or
                    // restarts it with a notice when background location is off. It then starts
                    // load reporting at the recorded position.
                    1 -> {
                        mWaybillInfo?.runThreadName?.let { threadName ->
                            if (checkBgLocationIsOpen(this@WaybillDetailActivity)) {
                                BigDataServiceUtil.resumeBigDataService(
                                    this@WaybillDetailActivity, threadName,
                                )
                            } else {
                                BigDataServiceUtil.restartDataService(
                                    this@WaybillDetailActivity, "正在定位，更好的接单", threadName,
                                )
                            }
                        }

                        // The record's location is "lat,lon", the same order the punch bodies
                        // write. "30.5,120.1" passes 30.5 and 120.1; a null location passes 0.0
                        // for both.
                        ReportLocationUtil.startLocation(
                            DateUtils.getCurrentTime(),
                            LocationTypeEnum.LOAD,
                            mWaybillInfo,
                            list.last().location?.split(",")?.get(0)?.toDouble() ?: 0.0,
                            list.last().location?.split(",")?.get(1)?.toDouble() ?: 0.0
                        )
                    }

                    // Event 0 offers to finish by sending a punchOut body that names the last
                    // record's id and uses the latest AMap fix.
                    0 -> {
                        CommonDialog(
                            title = "提示",
                            content = "已完成打卡？",
                            positiveBtnText = "完成打卡",
                            positiveCallback = {
                                val latitude = mMapLocation?.latitude ?: 0.0
                                val longitude = mMapLocation?.longitude ?: 0.0
                                val punchOutBody = PunchOutBody(
                                    code = "punchOut",
                                    id = list.last().id,
                                    dispatchId = mWaybillInfo?.dispatchId ?: -1,
                                    flowId = mWaybillInfo?.id ?: -1,
                                    location = latitude.toString() + "," + longitude.toString(),
                                    position = mMapLocation?.address ?: "",
                                    region = mWaybillInfo?.consignorAddress ?: ""
                                )
                                punchOut(punchOutBody)
                            })
                            .show(supportFragmentManager)
                    }
                }
            }
        }

        // Opens the waybill contract URL in the common web page.
        launchAndCollect(mViewModel.waybillContractUrl) { CommonWebOpener(this, it)() }

        // Resubmission succeeded, so the waybill is reloaded and the caller is told to refresh.
        launchAndCollect(mViewModel.resubmitForReview) {
            isFirstIn = true

            loadData()

            setResult(RESULT_OK)
        }

        // The driver and the truck must both be free before loading starts.
        launchAndCollect(mViewModel.checkBeforeLoadingResult) { PreLoadCheckHandler(this, it)() }

    }

    /**
     * The result is handled by PreLoadCheckHandler, registered in launchAndCollect.
     */
    private fun checkBeforeLoad() {
        mViewModel.checkBeforeLoading(mWaybillId)
    }

    /**
     * Passes the whole waybill to the load confirmation page; its OK result reloads through
     * mLauncher.
     */
    internal fun confirmLoad() {
        val intent = Intent(this, ConfirmLoadActivity::class.java).apply {
            putExtra("key_waybill_info", mWaybillInfo)
        }
        mLauncher.launch(intent)
    }

    private fun showCallDialog(name: String?, encryptMobile: CharSequence, mobile: String?) {
        CallDialog(name ?: "", encryptMobile, mobile ?: "").show(supportFragmentManager)
    }


    override fun onBackPressed() = finishPage()

    /**
     * RESULT_OK is set only when this screen changed the waybill, so the caller can skip a refresh
     * otherwise.
     */
    private fun finishPage() {
        if (isRefreshList) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Splits the free width of a three-column grid into two gaps: screen width minus the 20 dp and
     * 9 dp margins and three 111 dp images, halved. If these came to 60, 27 and 300 px on a 1080
     * px screen, the gap is (1080 - 60 - 27 - 900) / 2 = 46 px with integer division.
     */
    private fun calculateItemPadding(): Int {
        val contentMargin = AutoSizeUtils.dp2px(this, 20f)
        val horizontalMargin = AutoSizeUtils.dp2px(this, 9f)
        val imageSize = AutoSizeUtils.dp2px(this, 111f)
        return (ScreenUtils.getScreenWidth() - contentMargin - horizontalMargin - imageSize * 3) / 2
    }

    /**
     * Rebuilds the receipt list from mPictureUrlList and adds an add slot below the cap of 9. With
     * 9 URLs no slot is added.
     */
    internal fun notifyReceiptPictureDataChanged() {
        mReceiptPicList.clear()
        for (item in mPictureUrlList) {
            mReceiptPicList.add(WaybillPictureInfo(item))
        }
        if (mReceiptPicList.size < 9) {
            mReceiptPicList.add(WaybillPictureInfo())
        }

        mReceiptAdapter.setList(mReceiptPicList)
    }

    /**
     * Same for unload pictures with a cap of 3: two URLs give [a, b, ""], three give [a, b, c].
     */
    internal fun notifyUnLoadPictureDataChanged() {
        mUnLoadPicList.clear()
        for (item in mPictureUrlList) {
            mUnLoadPicList.add(WaybillPictureInfo(item))
        }
        if (mUnLoadPicList.size < 3) {
            mUnLoadPicList.add(WaybillPictureInfo())
        }

        mUnLoadAdapter.setList(mUnLoadPicList)
    }

    internal fun notifyLoadPictureDataChanged() {
        mLoadPicList.clear()
        for (item in mPictureUrlList) {
            mLoadPicList.add(WaybillPictureInfo(item))
        }
        if (mLoadPicList.size < 3) {
            mLoadPicList.add(WaybillPictureInfo())
        }

        mLoadAdapter.setList(mLoadPicList)
    }

    /**
     * Rebuilds the screen from one waybill. It also starts the dependent requests: change records,
     * punch records and, through setWaybillPictureVisibility, pictures.
     */
    internal fun updateView(info: WaybillInfo) {
        binding.apply {
            //打开运单，如果状态为已接单，弹窗提示是否装货
            if (mIsShowLoadDialog) {
                // The reminder appears only when the waybill is in the received-order status.
                val isRemindLoad: Boolean = info.status == WAYBILL_RECEIVED_ORDER
                if (isRemindLoad) {
                    showRemindLoadDialog()
                }
            }
            //订单状态、运输状态、等
            setState(info.status)
            setBottomButtonVisibility(info)
            setWaybillPictureVisibility(info)
            showFreezeInfo(info)

            // Tells the record adapter whether this user is the driver before its list is
            // requested.
            mWaybillChangeRecordAdapter.isOneselfWaybill = isOwnWaybill
            getWaybillChangeRecord()
            getPunchOutRecord()
            // A one-shot location fix is taken for these statuses so that a later punch has
            // coordinates.
            if (info.status == WAYBILL_ARRIVED ||
                info.status == WAYBILL_PAY_EXAMINE ||
                info.status == WAYBILL_PAY_EXAMINE_SUCCESS ||
                info.status == WAYBILL_PAY_EXAMINE_REJECT ||
                info.status == WAYBILL_PAY_ING ||
                info.status == WAYBILL_PAY_FAIL
            ) {
                startLocation()
            }
            //投诉状态
            tvComplaint.text = if (info.complaintsStatus == true) "查看投诉" else "投诉"
            //运单号
            tvWaybillNumber.text = "运单号" + info.number
            //地址
            val list = arrayListOf<AddressBean>()

            // more is true when the waybill has any extra origin or destination address, and it is
            // copied into every row.
            val more = if (info.shipmentAddress != null) {
                val originAddressCount = info.shipmentAddress?.originInfo!!.size
                val destinationAddressCount = info.shipmentAddress?.destinationInfo!!.size
                (originAddressCount + destinationAddressCount) > 0
            } else {
                false
            }
            // The consignor row comes first at index 1, followed by extra origins numbered from 2,
            // extra destinations numbered from 1, and the consignee last. With 2 origins and 1
            // destination, index/allIndex run 1/1, 2/2, 3/3, 1/4, 2/5.
            list.add(
                AddressBean(
                    false, 1, 1, more, "", "", "", "", false, 1, 1,
                    info.consignorName,
                    info.consignorMobile,
                    info.consignorProvince,
                    info.consignorCity,
                    info.consignorArea,
                    "", "",
                    info.consignorAddress,
                    info.consignorAddressOld,
                )
            )
            if (info.shipmentAddress != null) {
                for (index in info.shipmentAddress!!.originInfo!!.indices) {
                    val originBean = info.shipmentAddress!!.originInfo!![index]
                    originBean.apply {
                        isReceive = false
                        this.index = index + 2
                        allIndex = index + 2
                        this.isMore = more
                    }
                    list.add(originBean)
                }
                for (index in info.shipmentAddress!!.destinationInfo!!.indices) {
                    val destinationBean = info.shipmentAddress!!.destinationInfo!![index]
                    destinationBean.apply {
                        isReceive = true
                        this.index = index + 1
                        // allIndex continues after the consignor and all origins: with 2 origins,
                        // the first destination gets 0 + 2 + 2 = 4.
                        allIndex = index + 2 + info.shipmentAddress!!.originInfo!!.size
                        this.isMore = more
                    }

                    list.add(destinationBean)
                }
            }
            list.add(
                AddressBean(
                    true,
                    if (info.shipmentAddress != null) info.shipmentAddress!!.destinationInfo!!.size + 1 else 1,
                    if (info.shipmentAddress != null) (info.shipmentAddress!!.originInfo!!.size + info.shipmentAddress!!.destinationInfo!!.size + 2) else 2,
                    more, "", "", "", "", false, 1, 1,
                    info.consigneeName,
                    info.consigneeMobile,
                    info.consigneeProvince,
                    info.consigneeCity,
                    info.consigneeArea,
                    "", "",
                    info.consigneeAddress,
                    info.consigneeAddressOld,
                )
            )
            // Both adapters receive the same list instance.
            mAddressAdapter.setList(list)
            mPersonAdapter.setList(list)
            //司机车主
            tvDriverName.text = info.driverName + "    " + info.driverMobile
            // The captain line is shown only when the waybill has a captain, key_is_display_state
            // is false and key_is_show_car_captain is true. decodeBool gives false for a key that
            // is not stored.
            val isShowCarCaptainName = MMKV.defaultMMKV().decodeBool("key_is_display_state")
            val isJsCarShow =
                MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
            if (info.carCaptainId != null && !isShowCarCaptainName && isJsCarShow) {
                textViewLeader.visibility = View.VISIBLE
                tvLeaderName.visibility = View.VISIBLE
                tvLeaderName.text = info.carCaptainName + "    " + info.carCaptainMobile
            }
            tvCarNumber.text = info.carNumberPlate
            //挂车车牌号
            if (info.trailerCarNumberPlate.isNullOrEmpty()) {
                textViewTrailer.setGone()
                tvTrailerNumber.setGone()
            } else {
                textViewTrailer.setVisible()
                tvTrailerNumber.setVisible()
                tvTrailerNumber.text = info.trailerCarNumberPlate
            }
            //货物
            //解析货物重量信息
            val goodsWeightUnit = getGoodsWeightUnit(info.computeType)
            // Net weights are shown as integers when the unit is 车, so 2.0 becomes 共2车. Other
            // units print the value with the unit, and a null weight gives an empty string.
            val loadWeight = if (info.loadingNetWeight == null) {
                ""
            } else if (goodsWeightUnit == "车") {
                "共${info.loadingNetWeight?.toInt()}${goodsWeightUnit}"
            } else {
                "共${info.loadingNetWeight}${goodsWeightUnit}"
            }
            val unloadWeight = if (info.unloadingNetWeight == null) {
                ""
            } else if (goodsWeightUnit == "车") {
                "共${info.unloadingNetWeight?.toInt()}${goodsWeightUnit}"
            } else {
                "共${info.unloadingNetWeight}${goodsWeightUnit}"
            }

            val weight = getGoodsWeight(info)

            // goodsQuantity defaults to 1 when missing. getGoodsWeight supplies the weight and
            // volume suffix.
            tvGoodsInfo.text =
                "${info.goodsName}；" + "共${info.goodsQuantity ?: 1}件" + "${weight}"
            tvGoodsType.text =
                getDictLabel(info.goodsType ?: "", mGoodsTypeList)
            //装卸货
            if (tvLoadInfo.isVisible) {
                // The load and unload lines are written only when their views are already visible.
                tvLoadInfo.text = "${loadWeight}    ${info.dispatchTime ?: ""}"
            }
            if (tvUnloadInfo.isVisible) {
                tvUnloadInfo.text =
                    "${unloadWeight}     ${info.arriveTime ?: ""}"
            }
            // A trailing :00 is dropped from each time, so 08:30:00 shows as 08:30, with start and
            // end on separate lines.
            tvLoadTime.text = if (info.anytimeLoad == true) {
                "随时装车"
            } else {
                "${info.expectedLoadingStartTime?.removeSuffix(":00")}至\n${
                    info.expectedLoadingEndTime?.removeSuffix(":00")
                }"
            }
            //运费
            if (info.freight == null) {
                // With a freight value, the amount is shown with two decimals through toDecimal2.
                groupMoney.setGone()
            } else {
                groupMoney.setVisible()
                tvWaybillMoney.text = "¥${info.freight!!.toDouble().toDecimal2()}"
            }
            //货主身份
            tvCargoOwnerName.text = info.createName + "    " + info.createMobile
            //公司名称
            tvCompanyName.text = info.entName.toString()
            // The payment cycle shows only when type is 0 and a cycle is set; 30 gives 30天.
            if (info.type != null && info.type == 0 && info.paymentCycle != null) {
                groupPaymentCycle.setVisible()
                tvPaymentCycle.text = info.paymentCycle.toString() + "天"
            } else {
                groupPaymentCycle.setGone()
            }
            if (info.insuraNo.isNullOrEmpty()) {
                groupInsure.setGone()
            } else {
                groupInsure.setVisible()
                tvInsureNumber.text = info.insuraNo
            }
            tvEstimateTime.text = "预计" + info.estimatedTime
        }
    }

    /**
     * Builds the weight and volume suffix for the goods line. Per-car averages are used when
     * pricingMethod is 1 or the status is 110 or less. Above 110 a single net weight is chosen
     * instead and the volume is left out.
     */
    private fun getGoodsWeight(info: WaybillInfo): String {
        var weight: String
        var volume: String
        var weightNum: Double?
        var volumeNum: Double?
        val unit = getGoodsWeightUnit(info.computeType)
        //根据状态、计价方式、运费计算方式组装重量、体积显示
        volumeNum = info.orderGoodsWeightCube
        weightNum = info.orderGoodsWeight
        //按称重计价时，重量体积为每车均衡重量和均衡体积
        if (info.pricingMethod == 1) {
            weightNum = if (weightNum == null) {
                null
            } else {
                // Total divided by needCarNum and rounded to 2 places: 30 over 3 cars gives 10.00.
                NumberUtil.div(weightNum.toDouble(), info.needCarNum?.toDouble(), 2)
            }
            volumeNum = if (volumeNum == null) {
                null
            } else {
                NumberUtil.div(volumeNum.toDouble(), info.needCarNum?.toDouble(), 2)
            }
        } else if (info.status > 110) {
            //接单之后根据运费计算方式显示装货或卸货重量
            when (info.status) {
                // While in transport the loading net weight is used, or 0.0 if it is missing.
                WAYBILL_TRANSPORT -> {
                    weightNum = info.loadingNetWeight ?: 0.0
                }

                in 130 until 500 -> {
                    // freightCalculationMode picks the weight: 1 uses loading, 2 uses unloading, 3
                    // uses the smaller. Any other mode keeps orderGoodsWeight.
                    when (info.freightCalculationMode) {
                        //按照装货重量
                        1 -> {
                            weightNum = info.loadingNetWeight ?: 0.0
                        }
                        //按照卸货重量
                        2 -> {
                            weightNum = info.unloadingNetWeight ?: 0.0
                        }
                        // Example: load 30.5 and unload 30.2 give 30.2; a missing side counts as
                        // 0.0 and therefore wins.
                        3 -> {
                            val loadWeight = info.loadingNetWeight ?: 0.0
                            val unloadWeight = info.unloadingNetWeight ?: 0.0
                            if (loadWeight < unloadWeight) {
                                // 取较小值
                                weightNum = loadWeight
                            } else {
                                weightNum = unloadWeight
                            }
                        }
                        else -> {

                        }
                    }
                }

                else -> {
                }
            }
        } else {
            //未接单时为每车均衡重量和均衡体积
            weightNum = if (weightNum == null) {
                null
            } else {
                NumberUtil.div(weightNum.toDouble(), info.needCarNum?.toDouble(), 2)
            }
            volumeNum = if (volumeNum == null) {
                null
            } else {
                NumberUtil.div(volumeNum.toDouble(), info.needCarNum?.toDouble(), 2)
            }
        }
        //接下来就是组装货物信息
        if (info.pricingMethod != 1 && info.status > 110) {
            // Prints the chosen net weight with the unit from computeType; volume stays empty in
            // this case.
            weight = "，共" +
                    "${weightNum?.let { it.toDouble().toDecimal2() }}" + unit
            volume = ""
        } else {
            //均衡重量
            weight = if (weightNum != null) {
                "，共" +
                        "${weightNum.toDouble().toDecimal2()}" + "吨"
            } else {
                ""
            }
            //均衡体积
            volume = if (volumeNum != null) {
                "，共" +
                        "${volumeNum.toDouble().toDecimal2()}" + "方"
            } else {
                ""
            }
        }
        // In the average case the weight uses 吨 and the volume uses 方, and each part drops out
        // when null. 10.0 with no volume gives ，共10.00吨.
        val weightAndVolume = "${weight}${volume}"
        return weightAndVolume
    }

    /**
     * Skipped when freezeAuditStatus is null; otherwise the freeze panel is filled in.
     */
    private fun showFreezeInfo(info: WaybillInfo) {
        if (info.freezeAuditStatus == null) return
        binding.apply {
            llFreezeInfo.setVisible()
            tvFreezeStatus.text =
                when (info.freezeStatus) {
                    0 -> "未冻结"
                    1 -> "已冻结"
                    else -> "已解冻"
                }
            clFreezeInfo.setVisible()
            tvFreezeReason.text =
                if (info.freezeReason == 1) {
                    "回单不合格"
                } else {
                    "货物运输异常"
                }
            // Labels are joined with full-width commas and the final comma is removed: codes 1 and
            // 3 give 未盖章，货物丢失.
            var freezeType = ""
            info.freezeType?.forEach {
                freezeType = freezeType.plus(mFreezeType[it.toInt()]).plus("，")
            }
            freezeType = freezeType.removeSuffix("，")
            tvFreezeType.text = freezeType
            tvFreezeDesc.text = info.freezeRemark
            // The unfreeze reason is shown only when freezeStatus is 2.
            groupUnfreezeReason.setVisible(info.freezeStatus == 2)
            tvUnfreezeReason.text = info.unfreezeReason
        }
    }

    /**
     * Chooses which picture sections appear and whether they can be edited, then requests the
     * pictures. Statuses not listed leave the sections unchanged and request nothing.
     */
    private fun setWaybillPictureVisibility(info: WaybillInfo) {
        binding.apply {
            when (info.status) {
                WAYBILL_TRANSPORT, WAYBILL_CLOSED -> {
                    //装车回单
                    mLoadPicCanEdit = true
                    // The edit flags start true and are cleared for another user's waybill or a
                    // closed one.
                    mUnloadPicCanEdit = true
                    mReceiptPicCanEdit = true
                    llLoad.setVisible()
                    rvLoadPicture.visibility = View.VISIBLE
                    if (!isOwnWaybill || info.status == WAYBILL_CLOSED) {
                        mLoadPicCanEdit = false
                        mUnloadPicCanEdit = false
                        mReceiptPicCanEdit = false
                        mLoadAdapter.setImageCanDelete(false)
                        mUnLoadAdapter.setImageCanDelete(false)
                        mReceiptAdapter.setImageCanDelete(false)
                    }
                    getWaybillPicture()
                }

                WAYBILL_ARRIVED, WAYBILL_PAY_EXAMINE, WAYBILL_PAY_EXAMINE_SUCCESS, WAYBILL_PAY_EXAMINE_REJECT, WAYBILL_PAY_ING, WAYBILL_PAY_FAIL -> {
                    // 可查看装车、卸车、回单图片
                    //装车回单
                    mLoadPicCanEdit = true
                    mUnloadPicCanEdit = true
                    mReceiptPicCanEdit = true
                    llLoad.setVisible()
                    rvLoadPicture.visibility = View.VISIBLE
                    //卸车回单
                    llUnload.setVisible()
                    rvUnloadPicture.visibility = View.VISIBLE
                    //回单
                    llReceipt.setVisible()
                    rvReceipt.visibility = View.VISIBLE
                    // Editing stays allowed only for the waybill's own driver while it is arrived
                    // or review-rejected.
                    if (!isOwnWaybill || info.status == WAYBILL_PAY_EXAMINE || info.status == WAYBILL_PAY_EXAMINE_SUCCESS || info.status == WAYBILL_PAY_FAIL || info.status == WAYBILL_PAY_ING) {
                        mLoadPicCanEdit = false
                        mUnloadPicCanEdit = false
                        mReceiptPicCanEdit = false
                        mLoadAdapter.setImageCanDelete(false)
                        mUnLoadAdapter.setImageCanDelete(false)
                        mReceiptAdapter.setImageCanDelete(false)
                    }
                    getWaybillPicture()
                }

                WAYBILL_PAY_SUCCESS, WAYBILL_INVOICE_APPLY, WAYBILL_INVOICE_ING, WAYBILL_INVOICE_REJECT, WAYBILL_INVOICE_SUCCESS, WAYBILL_INVOICE_ALREADY -> {
                    // 可查看装车、卸车、回单图片，不可删除和添加

                    //装车回单
                    llLoad.setVisible()
                    rvLoadPicture.visibility = View.VISIBLE
                    //卸车回单
                    llUnload.setVisible()
                    rvUnloadPicture.visibility = View.VISIBLE
                    //回单
                    llReceipt.setVisible()
                    rvReceipt.visibility = View.VISIBLE
                    mLoadPicCanEdit = false
                    mUnloadPicCanEdit = false
                    mReceiptPicCanEdit = false
                    mLoadAdapter.setImageCanDelete(false)
                    mUnLoadAdapter.setImageCanDelete(false)
                    mReceiptAdapter.setImageCanDelete(false)
                    getWaybillPicture()
                }
            }
        }
    }

    /**
     * Only the waybill's own driver gets the bottom actions.
     */
    private fun setBottomButtonVisibility(info: WaybillInfo) {
        if (!isOwnWaybill) return
        binding.apply {
            when (info.status) {
                WAYBILL_WAIT_ORDER -> {
                    // 待接单（关闭运单）
                    llBottom.setVisible()
                    llComplaint.visibility = View.GONE
                    llCloseWaybill.visibility = View.VISIBLE
                }

                WAYBILL_RECEIVED_ORDER, WAYBILL_TRANSPORT, WAYBILL_ARRIVED, WAYBILL_PAY_EXAMINE, WAYBILL_PAY_EXAMINE_SUCCESS, WAYBILL_PAY_EXAMINE_REJECT, WAYBILL_PAY_ING, WAYBILL_PAY_FAIL -> {
                    //投诉按钮
                    if (info.complainButton == true) {
                        llBottom.setVisible()
                        llComplaint.setVisible()
                    }
                    // Closing is offered while the waybill is received, in transport, arrived or
                    // review-rejected.
                    if (info.status == WAYBILL_RECEIVED_ORDER || info.status == WAYBILL_TRANSPORT ||
                        info.status == WAYBILL_ARRIVED || info.status == WAYBILL_PAY_EXAMINE_REJECT
                    ) {
                        //关闭运单
                        llBottom.setVisible()
                        llCloseWaybill.setVisible()
                    } else {
                        llCloseWaybill.setGone()
                    }
                }
                WAYBILL_PAY_SUCCESS, WAYBILL_INVOICE_APPLY, WAYBILL_INVOICE_ING, WAYBILL_INVOICE_REJECT, WAYBILL_INVOICE_SUCCESS, WAYBILL_INVOICE_ALREADY, WAYBILL_CLOSED -> {
                    llCloseWaybill.visibility = View.GONE
                    if (info.complainButton == true) {
                        llBottom.setVisible()
                        llComplaint.setVisible()
                    }
                }
            }
        }
    }

    /**
     * Sets the status label, the sign/view-contract and load/arrive buttons and the rejection
     * group. For the two active statuses it also adds a geo-fence around the next stop.
     */
    private fun setState(status: Int) {
        binding.apply {
            LogUtils.dTag(getTAG(), "运单状态:${status} oneselfStatus:${mWaybillInfo?.oneselfStatus}")
            //签署合同
            if (status == WAYBILL_WAIT_ORDER) {
                // Before the order is taken the button reads 签署合同 and its click calls takeOrder.
                // Afterwards it reads 查看合同 and is shown only when driverFlowId is present.
                btnSeeSign.setVisible(isOwnWaybill)
                btnSeeSign.text = "签署合同"
                btnSeeSign.setTextColor(getCompatColor(R.color.white))
                btnSeeSign.setBackgroundResource(R.drawable.shape_bg_login_btn_selector)
            } else {
                btnSeeSign.setVisible(!mWaybillInfo?.driverFlowId.isNullOrEmpty() && isOwnWaybill)
                btnSeeSign.text = "查看合同"
                btnSeeSign.setTextColor(getCompatColor(R.color.colorPrimary))
                btnSeeSign.setBackgroundResource(R.drawable.shape_bg_btn_contract)
            }
            btnArrived.setVisible(
                isOwnWaybill &&
                        (status == WAYBILL_RECEIVED_ORDER || status == WAYBILL_TRANSPORT)
            )

            // The divider follows whichever of the two buttons is visible.
            view11.setVisible(btnSeeSign.isVisible || btnArrived.isVisible)

            //复核驳回
            if (status == WAYBILL_PAY_EXAMINE_REJECT) {
                groupReject.setVisible()
                btnSubmitExamine.setVisible(isOwnWaybill)
                tvReason.text = "驳回原因：${mWaybillInfo?.reason}"
            } else {
                groupReject.setGone()
                btnSubmitExamine.setGone()
            }
            when (status) {
                WAYBILL_CAPTAIN_WAIT_CONFIRM, WAYBILL_DRIVER_WAIT_CONFIRM -> {
                    tvWaybillState.text = "待确认"
                    tvWaybillState.setTextColor(getCompatColor(R.color.colorPrimary))
                }

                WAYBILL_WAIT_ORDER -> {
                    tvWaybillState.text = getString(R.string.wait_order)
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_1677FF))
                }

                WAYBILL_RECEIVED_ORDER -> {  //已接单
                    tvWaybillState.text = getString(R.string.received_order)
                    tvWaybillState.setTextColor(getCompatColor(R.color.colorPrimary))
                    // The text set here also chooses the click path: 确认送达 opens arrival
                    // confirmation, and any other text runs the pre-load check.
                    btnArrived.text = "确认装货"

                    if (mWaybillInfo != null && isOwnWaybill) {
                        initGeoFence()
                        // The fence is centred on the consignor with the loading radius; in
                        // transport the consignee and fenceRadius are used instead.
                        mGeoFenceHelper!!.addGeoFence(
                            mWaybillInfo!!.consignorLat,
                            mWaybillInfo!!.consignorLon,
                            mWaybillInfo!!.loadTrunkFenceRadius
                        )
                    }
                }

                WAYBILL_TRANSPORT -> {  //运输中
                    tvWaybillState.text = getString(R.string.in_transport)
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_FF8361))
                    btnArrived.text = "确认送达"

                    if (mWaybillInfo != null && isOwnWaybill) {
                        initGeoFence()
                        mGeoFenceHelper!!.addGeoFence(
                            mWaybillInfo!!.consigneeLat,
                            mWaybillInfo!!.consigneeLon,
                            mWaybillInfo!!.fenceRadius
                        )
                    }
                }

                WAYBILL_ARRIVED, WAYBILL_PAY_EXAMINE, WAYBILL_PAY_EXAMINE_SUCCESS, WAYBILL_PAY_ING, WAYBILL_PAY_FAIL -> {
                    tvWaybillState.text = "已到达"
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_examine_success))
                }

                WAYBILL_PAY_EXAMINE_REJECT -> {
                    tvWaybillState.text = "复核驳回"
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_examine_reject))
                }

                WAYBILL_PAY_SUCCESS, WAYBILL_INVOICE_APPLY, WAYBILL_INVOICE_ING, WAYBILL_INVOICE_REJECT, WAYBILL_INVOICE_SUCCESS, WAYBILL_INVOICE_ALREADY -> {
                    tvWaybillState.text = getString(R.string.pay_success)
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                }

                WAYBILL_CLOSED -> {
                    tvWaybillState.text = getString(R.string.closed)
                    tvWaybillState.setTextColor(getCompatColor(R.color.ui_hint_color))
                }

                else -> {

                }
            }
        }
    }

    /**
     * The positive button starts auto-sign authorisation; the negative one signs this contract
     * manually.
     */
    internal fun showDriverSignDialog() {
        CommonDialog(
            "签署提示",
            "承接运单时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。",
            false,
            "去授权自动签",
            "手动签署",
            {
                beforeAuthSign()
            },
            {
                takeOrderSignContract()
            },
            Gravity.START
        ).show(supportFragmentManager)
    }

    internal fun showDriverChangAddressDialog() {
        takeChangeAddressSign()
    }

    /**
     * The preview link goes through mCommonWebLauncher without setting isReloadContractStatus, so
     * returning from it does not retake the order.
     */
    internal fun showDriverAutoSignDialog() {
        val dialogContent: SpannableStringBuilder = getClickSpanBuilder(
            "您已开通自动签署，点击确认签署立即签署合同并接单成功。\n\n点击预览", "《运单承接合同》"
        ) {
            val url = mContractSignStatus?.contractViewUrl ?: ""
            enterCommonWebActivity(url)
        }

        CommonDialog(
            "合同签署",
            dialogContent,
            false,
            positiveBtnText = "确认签署",
            gravity = Gravity.START,
            positiveCallback = {
                takeOrderAutoSignContract()
            }).show(supportFragmentManager)
    }

    /**
     * Asks for the most recent high-accuracy fix without an address. Each result overwrites
     * mMapLocation.
     */
    private fun startLocation() {
        //初始化定位
        mLocationClient.setLocationListener {
            mMapLocation = it
            Log.i(getTAG(), "startLocation: $mMapLocation")
        }
        //设置定位参数
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //高精度模式
        mLocationOption.isOnceLocationLatest = true //获取最近精度最高的一次定位结果
        mLocationOption.isNeedAddress = false //设置是否返回地址信息
        mLocationClient.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient.startLocation()
    }

    /**
     * The location client and the fence helper are released before the base teardown.
     */
    override fun onDestroy() {
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
        mGeoFenceHelper?.release()
        super.onDestroy()
    }

    internal fun enterCommonWebActivity(url: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java).apply {
            putExtra("load_data", url)
        }
        mCommonWebLauncher.launch(intent)
    }

    internal fun enterWebActivity(url: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java).apply {
            putExtra("load_data", url)
        }
        mWebLauncher.launch(intent)
    }

    /**
     * The old helper is released first, so only one fence client stays active.
     */
    private fun initGeoFence() {
        mGeoFenceHelper?.release()
        mGeoFenceHelper = GeoFenceHelper { isInFence = it }
        mGeoFenceHelper?.initGeoFenceClient(this)
    }

    //检查定位权限、后台定位权限和定位开关
    private fun checkLocationEnabled(): Boolean {
        // Checks run in order: foreground permission, background permission, then the GPS switch.
        // Each failure starts its own request or dialog and returns false, so the user must tap
        // again after granting.
        if (!XXPermissions.isGranted(this, permission_locations)) {
            requestLocationPerm(this)
            return false
        }
        if (!XXPermissions.isGranted(this, backgroundLocation)) {
            requestBackgroundLocation(this, { _, _ ->
                OpenBgLocationDialog().show(supportFragmentManager)
            }, null)
            return false
        }
        if (!checkGpsIsOpen(this)) {
            OpenLocationSwitchDialog().show(supportFragmentManager)
            return false
        }
        return true
    }

    /**
     * Shared by the picture and freeze adapters. An empty add slot opens nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.getItem(position) as WaybillPictureInfo
        if (info.imgUrl.isNullOrEmpty().not()) {
            val intent = Intent(this, BigImageActivity::class.java).apply {
                putExtra("key_image_url", info.imgUrl)
            }
            startActivity(intent)
        }
    }

    private fun setListeners() {
        binding.apply {
            // The back arrow and the system back both go through finishPage.
            titleViewWaybillDetail.setTitleBackListener { finishPage() }
            ivCopy.setOnClickListener {
                ClipboardUtils.copyText(mWaybillInfo?.number)
                showShortToast("复制成功")
            }
            //查看合同（签署合同）
            btnSeeSign.setOnClickListener {
                if (btnSeeSign.text == "查看合同") {
                    getContract()
                } else {
                    takeOrder()
                }
            }
            //确定装货（确定送达）
            btnArrived.setOnClickListener {
                // Both branches must pass the location gate first.
                if (!checkLocationEnabled()) return@setOnClickListener
                if (btnArrived.text == "确认送达") {
                    // Arrival continues unless insureCorrectstatus is exactly 0; a null value is
                    // allowed.
                    if (mWaybillInfo!!.insureCorrectstatus == null || mWaybillInfo!!.insureCorrectstatus != 0) {
                        val intent = Intent(
                            this@WaybillDetailActivity,
                            ConfirmArrivedActivity::class.java
                        ).apply {
                            putExtra("key_waybill_info", mWaybillInfo)
                        }
                        mLauncher.launch(intent)
                    } else {
                        showShortToast("保单信息未完成更新，请联系发货人进行操作，操作完成后可继续进行卸车操作")
                    }
                } else {
                    checkBeforeLoad()
                }
            }
            //打卡按钮
            btnPunchOut.setOnClickListener {
                // Punch-in uses the latest fix, or 0.0,0.0 when none has arrived yet, with the
                // consignor address as the region.
                checkPermissions(this@WaybillDetailActivity, permission_locations) {
                    val latitude = mMapLocation?.latitude ?: 0.0
                    val longitude = mMapLocation?.longitude ?: 0.0
                    val punchOutBody = PunchOutBody(
                        code = "punchIn",
                        dispatchId = mWaybillInfo?.dispatchId ?: -1,
                        flowId = mWaybillInfo?.id ?: -1,
                        location = latitude.toString() + "," + longitude.toString(),
                        position = mMapLocation?.address ?: "",
                        region = mWaybillInfo?.consignorAddress ?: ""
                    )
                    punchOut(punchOutBody)
                }
            }
            //投诉按钮
            llComplaint.setOnClickListener {
                //查看投诉或者投诉
                if (tvComplaint.text == "查看投诉") {
                    // The label that updateView sets from complaintsStatus chooses between viewing
                    // a complaint and filing one.
                    val intent = Intent(
                        this@WaybillDetailActivity,
                        ComplaintResultActivity::class.java
                    ).apply {
                        putExtra("key_waybill_id", mWaybillId)
                        putExtra(
                            "key_complaint_type",
                            0
                        )
                    }
                    startActivity(intent)
                } else {
                    // creator is converted to the complaint type, or -1 when it or the waybill is
                    // missing.
                    val creator = mWaybillInfo?.creator
                    var type = -1
                    if (mWaybillInfo != null && creator != null) {
                        type = creator.toInt()
                    }
                    val id = mWaybillId
                    ComplaintDialog(
                        false,
                        type,
                        id
                    ) {
                        // After a complaint is filed, the screen reloads and the caller is told to
                        // refresh.
                        isRefreshList = true
                        isFirstIn = true
                        loadData()
                        ComplaintDialogAction(this@WaybillDetailActivity, binding)()
                    }.show(supportFragmentManager)
                }
            }
            //关闭运单按钮
            llCloseWaybill.setOnClickListener {
                // No dialog opens while the waybill is not loaded. The callback offers to call the
                // waybill's creator.
                CloseWaybillDialog(
                    true,
                    mWaybillInfo ?: return@setOnClickListener
                ) {
                    showCallDialog(
                        mWaybillInfo?.createName, mWaybillInfo?.createMobile ?: "", mWaybillInfo?.createMobile
                    )
                }.show(supportFragmentManager)
            }
            //重新提交审核（合同）
            btnSubmitExamine.setOnClickListener {
                // Resubmission is sent only after the user confirms; its result reloads the
                // screen.
                CommonDialog(
                    "提示",
                    "是否确认重新提交审核？",
                    false,
                    positiveCallback = {
                        resubmitForReview()
                    }
                ).show(supportFragmentManager)
            }
        }
    }
}
