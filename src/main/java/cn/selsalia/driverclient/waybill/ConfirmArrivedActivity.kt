/*
 * Turns the unload amount and two photo grids into a chain of calls when the driver confirms: a
 * single location fix, then a location report, then the arrival request. Photo uploads go out
 * through CommonViewModel and come back to ConfirmArrivedPictureUploadCollector, which uses
 * mPicType and mPictureUrlList to rebuild the right grid. The location report's result goes to
 * ConfirmArrivedLocationUploadCollector, whose success action calls confirmArrived, so the arrival
 * request is sent only after the position is accepted. Each grid's list ends in an empty
 * WaybillPictureInfo that acts as the add slot, so urls() drops empty URLs before anything is
 * checked or sent.
 */
package cn.selsalia.driverclient.waybill

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ActivityConfirmArrivedBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.order.SelectTrailerDialog
import cn.selsalia.driverclient.service.LocationTypeEnum
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.adapter.UploadPictureAdapter
import cn.selsalia.driverclient.waybill.bean.ConfirmArrivedBody
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer
import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.launch

/**
 * @desc 确认送达: the unload amount, up to 3 unload photos and 9 receipt photos. Confirming takes a
 * location fix, reports it (sent again at most twice) and then confirms the arrival; a trailer that
 * does not match the waybill (code 1002020118) is replaced by the driver's choice and the arrival
 * is sent again.
 */
class ConfirmArrivedActivity : BaseActivity<ActivityConfirmArrivedBinding>() {

    /**
     * These are the values of mPicType, but the picture collector matches on the literals 1 and 2,
     * so changing these numbers would stop uploads from reaching either grid.
     */
    companion object {
        const val UNLOAD_PICTURE = 1 //卸车图片
        const val RECEIPT_PICTURE = 2 //回单图片
    }

    internal val mViewModel: WayBillViewModel by viewModels()

    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * Set from the intent in initView, and every later step reads it, so any access before
     * initView throws UninitializedPropertyAccessException.
     */
    internal lateinit var mWaybillInfo: WaybillInfo

    /**
     * UNLOAD_PICTURE or RECEIPT_PICTURE: the list the next uploaded photos join.
     */
    internal var mPicType = UNLOAD_PICTURE

    /**
     * The URLs of the list being changed, rebuilt after each upload.
     */
    internal var mPictureUrlList: MutableList<String> = mutableListOf()

    /**
     * How many times the arrival position has been sent again.
     */
    internal var retryCount = 0

    /**
     * Each list starts with one empty item, the add slot, so at first a grid shows only the upload
     * button; the list is changed in place and passed to setList after each change.
     */
    private val mUnLoadPicList = mutableListOf(WaybillPictureInfo())
    private val mReceiptPicList = mutableListOf(WaybillPictureInfo())

    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * The picture collector reads this adapter's data to keep the URLs already shown before it
     * appends new uploads.
     */
    internal val mUnLoadAdapter: UploadPictureAdapter by lazy {
        pictureAdapter(UNLOAD_PICTURE, mUnLoadPicList)
    }

    internal val mReceiptAdapter: UploadPictureAdapter by lazy {
        pictureAdapter(RECEIPT_PICTURE, mReceiptPicList)
    }

    private val mLocationClient by lazy { AMapLocationClient(this) }

    /**
     * Holds the last successful fix. While it is null, uploadLocation sends an empty address and
     * 0.0 coordinates, and confirmArrived sends null coordinates and a null address.
     */
    private var mMapLocation: AMapLocation? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives null and the cast throws, so callers must put a WaybillInfo under
        // key_waybill_info.
        mWaybillInfo = intent.getSerializableExtra("key_waybill_info") as WaybillInfo
        // One unit serves both the loaded and the unloaded amount.
        val unit = getGoodsWeightUnit(mWaybillInfo.computeType)
        binding.apply {
            titleView.setTitleBackListener { finish() }
            tvItemWaybillStart.text = mWaybillInfo.consignorCity.orEmpty() + mWaybillInfo.consignorArea.orEmpty()
            tvItemWaybillEnd.text = mWaybillInfo.consigneeCity.orEmpty() + mWaybillInfo.consigneeArea.orEmpty()
            tvItemWaybillSender.text = mWaybillInfo.consignorName.orEmpty()
            tvItemWaybillReceiver.text = mWaybillInfo.consigneeName.orEmpty()
            tvItemWaybillGoods.text = mWaybillInfo.goodsName.orEmpty()
            itemLoadNum.content = mWaybillInfo.loadingNetWeight?.toString().orEmpty()
            itemLoadNum.editable = false
            itemLoadTime.content = mWaybillInfo.dispatchTime.orEmpty()
            itemLoadTime.editable = false
            itemMoney.content = mWaybillInfo.freight?.toDecimal2().orEmpty()
            itemMoney.editable = false
            itemReceiveAddress.content = mWaybillInfo.consigneeAddress.orEmpty()
            itemReceiveAddress.editable = false
            tvLoadUnit.text = unit
            tvUnit.text = unit
            rvUnloadPicture.adapter = mUnLoadAdapter
            rvUnloadPicture.addItemDecoration(GridSpacingItemDecoration(3, 0, false))
            rvReceipt.adapter = mReceiptAdapter
            rvReceipt.addItemDecoration(GridSpacingItemDecoration(3, 0, false))
            // Shows the starting one-slot lists, so each grid opens with just its add button.
            mUnLoadAdapter.setList(mUnLoadPicList)
            mReceiptAdapter.setList(mReceiptPicList)
            btnFence.setOnClickListener {
                startActivity(Intent(this@ConfirmArrivedActivity, FenceActivity::class.java).apply {
                    putExtra("key_waybill_info", mWaybillInfo)
                    // This screen passes "2"; ConfirmLoadActivity passes "1" to the same
                    // FenceActivity.
                    putExtra("key_page_type", "2")
                })
            }
            btnOk.setOnClickListener {
                when {
                    itemUnloadNum.content.toDoubleOrNull() == null -> showShortToast("请输入卸货数量")
                    urls(mUnLoadPicList).isEmpty() -> showShortToast("请上传卸货照片")
                    urls(mReceiptPicList).isEmpty() -> showShortToast("请上传回单照片")
                    else -> {
                        // The loading dialog stays up across the location fix; a failed fix and
                        // the location collector hide it.
                        showLoading()
                        startLocation()
                    }
                }
            }
        }
        launchAndCollect()
    }

    /**
     * Both grids use this: type chooses compression and the target list, and the close branch
     * edits the given list directly.
     */
    private fun pictureAdapter(type: Int, list: MutableList<WaybillPictureInfo>) =
        UploadPictureAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                mPicType = type
                when (view.id) {
                    R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                        mPictureHelper.getPictureFromCamera { media ->
                            // Unload photos are sent compressed, receipts as taken.
                            val paths = media.map { if (type == UNLOAD_PICTURE) it.compressPath ?: it.realPath else it.realPath }
                            showLoading()
                            // All chosen photos go in one request, and the response arrives on
                            // uploadImageListResponse.
                            mCommonViewModel.uploadImageFile(paths, true)
                        }
                    }

                    R.id.iv_picture_close -> {
                        // Removing an item can remove the add slot. Three photos with no slot,
                        // minus one, leave two real photos, so the condition below appends a slot
                        // again.
                        list.removeAt(position)
                        if (list.isEmpty() || list.last().imgUrl.isNotEmpty()) {
                            list.add(WaybillPictureInfo())
                        }
                        setList(list)
                    }
                }
            }
        }

    /**
     * Drops the add slot and any empty URL, so [a, b, slot] gives [a, b].
     */
    private fun urls(list: List<WaybillPictureInfo>) = list.map { it.imgUrl }.filter { it.isNotEmpty() }

    private fun launchAndCollect() {
        // The location and picture results use collectors that handle a replayed value and then
        // reset the replay cache; the other three flows use launchAndCollectIn.
        lifecycleScope.launch(block = ConfirmArrivedLocationUploadLifecycleBlock(this, Lifecycle.State.STARTED, mViewModel.uploadLocationResult, this))
        lifecycleScope.launch(block = ConfirmArrivedPictureUploadLifecycleBlock(this, Lifecycle.State.STARTED, mCommonViewModel.uploadImageListResponse, this))
        mViewModel.waybillArrivedResult.launchAndCollectIn(this) {
            // hideLoading runs before handleResult, so neither outcome leaves the dialog on
            // screen.
            hideLoading()
            it.handleResult(FinishActivityAction(this@ConfirmArrivedActivity), errorAction = LaunchResultHandler(it, this@ConfirmArrivedActivity))
        }
        mViewModel.trailerListResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(TrailerSelectionAction(it, this@ConfirmArrivedActivity))
        }
        mViewModel.uploadWaybillTrailerResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(UpdateSuccessAction(this@ConfirmArrivedActivity))
        }
    }

    /**
     * Allows at most 3 unload photos and 9 receipt photos. Both calls read mPictureUrlList, so it
     * must be set just before, as the picture collector does.
     */
    internal fun notifyUnLoadPictureDataChanged() = notifyPictureDataChanged(mUnLoadPicList, 3, mUnLoadAdapter)

    internal fun notifyReceiptPictureDataChanged() = notifyPictureDataChanged(mReceiptPicList, 9, mReceiptAdapter)

    /**
     * The list becomes mPictureUrlList, with an add slot while below maxNum.
     */
    private fun notifyPictureDataChanged(list: MutableList<WaybillPictureInfo>, maxNum: Int, adapter: UploadPictureAdapter) {
        // Rebuilds the same list object in place. With maxNum 3, two URLs give two photos and a
        // slot, and three URLs give no slot.
        list.clear()
        mPictureUrlList.forEach { list.add(WaybillPictureInfo(it)) }
        if (list.size < maxNum) {
            list.add(WaybillPictureInfo())
        }
        adapter.setList(list)
    }

    /**
     * One location fix; a fix is reported as the unload position.
     */
    private fun startLocation() {
        // Replacing the listener on each call keeps repeated taps from adding more than one
        // handler.
        mLocationClient.setLocationListener {
            // Stopping on the first callback, whether it succeeded or failed, means one tap gives
            // one fix.
            mLocationClient.stopLocation()
            if (it == null || it.errorCode != 0) {
                hideLoading()
                showShortToast("获取定位失败，请重试")
            } else {
                mMapLocation = it
                // Reset for each new fix, so each confirm starts a fresh count that
                // ConfirmArrivedLocationUploadErrorAction compares with 2.
                retryCount = 0
                uploadLocation()
            }
        }
        mLocationClient.setLocationOption(AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true
            isNeedAddress = true
        })
        mLocationClient.startLocation()
    }

    /**
     * Runs after a fix and again on each resend. It reads mMapLocation each time, so a resend
     * repeats the same position.
     */
    internal fun uploadLocation() {
        showLoading()
        val location = mMapLocation
        val body = ReportLocationRequestBody(
            location?.address.orEmpty(),
            location?.latitude ?: 0.0,
            location?.longitude ?: 0.0,
            waybillNo = mWaybillInfo.number,
            type = LocationTypeEnum.UNLOAD.type
        )
        // The result arrives on uploadLocationResult; on success the arrival is sent from there.
        mViewModel.uploadLocation(body)
    }

    internal fun confirmArrived() {
        // Longitude comes before latitude in this body, the reverse of ReportLocationRequestBody
        // above.
        val body = ConfirmArrivedBody(
            false,
            urls(mReceiptPicList),
            urls(mUnLoadPicList),
            binding.itemUnloadNum.content.toDouble(),
            mMapLocation?.longitude?.toBigDecimal(),
            mMapLocation?.latitude?.toBigDecimal(),
            mMapLocation?.address
        )
        // The response comes back on waybillArrivedResult.
        mViewModel.waybillArrived(mWaybillInfo.id, body)
    }

    internal fun showNoTrailerDialog() {
        CommonDialog("提示", "当前车辆没有可用的挂车，请先添加挂车", true, "知道了")
            .show(supportFragmentManager)
    }

    internal fun confirmTrailerDialog(trailer: TrunkTrailer) {
        // Only the positive button changes the trailer; dismissing the dialog leaves the arrival
        // unsent.
        CommonDialog("提示", "运单挂车与当前车辆不符，是否更换为挂车${trailer.number}？", positiveCallback = {
            updateWaybillTrailer(trailer)
        }).show(supportFragmentManager)
    }

    internal fun selectTrailerDialog(list: List<TrunkTrailer>) {
        SelectTrailerDialog(list.toMutableList()) { updateWaybillTrailer(it) }.show(supportFragmentManager)
    }

    private fun updateWaybillTrailer(trailer: TrunkTrailer) {
        showLoading()
        // The result arrives on uploadWaybillTrailerResult and goes to UpdateSuccessAction.
        mViewModel.updateWaybillTrailer(UpdateWaybillTrailerBody(mWaybillInfo.id, trailer.id))
    }

    override fun onDestroy() {
        // Releases the AMap client before the activity's own teardown.
        mLocationClient.onDestroy()
        super.onDestroy()
    }
}
