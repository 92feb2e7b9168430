/*
 * Gathers the load amount and up to three load photos, then on confirm runs a fixed order:
 * checkBeforeLoading, a single location fix, then confirmLoading. Each response returns on a
 * view-model flow and is handled by separate classes in this package. The members those classes
 * need, such as startLocation, confirmLoading, startForeGroundService and the trailer dialogs, are
 * internal or public so the classes can reach them. Photos are uploaded one per request.
 * imgUrlList and pictureList are kept in step: pictureList includes the trailing empty add slot,
 * and imgUrlList holds only real URLs.
 */
package cn.selsalia.driverclient.waybill

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.event.CODE_RESET_REPORT
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ActivityConfirmLoadBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.order.SelectTrailerDialog
import cn.selsalia.driverclient.service.ReportLocationForegroundService
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.adapter.UploadPictureAdapter
import cn.selsalia.driverclient.waybill.bean.LoadingBody
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer
import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * @desc 确认装货: the load amount and up to 3 load photos (uploaded with a watermark). Confirming
 * runs the pre-load check, takes a location fix and sends the loading; a trailer that does not match
 * the waybill (code 1002020118) is replaced by the driver's choice and the loading is sent again.
 */
class ConfirmLoadActivity : BaseActivity<ActivityConfirmLoadBinding>() {

    internal val mViewModel: WayBillViewModel by viewModels()

    private val mCommonViewModel: CommonViewModel by viewModels()

    internal lateinit var mWaybillInfo: WaybillInfo

    /**
     * The uploaded photo URLs, in the order shown.
     */
    var imgUrlList: List<String> = arrayListOf()

    /**
     * The photos shown, ending in an empty add slot while fewer than 3 are uploaded.
     */
    val pictureList: MutableList<WaybillPictureInfo> = mutableListOf(WaybillPictureInfo())

    /**
     * Created on the first camera tap.
     */
    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * Public because ConfirmLoadPictureUploadedAction reads its data to rebuild the list after
     * each upload.
     */
    val mAdapter: UploadPictureAdapter by lazy {
        UploadPictureAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                        mPictureHelper.getPictureFromCamera {
                            // Only the first returned photo is used, with its compressed path when
                            // there is one; if no photo comes back, nothing is uploaded.
                            val path = it.firstOrNull()?.let { media -> media.compressPath ?: media.realPath }
                            if (path != null) uploadImageFile(path)
                        }
                    }

                    R.id.iv_picture_close -> {
                        pictureList.removeAt(position)
                        // Recomputed here because btnOk checks imgUrlList, not the adapter.
                        // Removing a from [a, b, slot] leaves [b, slot] and imgUrlList [b].
                        imgUrlList = pictureList.map { it.imgUrl }.filter { it.isNotEmpty() }
                        // Three photos with no slot, minus one, leave two real photos and no slot,
                        // so one is appended.
                        if (pictureList.isEmpty() || pictureList.last().imgUrl.isNotEmpty()) {
                            pictureList.add(WaybillPictureInfo())
                        }
                        setList(pictureList)
                    }
                }
            }
        }
    }

    private val mLocationClient by lazy { AMapLocationClient(this) }

    private var mMapLocation: AMapLocation? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra makes this cast throw, so callers must put a WaybillInfo under
        // key_waybill_info.
        mWaybillInfo = intent.getSerializableExtra("key_waybill_info") as WaybillInfo
        binding.apply {
            titleView.setTitleBackListener { finish() }
            tvItemWaybillStart.text = mWaybillInfo.consignorCity.orEmpty() + mWaybillInfo.consignorArea.orEmpty()
            tvItemWaybillEnd.text = mWaybillInfo.consigneeCity.orEmpty() + mWaybillInfo.consigneeArea.orEmpty()
            tvItemWaybillSender.text = mWaybillInfo.consignorName.orEmpty()
            tvItemWaybillReceiver.text = mWaybillInfo.consigneeName.orEmpty()
            tvItemWaybillGoods.text = mWaybillInfo.goodsName.orEmpty()
            itemSendAddress.content = mWaybillInfo.consignorAddress.orEmpty()
            itemSendAddress.editable = false
            tvUnit.text = getGoodsWeightUnit(mWaybillInfo.computeType)
            rvLoadPicture.adapter = mAdapter
            rvLoadPicture.addItemDecoration(GridSpacingItemDecoration(3, 0, false))
            mAdapter.setList(pictureList)
            btnFence.setOnClickListener {
                startActivity(Intent(this@ConfirmLoadActivity, FenceActivity::class.java).apply {
                    putExtra("key_waybill_info", mWaybillInfo)
                    // This screen passes "1"; ConfirmArrivedActivity passes "2" to the same
                    // FenceActivity.
                    putExtra("key_page_type", "1")
                })
            }
            btnOk.setOnClickListener {
                if (itemLoadNum.content.toDoubleOrNull() == null) {
                    showShortToast("请输入装货数量")
                    return@setOnClickListener
                }
                // imgUrlList is checked rather than pictureList, so the empty add slot does not
                // count as a photo.
                if (imgUrlList.isEmpty()) {
                    showShortToast("请上传装货照片")
                    return@setOnClickListener
                }
                showLoading()
                // The result arrives on checkBeforeLoadingResult and goes to
                // CheckBeforeLoadSuccess; no location is taken at this point.
                mViewModel.checkBeforeLoading(mWaybillInfo.id)
            }
        }
        launchAndCollect()
    }

    /**
     * The flows below are cast to MutableSharedFlow<Any?>. That cast is unchecked because generics
     * are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchAndCollect() {
        mViewModel.checkBeforeLoadingResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(CheckBeforeLoadSuccess(this@ConfirmLoadActivity, it))
        }
        lifecycleScope.launch {
            collectUploadResult(
                this@ConfirmLoadActivity, Lifecycle.State.STARTED,
                mCommonViewModel.uploadImageResponse as MutableSharedFlow<Any?>, this@ConfirmLoadActivity
            )
        }
        lifecycleScope.launch {
            // Each time the activity reaches STARTED, collection restarts with a new
            // UploadErrorCollector, which receives this flow and the repeat scope.
            val flow = mViewModel.confirmLoadingResult as MutableSharedFlow<Any?>
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(UploadErrorCollector(flow, this, this@ConfirmLoadActivity))
            }
        }
        // Loading is hidden first; TrunkTrailerListAction gets both the result and this activity.
        mViewModel.trailerListResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(TrunkTrailerListAction(it, this@ConfirmLoadActivity))
        }
        lifecycleScope.launch {
            collectWhileStarted(
                this@ConfirmLoadActivity, Lifecycle.State.STARTED,
                mViewModel.uploadWaybillTrailerResult, this@ConfirmLoadActivity
            )
        }
    }

    /**
     * Takes one path per call, so each camera pick makes its own request, and the response arrives
     * on uploadImageResponse.
     */
    private fun uploadImageFile(path: String) {
        showLoading()
        mCommonViewModel.uploadImageFile(Uri.fromFile(File(path)), true)
    }

    /**
     * One location fix; a fix confirms the loading at that position.
     */
    internal fun startLocation() {
        mLocationClient.setLocationListener {
            mLocationClient.stopLocation()
            // A null location or a non-zero errorCode counts as a failed fix, and the driver must
            // tap confirm again.
            if (it == null || it.errorCode != 0) {
                hideLoading()
                showShortToast("获取定位失败，请重试")
            } else {
                mMapLocation = it
                // No separate location report is sent first; the fix goes straight into the
                // loading body.
                confirmLoading()
            }
        }
        mLocationClient.setLocationOption(AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true
            isNeedAddress = true
        })
        mLocationClient.startLocation()
    }

    internal fun confirmLoading() {
        // Also shows loading itself, so the dialog is up no matter which path calls it.
        showLoading()
        val body = LoadingBody(
            imgUrlList,
            binding.itemLoadNum.content.toDouble(),
            mMapLocation?.longitude?.toBigDecimal(),
            mMapLocation?.latitude?.toBigDecimal(),
            mMapLocation?.address
        )
        // The response arrives on confirmLoadingResult, which is collected by
        // UploadErrorCollector.
        mViewModel.confirmLoading(mWaybillInfo.id, body)
    }

    /**
     * Starts track reporting, or, when it already runs, tells it about the new waybill (1010).
     */
    internal fun startForeGroundService() {
        // isRunning is read at call time, so a running service is sent the EventBus message
        // instead of being started a second time.
        if (ReportLocationForegroundService.isRunning.get()) {
            EventBus.getDefault().post(EventMessage(CODE_RESET_REPORT, null))
        } else {
            ContextCompat.startForegroundService(this, Intent(this, ReportLocationForegroundService::class.java))
        }
    }

    internal fun showNoTrailerDialog() {
        CommonDialog("提示", "当前车辆没有可用的挂车，请先添加挂车", true, "知道了")
            .show(supportFragmentManager)
    }

    internal fun confirmTrailerDialog(trailer: TrunkTrailer) {
        CommonDialog("提示", "运单挂车与当前车辆不符，是否更换为挂车${trailer.number}？", positiveCallback = {
            updateWaybillTrailer(trailer)
        }).show(supportFragmentManager)
    }

    internal fun selectTrailerDialog(list: List<TrunkTrailer>) {
        SelectTrailerDialog(list.toMutableList()) { updateWaybillTrailer(it) }.show(supportFragmentManager)
    }

    private fun updateWaybillTrailer(trailer: TrunkTrailer) {
        // The result arrives on uploadWaybillTrailerResult, which is handled through
        // collectWhileStarted.
        showLoading()
        mViewModel.updateWaybillTrailer(UpdateWaybillTrailerBody(mWaybillInfo.id, trailer.id))
    }

    override fun onDestroy() {
        // Releases the AMap client before the activity's own teardown.
        mLocationClient.onDestroy()
        super.onDestroy()
    }
}
