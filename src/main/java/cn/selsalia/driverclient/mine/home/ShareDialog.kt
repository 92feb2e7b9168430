/*
 * Shows a dialog where the user types text, attaches up to three pictures and publishes them with
 * the device's current location. initView wires the picture grid, the text counter and the
 * buttons, starts the result collectors and then starts location updates. Picking a picture
 * uploads it through CommonViewModel, and the upload collector writes the returned URL into
 * imgUrlList and into the tapped slot of pictureList. OK sends content, URLs and the last good
 * location through JsHomeViewModel. A successful publish dismisses the dialog and calls
 * okClickListener.
 */
package cn.selsalia.driverclient.mine.home

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogShareBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.home.bean.Area
import cn.selsalia.driverclient.mine.home.bean.ShareBody
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 发表分享
 * */
class ShareDialog(private val okClickListener: () -> Unit) : BaseDialog<DialogShareBinding>(),
    OnItemChildClickListener {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this({})

    /**
     * Set in initView by casting the host activity, so the host must be a BaseActivity; the
     * publish collector uses it to hide the loading indicator.
     */
    private lateinit var mActivity: BaseActivity<*>

    /**
     * Created on first use; child clicks inside each picture cell are routed to onItemChildClick.
     */
    private val mAdapter: SharePictureAdapter by lazy {
        SharePictureAdapter().apply {
            setOnItemChildClickListener(this@ShareDialog)
        }
    }

    // 上传的图片列表
    private val pictureList: MutableList<WaybillPictureInfo> = mutableListOf(WaybillPictureInfo())

    // 上传的图片url list
    private val imgUrlList: MutableList<String> = mutableListOf()

    // 位置标识
    private var mItemPosition: Int = -1

    // 分享内容
    private var mShareContent: String = ""

    // 当前位置
    private var mMapLocation: AMapLocation? = null

    /**
     * Bound to the host activity on first use, which is the first picture pick.
     */
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(requireActivity()) }

    /**
     * Created on first access in startLocation, and stopped and destroyed in onDestroyView.
     */
    private val mLocationClient: AMapLocationClient by lazy { AMapLocationClient(requireContext()) }

    /**
     * Both view models are scoped to this dialog fragment, so their flows live only as long as it
     * does.
     */
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: JsHomeViewModel by viewModels()

    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        mActivity = requireActivity() as BaseActivity<*>

        // 设置图片view adapter
        binding.rvPicture.adapter = mAdapter
        // Deferred with post so the RecyclerView has been measured; calculateItemPadding reads its
        // width and would get 0 before layout.
        binding.rvPicture.post {
            // 分隔线
            binding.rvPicture.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    calculateItemPadding(), false
                )
            )
            // 设置默认背景
            mAdapter.setList(pictureList)
        }

        // 输入框监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps mShareContent in step with the field; the counter only displays the length,
            // for example "hello" shows 5/100.
            override fun afterTextChanged(s: Editable?) {
                mShareContent = s.toString()
                binding.tvInputNum.text = "${s.toString().length}/100"
            }
        })

        // 关闭
        binding.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // 取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // 确定
        binding.tvOk.setOnClickListener {
            // Publishing needs at least one uploaded image URL or non-empty text; text made only
            // of spaces still counts as content.
            if (imgUrlList.isNotEmpty() || mShareContent.isNotEmpty()) {
                // 请求分享
                publishShare()
            } else {
                showShortToast("请输入分享内容")
            }
        }

        // Collectors are started before location updates, so results from the view models are
        // never missed while the view is started.
        launchAndCollect()

        startLocation()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                // The slot index is stored only once a picture is actually returned, so the later
                // upload result fills the slot that was tapped.
                mPictureHelper.getPicture(-1) { uri ->
                    mItemPosition = position
                    uploadImageFile(uri)
                }
            }
            R.id.iv_picture_close -> {
                // The same index is removed from both lists, so the code relies on uploaded slots
                // and imgUrlList staying in the same order.
                pictureList.removeAt(position)
                imgUrlList.removeAt(position)
                // Restores a blank "add" slot when none is left; e.g. three filled slots minus one
                // leaves two filled with a filled last slot, so a blank is appended.
                if (pictureList.isEmpty() || pictureList.last().imgUrl.isNotEmpty()) {
                    pictureList.add(WaybillPictureInfo())
                }
                mAdapter.setList(pictureList)
            }
        }
    }

    /**
     * 请求发表分享
     * */
    private fun publishShare() {
        // 位置信息，未定位时为空
        val area = Area(
            mMapLocation?.adCode,
            mMapLocation?.city,
            mMapLocation?.address,
            mMapLocation?.latitude,
            mMapLocation?.longitude
        )
        // 请求参数设置
        val body = ShareBody(
            area = area,
            content = mShareContent,
            images = imgUrlList
        )
        // 发表请求
        mViewModel.publishShare(body)
    }

    /**
     * 计算RecyclerView padding
     * */
    private fun calculateItemPadding(): Int {
        // Splits the width left over by three 87dp cells into the two gaps; e.g. width 300px at
        // 1px per dp gives (300 - 261) / 2 = 19px.
        return (binding.rvPicture.width - AutoSizeUtils.dp2px(
            requireContext(),
            87F
        ) * 3) / 2
    }

    /**
     * 上传文件
     * */
    private fun uploadImageFile(fileUri: Uri) {
        // The result comes back through uploadImageResponse, which is handled in launchAndCollect.
        mCommonViewModel.uploadImageFile(fileUri)
    }

    /**
     * 结果监听
     * */
    private fun launchAndCollect() {
        // If replayed values are cached when collection resumes, only the newest one is applied
        // and the cache is then cleared, so an old upload is not applied again on the next
        // restart.
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        viewLifecycleOwner.lifecycleScope.launch {
            uploadImageResponse
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { response ->
                    // 有缓存结果时只处理缓存中的最后一个
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        // 取出最后一个
                        val result = uploadImageResponse.replayCache.last()
                        // On success the URL fills slot mItemPosition; e.g. with [blank] and
                        // position 0 the list becomes [image, blank], and at three slots no
                        // further blank is added.
                        handleResult(result, {
                            // 添加
                            imgUrlList.add(result.data?.downloadUrl ?: "")
                            // 状态改变
                            pictureList.toList().forEachIndexed { index, wb ->
                                if (index == mItemPosition) {
                                    wb.imgUrl = result.data?.downloadUrl ?: ""
                                    // Iterating over a copy lets this add to pictureList without
                                    // changing the list being looped over.
                                    if (pictureList.size < 3) pictureList.add(WaybillPictureInfo())
                                }
                            }
                            mAdapter.setList(pictureList)
                        })
                        // 重置缓存
                        uploadImageResponse.resetReplayCache()
                        // Skips the handling below, so the same response is not applied twice.
                        return@collect
                    }

                    // 无缓存时处理本次结果
                    handleResult(response, {
                        // 添加
                        imgUrlList.add(response.data?.downloadUrl ?: "")
                        // 状态改变
                        pictureList.toList().forEachIndexed { index, wb ->
                            if (index == mItemPosition) {
                                wb.imgUrl = response.data?.downloadUrl ?: ""
                                if (pictureList.size < 3) pictureList.add(WaybillPictureInfo())
                            }
                        }
                        mAdapter.setList(pictureList)
                    })
                }
        }

        // Uses the same replay-cache handling as the upload collector, so a stale publish result
        // does not dismiss the dialog twice.
        val publishShare = mViewModel.publishShare
        viewLifecycleOwner.lifecycleScope.launch {
            publishShare
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { response ->

                    if (publishShare.replayCache.isNotEmpty()) {

                        val result = publishShare.replayCache.last()
                        // The loading indicator is hidden before handleResult, so it goes away
                        // whether the publish succeeded or failed.
                        mActivity.hideLoading()
                        handleResult(result, {
                            // On success the dialog is dismissed before okClickListener runs, so
                            // the caller reacts after the dialog is closing.
                            showShortToast("分享成功")
                            // 关闭
                            dismiss()
                            // 点击确定
                            okClickListener.invoke()
                        })
                        // 重置缓存
                        publishShare.resetReplayCache()
                        return@collect
                    }

                    // Path with no cached value: the response just emitted is handled directly.
                    mActivity.hideLoading()
                    handleResult(response, {
                        showShortToast("分享成功")
                        // 关闭
                        dismiss()
                        // 点击确定
                        okClickListener.invoke()
                    })
                }
        }
    }

    /**
     * 开启定位
     * */
    private fun startLocation() {
        // Every good fix replaces mMapLocation, so publishShare sends the most recent one; a failed
        // fix keeps the last good one, and its error code is only logged.
        mLocationClient.setLocationListener {
            // An errorCode of 0 is a successful fix in the AMap SDK; only those replace
            // mMapLocation and the shown address.
            if (it.errorCode == 0) {
                mMapLocation = it
                // 地址
                binding.tvShareAddress.text = mMapLocation?.address
            }
            // 日志
            Log.i(
                "wxm",
                "share startLocation: ${it.address} citycode:${it.cityCode} longitude:${it.longitude} latitude:${it.latitude} ${it.errorCode} ${it.errorInfo}"
            )
        }
        // High-accuracy mode with address lookup turned on, so each successful fix carries the
        // address text shown in the dialog.
        AMapLocationClientOption().apply {
            // 高德定位模式 此处为高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // With this set to false the client does not wait for the latest fix before reporting,
            // and updates continue until stopLocation.
            isOnceLocationLatest = false
            // 地址信息在一次定位中返回
            isNeedAddress = true
        }.let {
            // 应用对象
            mLocationClient.setLocationOption(it)
        }
        // 开始定位
        mLocationClient.startLocation()
    }

    /**
     * Location updates are stopped and the client released before the view goes away, so no later
     * fix reaches the listener that writes to the binding.
     */
    override fun onDestroyView() {
        // 停止定位
        mLocationClient.apply {
            stopLocation()
            onDestroy()
        }
        super.onDestroyView()
    }
}
