/*
 * Shows a waybill's receipt pictures and, when the server has no unloading pictures, a second grid
 * for them, so the user can shoot, upload and remove pictures before confirming. At startup the
 * dialog asks WayBillViewModel for the waybill's pictures, and the collectors in launchAndCollect
 * fill the grids from the replies. A camera shot goes to CommonViewModel as a file upload. The
 * returned URLs are merged with the grid's existing ones and sent as that picture type's full
 * list, and a successful save rebuilds the grid. The click handlers set pictureType and
 * isUploadPic, and the shared collectors read them to decide which grid and which path a reply
 * belongs to.
 */
package cn.selsalia.driverclient.waybill.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogConfirmArrivedBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.UploadPictureAdapter
import cn.selsalia.driverclient.waybill.bean.ImgBase
import cn.selsalia.driverclient.waybill.bean.UploadWaybillPictureBody
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 确认到达弹窗
 */
class UploadReceiptDialog(
    private val waybillInfo: WaybillInfo,
    private val okClickListener: () -> Unit
) : BaseDialog<DialogConfirmArrivedBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(WaybillInfo(
        createMobile = "", createName = "", creator = "", evaluateStatus = false, id = 0, number = "",
        oneselfStatus = false, status = 0
    ), {})

    /**
     * Set from the picture reply: true when the server's unloading list is null or empty, which
     * shows the unloading group and makes OK require an unloading picture.
     */
    private var isNeedUnloadPic = false
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: WayBillViewModel by viewModels()

    /**
     * Built lazily with its click listener attached; its data list is what OK validation and the
     * upload merge read for receipt pictures.
     */
    private val mReceiptAdapter: UploadPictureAdapter by lazy {
        UploadPictureAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                onReceiptItemChildClick(adapter, view, position)
            }
        }
    }

    private val mUnloadPicAdapter: UploadPictureAdapter by lazy {
        UploadPictureAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                onUnloadPicItemChildClick(adapter, view, position)
            }
        }
    }

    /**
     * Lazy, so requireActivity runs on the first camera click, when the dialog is attached.
     */
    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(requireActivity())
    }

    /**
     * Starts with one entry whose imgUrl is empty; that entry is the add slot, and OK rejects the
     * grid while the first entry is still this slot.
     */
    private var mReceiptPicList = mutableListOf<WaybillPictureInfo>().apply {
        add(WaybillPictureInfo())
    }

    /**
     * Merged URL lists from the last camera upload; the notify functions rebuild their grids from
     * these after a save succeeds.
     */
    private var mPictureUrlList: MutableList<String> = mutableListOf()
    private var mUnloadPictureUrlList: MutableList<String> = mutableListOf()

    private var mUnloadPicList = mutableListOf<WaybillPictureInfo>().apply {
        add(WaybillPictureInfo())
    }
    /**
     * True on the camera path and false on the delete path; only the camera path rebuilds the grid
     * from the URL list when the save succeeds, because delete edits the list itself.
     */
    private var isUploadPic: Boolean = true
    /**
     * Set at the start of each click handler and read by every later step, including the type sent
     * in ImgBase.
     */
    private var pictureType = RECEIPT_PICTURE

    companion object {
        //卸车图片
        const val UNLOAD_PICTURE = 1

        //回单图片
        const val RECEIPT_PICTURE = 2
    }


    override fun initView(rootView: View) {
        setSize(WRAP_CONTENT, WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // The collectors are registered before getWaybillPicture, at the end of this method, sends
        // its request.
        launchAndCollect()
        binding.run {
            rvReceiptPicture.adapter = mReceiptAdapter
            rvUnloadPicture.adapter = mUnloadPicAdapter
            // Spacing depends on the measured RecyclerView width, which is zero before layout, so
            // the work is posted until after layout.
            rvReceiptPicture.post {
                val spacing = calculateItemPadding()
                val divider = GridSpacingItemDecoration(3, spacing, false)
                rvReceiptPicture.addItemDecoration(divider)
                mReceiptAdapter.setList(mReceiptPicList)
            }
            rvUnloadPicture.post {
                // Both grids take their spacing from the receipt grid's width.
                val spacing = calculateItemPadding()
                val divider = GridSpacingItemDecoration(3, spacing, false)
                rvUnloadPicture.addItemDecoration(divider)
                mUnloadPicAdapter.setList(mUnloadPicList)
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // Only the first entry is checked: the add slot is appended last, so [url, slot]
                // passes and a lone [slot] fails.
                if (isNeedUnloadPic && mUnloadPicAdapter.data.first().imgUrl.isEmpty()) {
                    showShortToast("卸车图片不能为空")
                    return@setOnClickListener
                }
                if (mReceiptAdapter.data.first().imgUrl.isEmpty()) {
                    showShortToast("回单图片不能为空")
                    return@setOnClickListener
                }
                dismiss()
                okClickListener.invoke()
            }
        }
        getWaybillPicture()
    }

    /**
     * 回单图片item点击事件
     */
    private fun onReceiptItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The type is set before either branch so the upload and its replies are tied to the
        // receipt grid.
        pictureType = RECEIPT_PICTURE
        when (view.id) {
            R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                isUploadPic = true
                mPictureHelper.getPictureFromCamera {
                    uploadImageFile(it)
                }
            }
            R.id.iv_picture_close -> {
                // A size of 2 means one picture plus the add slot, so that last picture cannot be
                // removed.
                if (mReceiptPicList.size == 2) {
                    showShortToast("至少保留1张回单图片")
                    return
                }
                isUploadPic = false
                // The remaining entries' URLs are sent as the full replacement list for this
                // picture type.
                mReceiptPicList.removeAt(position)
                val picList = mutableListOf<String>()
                mReceiptPicList.forEach {
                    picList.add(it.imgUrl)
                }
                uploadWaybillPicture(picList)
                // The add slot is re-added only when none is present. For example, a full grid of
                // 9 pictures drops to 8 and gains a slot, while [a, b, slot] minus b keeps its
                // existing slot.
                if (mReceiptPicList.isEmpty() || (mReceiptPicList.isNotEmpty() && mReceiptPicList.last().imgUrl.isNotEmpty())) {
                    mReceiptPicList.add(WaybillPictureInfo())
                }
                mReceiptAdapter.setList(mReceiptPicList)
            }
        }
    }

    /**
     * 卸车图片item点击事件
     */
    private fun onUnloadPicItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same flow as the receipt handler, aimed at the unloading grid and its list.
        pictureType = UNLOAD_PICTURE
        when (view.id) {
            R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                isUploadPic = true
                mPictureHelper.getPictureFromCamera {
                    uploadImageFile(it)
                }
            }
            R.id.iv_picture_close -> {
                if (mUnloadPicList.size == 2) {
                    showShortToast("至少保留1张卸车图片")
                    return
                }
                isUploadPic = false
                mUnloadPicList.removeAt(position)
                val picList = mutableListOf<String>()
                mUnloadPicList.forEach {
                    picList.add(it.imgUrl)
                }
                uploadWaybillPicture(picList)
                if (mUnloadPicList.isEmpty() || (mUnloadPicList.isNotEmpty() && mUnloadPicList.last().imgUrl.isNotEmpty())) {
                    mUnloadPicList.add(WaybillPictureInfo())
                }
                mUnloadPicAdapter.setList(mUnloadPicList)
            }
        }
    }

    /**
     * Counts down from maxNum once per filled entry, so maxNum 9 with 3 pictures and a slot
     * returns 6.
     */
    private fun getSelectNum(data: MutableList<WaybillPictureInfo>, maxNum: Int): Int {
        var num = maxNum
        data.forEach {
            if (it.imgUrl.isNotEmpty()) {
                num--
            }
        }
        return num
    }

    /**
     * 获取运单图片
     */
    private fun getWaybillPicture() {
        binding.loadingView.setVisible()
        mViewModel.getWaybillPicture(waybillInfo.id)
    }

    /**
     * 上传图片
     */
    private fun uploadImageFile(data: List<LocalMedia>) {
        binding.loadingView.setVisible()
        val fileList = mutableListOf<String>()
        data.forEach {
            // Receipt pictures upload the real path, and unloading pictures upload the compressed
            // path.
            val path = if (pictureType == RECEIPT_PICTURE) it.realPath else it.compressPath
            fileList += path
        }
        mCommonViewModel.uploadImageFile(fileList, true)
    }

    /**
     * 上传运单图片
     */
    private fun uploadWaybillPicture(imgUrlList: MutableList<String>) {
        binding.loadingView.setVisible()
        // Only one ImgBase, for the current pictureType, is sent, so the request carries that
        // type's list alone.
        val imgBase = ImgBase(imgUrlList, pictureType)
        val param = UploadWaybillPictureBody(waybillId = waybillInfo.id, imgBase = listOf(imgBase))
        mViewModel.uploadWaybillPicture(param)
    }

    /**
     * 计算Item之间的间距
     */
    private fun calculateItemPadding(): Int {
        // The width left after three 85dp items, split over the two gaps, using integer division.
        // At 1x density, a width of 300px gives (300 − 255) / 2 = 22.
        return (binding.rvReceiptPicture.width - AutoSizeUtils.dp2px(
            requireContext(),
            85f
        ) * 3) / 2
    }

    private fun launchAndCollect() {
        // On a successful arrival the dialog shows a toast, closes and runs the same callback as
        // OK.
        mViewModel.waybillArrivedResult.launchAndCollectInFragment(this) {
            it.handleResult({
                showShortToast("确认到达成功")
                dismiss()
                okClickListener.invoke()
            })
        }
        mCommonViewModel.uploadImageListResponse.launchAndCollectInFragment(this) {
            val updateList = mutableListOf<String>()
            // At index 0, the current grid's non-empty URLs are put first, then each uploaded URL
            // is appended, with a null downloadUrl becoming an empty string. For example, a grid
            // of [a, b, slot] plus an upload of [c] gives [a, b, c].
            it.forEachIndexed { index, item ->
                if (index == 0) when (pictureType) {
                    UNLOAD_PICTURE -> {
                        mUnloadPicAdapter.data.forEach { unloadPic ->
                            if (unloadPic.imgUrl.isNotEmpty()) {
                                updateList.add(unloadPic.imgUrl)
                            }
                        }
                    }

                    RECEIPT_PICTURE -> {
                        mReceiptAdapter.data.forEach { receiptPic ->
                            if (receiptPic.imgUrl.isNotEmpty()) {
                                updateList.add(receiptPic.imgUrl)
                            }
                        }
                    }
                }
                updateList.add(item.downloadUrl ?: "")
            }
            // The merged list is kept so the success collector can rebuild the grid from it.
            when (pictureType) {
                UNLOAD_PICTURE -> {
                    mUnloadPictureUrlList = updateList
                }

                RECEIPT_PICTURE -> {
                    mPictureUrlList = updateList
                }
            }
            uploadWaybillPicture(updateList)
        }

        mViewModel.uploadWaybillPicture.launchAndCollectInFragment(this) {
            // Loading is hidden for both the camera path and the delete path before the result is
            // handled.
            binding.loadingView.setGone()
            it.handleResult({
                // On success, only a camera upload rebuilds the current type's grid.
                if (isUploadPic) {
                    when (pictureType) {
                        UNLOAD_PICTURE -> {
                            notifyUnLoadPictureDataChanged()
                        }

                        RECEIPT_PICTURE -> {
                            notifyReceiptPictureDataChanged()
                        }
                    }
                }
            }) {
                // On failure the receipt URL list is cleared and the server message is shown.
                mPictureUrlList.clear()
                showShortToast(it.message)
            }
        }

        mViewModel.waybillPictureResponse.launchAndCollectInFragment(this) {
            binding.loadingView.setGone()
            it.handleResult({
                // A non-empty server receipt list replaces the local list, and an add slot is
                // appended while there are fewer than 9 pictures. Otherwise the initial single add
                // slot stays.
                if (!it.data?.receipt.isNullOrEmpty()) {
                    mReceiptPicList = it.data?.receipt as MutableList<WaybillPictureInfo>
                    if (mReceiptPicList.size < 9) {
                        mReceiptPicList.add(WaybillPictureInfo())
                    }
                }
                mReceiptAdapter.setList(mReceiptPicList)
                //卸车是否需要上传图片
                isNeedUnloadPic = it.data?.unloading.isNullOrEmpty()
                binding.groupUnloadPic.setVisible(isNeedUnloadPic)
            })
        }
    }

    /**
     * 刷新图片数据
     */
    private fun notifyUnLoadPictureDataChanged() {
        // The list is rebuilt as one entry per URL plus an add slot while under 3, so 2 URLs give
        // 3 entries and 3 URLs leave no slot.
        mUnloadPicList.clear()
        mUnloadPictureUrlList.forEach {
            mUnloadPicList.add(WaybillPictureInfo(it))
        }
        if (mUnloadPicList.size < 3) {
            mUnloadPicList.add(WaybillPictureInfo())
        }
        mUnloadPicAdapter.setList(mUnloadPicList)
    }

    /**
     * 刷新图片数据
     */
    private fun notifyReceiptPictureDataChanged() {
        // Same rebuild for receipts with a limit of 9, so 9 URLs give no add slot.
        mReceiptPicList.clear()
        mPictureUrlList.forEach {
            mReceiptPicList.add(WaybillPictureInfo(it))
        }
        if (mReceiptPicList.size < 9) {
            mReceiptPicList.add(WaybillPictureInfo())
        }
        mReceiptAdapter.setList(mReceiptPicList)
    }
}
