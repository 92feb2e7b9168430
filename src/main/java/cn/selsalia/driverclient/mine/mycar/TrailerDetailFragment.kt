/*
 * Drives the trailer license-photo page of the car flow, showing or editing the front, back and
 * annual-inspection photos held in the hosting MyCarActivity's shared trailerDetailInfo, then
 * moving on to the confirm page. A photo goes from pick to upload, then to OCR for the front and
 * back only, and for the front on to a server check of whether the vehicle already exists. Each
 * step's answer arrives through a ViewModel flow collected in launchAndCollect, so mPhotoType must
 * keep naming the photo in progress until its chain ends. In detail mode the trailer is fetched
 * from the server; otherwise the activity's current data is rendered. A finish result from the
 * confirm page is passed back up before this page closes.
 */
package cn.selsalia.driverclient.mine.mycar

import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.getDictValue
import cn.selsalia.driverclient.databinding.FragmentTrailerDetailBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerExistInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog

private const val TYPE_DRIVING_LICENSE_CHECK = "type_driving_license_check"

private const val TYPE_DRIVING_LICENSE_FIRST = "type_driving_license_first"

private const val TYPE_DRIVING_LICENSE_SECOND = "type_driving_license_second"

/**
 * 挂车详情
 */
class TrailerDetailFragment : BaseFragment<FragmentTrailerDetailBinding>() {
    /**
     * Assigned in initView; it carries the trailer data and license OCR results that this page
     * writes and the confirm page receives through the shared activity.
     */
    private lateinit var mActivity: MyCarActivity
    /**
     * Created with viewModels(), so these three are scoped to this fragment and cleared with it.
     */
    private val mViewModel: MyCarViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mAuthenticationViewModel: AuthenticationViewModel by viewModels()
    /**
     * Minus one stands for no trunk or trailer id; a trailer id of -1 marks the add case in the
     * next button's existence rule.
     */
    private var mTrunkId = -1
    private var mTrailId = -1
    private var isEditable = false
    /**
     * Last answer of the existence check, read by the next button and by associateTrailer; stays
     * null until a front photo has been checked.
     */
    private var mTrailerExistInfo: TrailerExistInfo? = null
    /**
     * These two flags are the whole condition for enabling the next button; they are set from
     * stored URLs or from newly accepted photos.
     */
    private var isUploadDrivingFirst = false
    private var isUploadDrivingSecond = false
    /**
     * Names the photo whose pick, upload and OCR are in progress; the upload and OCR collectors
     * read it to decide where a result belongs, so only one photo can be in flight at a time.
     */
    private var mPhotoType = "type_driving_license_first"
    /**
     * Download URL of the latest upload, written into trailerDetailInfo only once that photo is
     * accepted.
     */
    private var mPhotoUrl = ""
    /**
     * Sent on to the confirm page and used by onDestroy to decide whether the shared trailer data
     * is reset.
     */
    private var isOnlyTrailer = true
    /**
     * Lazy, so requireActivity runs only at the first photo pick, when the fragment is surely
     * attached.
     */
    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(requireActivity())
    }

    /**
     * 页面类型 添加 详情
     */
    private var mPageType = "page_type_detail"

    /**
     * Reads the trailer id straight from arguments and shows the loading state; the
     * trailerDetailResult collector hides it again on either success or error.
     */
    private fun loadData() {
        val trailId = arguments?.getInt("key_trailer_id") ?: -1
        mActivity.showLoading()
        mViewModel.getTrailerDetail(trailId)
    }

    /**
     * 修改挂车信息 检测车辆是否已存在
     */
    private fun checkTrailerExist(vin: String?) {
        // A trailer without a server id, as when adding one, is sent with -1.
        val id = mActivity.trailerDetailInfo.id
        mViewModel.checkTrailerExist(vin, id ?: -1)
    }

    /**
     * 车辆存在对话框
     */
    private fun showExistDialog() {
        // The wording depends only on whether the activity holds a driverInfoRequest: with one,
        // the driver is told to link the vehicle after approval; without one, adding is refused.
        val content = if (mActivity.driverInfoRequest != null) {
            "车辆已存在，个人信息审核通过后关联车辆即可！"
        } else {
            "车辆已存在，不可重复添加"
        }
        val commonDialog = CommonDialog("车辆已存在", content)
        commonDialog.setContext(requireContext())
        commonDialog.show()
    }

    /**
     * 关联车辆
     */
    private fun showAssociateDialog(content: String) {
        // Only the positive button acts, by calling associateTrailer; cancelling leaves the page
        // as it was.
        val commonDialog = CommonDialog(
            "车辆已存在",
            content,
            false,
            "确定",
            "取消",
            positiveCallback = {
                Log.i(TAG, "showAssociateDialog")
                associateTrailer()
            })
        commonDialog.setContext(requireContext())
        commonDialog.show()
    }

    /**
     * 关联车辆
     */
    private fun associateTrailer() {
        // Without a prior existence answer nothing happens, and no loading state is shown; the
        // link result collector hides loading and leaves the page.
        mTrailerExistInfo?.let {
            mActivity.showLoading()
            mViewModel.trunkAssociatedTrailer(it.trailerId, mTrunkId)
        }
    }

    /**
     * 判断下一步按钮是否可以点击
     */
    private fun setButtonEnabled() {
        // The annual-inspection photo is not required: front set and back set enables the button,
        // and front set with back missing disables it.
        binding.btnTrailerDetailNext.isEnabled = isUploadDrivingFirst && isUploadDrivingSecond
    }

    /**
     * 设置监听
     */
    private fun setListeners() {
        binding.apply {

            titleViewTrailerDetail.setTitleBackListener {
                findNavController().navigateUp()
            }

            btnTrailerDetailNext.setOnClickListener {
                // Blocks continuing while adding a trailer (trailer id -1) whose front license
                // matched an existing vehicle; an edit of an existing trailer passes through.
                if (mTrailerExistInfo?.exist == true && mTrailId == -1) {
                    showShortToast("挂车车辆信息已存在，添加新的牵引车时必须添加新的挂车")
                } else {
                    // The confirm page gets the flow state from this bundle, while the trailer
                    // data itself stays in mActivity.
                    val bundle = bundleOf(
                        IS_ONLY_TRAILER to isOnlyTrailer,
                        "key_trunk_id" to mTrunkId,
                        "key_page_type" to mPageType,
                        "key_is_edit" to isEditable
                    )
                    findNavController().navigate(
                        R.id.action_trailerDetailFragment_to_confirmTrailerInfoFragment,
                        bundle
                    )
                }
            }

            // Each picker sets mPhotoType before opening, because the upload and OCR collectors
            // use it to route the result; the drawable only differs per photo.
            cpvTrailerFirst.setClickCameraListener {
                mPhotoType = "type_driving_license_first"
                mPictureHelper.getPicture(R.drawable.ic_driving_license_first_rect) {
                    uploadFile(it)
                }
            }

            cpvTrailerSecond.setClickCameraListener {
                mPhotoType = "type_driving_license_second"
                mPictureHelper.getPicture(R.drawable.ic_driving_license_second_rect) {
                    uploadFile(it)
                }
            }

            cpvTrailerCheck.setClickCameraListener {
                mPhotoType = "type_driving_license_check"
                mPictureHelper.getPicture(R.drawable.shape_card_rect) {
                    uploadFile(it)
                }
            }

            // Deleting a side clears both its OCR result and its photo URL in the shared data,
            // then drops that side's flag so the button is re-evaluated.
            cpvTrailerFirst.setDeleteImageListener {
                mActivity.trailerLicenseFrontInfo = null
                mActivity.trailerDetailInfo.licensePhotoFront = null
                isUploadDrivingFirst = false
                setButtonEnabled()
            }

            cpvTrailerSecond.setDeleteImageListener {
                mActivity.trailerLicenseBackInfo = null
                mActivity.trailerDetailInfo.licensePhotoBack = null
                isUploadDrivingSecond = false
                setButtonEnabled()
            }

            // The inspection photo is not part of the button condition, so this call only
            // re-applies the current state.
            cpvTrailerCheck.setDeleteImageListener {
                mActivity.trailerDetailInfo.licensePhotoYear = null
                setButtonEnabled()
            }

            // Hides the review banner until updateDetailView shows it again.
            ivStatusClose.setOnClickListener {
                llDriverAuth.isVisible = false
            }
        }
    }

    /**
     * 监听确认页结束结果，通知上一页并返回
     */
    private fun setResultListener() {
        // The confirm page reports finish under this key; when its flag is true this page forwards
        // the same flag under its own key before leaving, so the pages before it can close in
        // turn.
        setFragmentResultListener("key_trailer_confirm_page_finish") { requestKey, bundle ->
            if (requestKey == "key_trailer_confirm_page_finish") {
                val isFinish = bundle.getBoolean("key_page_is_finish")
                if (isFinish) {
                    // Sent before navigateUp so that the previous page already holds the result
                    // when it resumes.
                    setFragmentResult(
                        "key_trailer_detail_page_finish",
                        bundleOf(
                            "key_page_is_finish" to true
                        )
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun initView() {
        // The cast fails with ClassCastException unless the host is MyCarActivity.
        mActivity = requireActivity() as MyCarActivity
        // 页面类型
        mPageType = arguments?.getString("key_page_type") ?: "page_type_detail"
        // Bundle.getInt and getBoolean return 0 and false for a missing key, so the -1, false and
        // true defaults here take effect only when the fragment has no arguments bundle at all.
        isEditable = arguments?.getBoolean("key_is_edit") ?: false
        mTrunkId = arguments?.getInt("key_trunk_id") ?: -1
        mTrailId = arguments?.getInt("key_trailer_id") ?: -1
        // If the argument is absent, this defaults to the trailer-only flow, which also controls
        // the cleanup in onDestroy.
        isOnlyTrailer = arguments?.getBoolean(IS_ONLY_TRAILER) ?: true
        // Listeners and flow collectors are set up here, before loadData below sends its first
        // request.
        setListeners()
        setResultListener()
        launchAndCollect()
        // 页面标题
        binding.titleViewTrailerDetail.setTitleName(
            when {
                // Add page and editable gives the add title; any other editable page gives the
                // edit title; all else gives the detail title. For example, add page but not
                // editable shows the detail title.
                mPageType == "page_type_add" && isEditable -> {
                    "添加挂车"
                }

                isEditable -> {
                    "编辑挂车信息"
                }

                else -> {
                    "挂车详情"
                }
            }
        )
        // Only the detail page fetches from the server; the add and edit pages render what the
        // activity already holds.
        if (mPageType == "page_type_detail") {
            loadData()
        } else {
            updateDetailView(mActivity.trailerDetailInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // For a trailer-only flow the shared trailer data and its original copy are reset when
        // this page is destroyed, so a later flow starts from an empty TrailerDetailInfo;
        // otherwise the activity keeps them.
        if (isOnlyTrailer) {
            mActivity.trailerDetailInfo = TrailerDetailInfo()
            mActivity.originTrailerDetailInfo = null
        }
    }

    /**
     * 更新页面
     */
    private fun updateDetailView(detailInfo: TrailerDetailInfo) {
        binding.apply {
            // The review banner is touched only when the caller asks for it; a status other than
            // 0, 1 or 2 also leaves it as it was.
            val isShowExamineState = arguments?.getBoolean("key_is_show_examine_state") ?: false
            if (isShowExamineState){
                when (detailInfo.status) {
                    // 车辆审核中
                    0 -> {
                        llDriverAuth.isVisible = true
                        llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FFFBE8))
                        tvDriverAuthState.text = "车辆审核中，请耐心等待"
                        tvDriverAuthState.setTextColor(getCompatColor(R.color.colorPrimary))
                    }
                    // 审核驳回
                    1 -> {
                        llDriverAuth.isVisible = true
                        llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FBE7E7))
                        tvDriverAuthState.text = "车辆审核驳回，驳回原因：${detailInfo.failReason}"
                        tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_reject))
                    }
                    // 审核通过
                    2 -> {
                        llDriverAuth.isVisible = true
                        llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_E8F5EB))
                        tvDriverAuthState.text = "车辆审核通过"
                        tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_success))
                    }
                }
            }
            // 上传行驶证正面
            isUploadDrivingFirst = detailInfo.licensePhotoFront.isNullOrEmpty().not()
            // 上传行驶证背面
            isUploadDrivingSecond = detailInfo.licensePhotoBack.isNullOrEmpty().not()
            // 下一步按钮
            setButtonEnabled()
            // 行驶证正面
            cpvTrailerFirst.loadImage(detailInfo.licensePhotoFront, isEditable)
            // 行驶证背面
            cpvTrailerSecond.loadImage(detailInfo.licensePhotoBack, isEditable)
            // 年检
            cpvTrailerCheck.loadImage(detailInfo.licensePhotoYear, isEditable)
            // The button label differs between edit and read-only mode; in both modes it leads to
            // the same confirm page.
            btnTrailerDetailNext.text = if (isEditable) "下一步" else "下一页"
        }
    }

    /**
     * 从行驶证信息创建挂车信息
     */
    private fun updateDrivingLicenseFrontInfo() {
        // Shows the front photo and sets its flag first; the OCR fields are copied only if a front
        // OCR result is recorded.
        loadDrivingLicenseImage()
        mActivity.trailerLicenseFrontInfo?.let {
            mActivity.trailerDetailInfo.apply {
                idNumber = it.vin
                license = it.issuing_authority
                licenseIssueDate = it.issue_date
                name = it.name
                number = it.number
                registerDate = it.register_date
                useCharacter = it.use_character
                // The OCR vehicle type is mapped to a dictionary value from the trailer type list;
                // a null type is looked up as an empty string.
                type = getDictValue(it.vehicle_type.orEmpty(), mCommonViewModel.trailerTypeList)
            }
        }
    }

    /**
     * 行驶证识别
     */
    private fun executeOcr(photoUrl: String) {
        val ocrRequestBody = OcrRequestBody(
            "",
            url = photoUrl,
        )
        // The inspection photo never reaches OCR; any type but front or back sends no request.
        when (mPhotoType) {
            "type_driving_license_first" -> {
                ocrRequestBody.return_issuing_authority = true
                ocrRequestBody.return_text_location = true
                ocrRequestBody.side = "front"
                mAuthenticationViewModel.vehicleLicenseOcr(ocrRequestBody)
            }
            "type_driving_license_second" -> {
                ocrRequestBody.return_issuing_authority = true
                ocrRequestBody.return_text_location = true
                ocrRequestBody.side = "back"
                mAuthenticationViewModel.vehicleLicenseOcr(ocrRequestBody)
            }
            else -> {}
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(fileUri: Uri) {
        // Loading is hidden by the upload collector, whether the upload succeeds or fails.
        mActivity.showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    /**
     * 更新行驶证正面&背面数据
     */
    private fun updateDrivingLicenseInfo(it: DrivingLicenseInfo) {
        // 行驶证正面 检测车辆是否存在
        if (mPhotoType == "type_driving_license_first") {
            // 在 mActivity 中记录
            mActivity.trailerLicenseFrontInfo = it
            // The front photo is not shown yet: it is applied only after the existence check
            // reports no existing vehicle, through updateDrivingLicenseFrontInfo.
            checkTrailerExist(it.number)
        } else
        // 行驶证反面
            if (mPhotoType == "type_driving_license_second") {
                // The back side needs no existence check, so its photo is shown at once and its
                // size, weight and expiry fields are copied.
                loadDrivingLicenseImage()
                // 在 mActivity 中记录
                mActivity.trailerLicenseBackInfo = it
                mActivity.trailerDetailInfo.apply {
                    boardLength = it.carLength
                    licenseExpiresDate = it.expireDate
                    curbWeight = it.curbWeight
                    grosssMass = it.grosssMass
                    nuclearLoadMass = it.nuclearLoadMass
                }
            }
    }

    /**
     * 加载图片
     */
    private fun loadDrivingLicenseImage() {
        // 关联行驶证正面
        if (mPhotoType == "type_driving_license_first") {
            // Both branches mark their side as uploaded, store mPhotoUrl in the shared data and
            // show it as deletable, then re-check the button; for any other photo type nothing is
            // done.
            isUploadDrivingFirst = true
            mActivity.trailerDetailInfo.licensePhotoFront = mPhotoUrl
            binding.cpvTrailerFirst.loadImage(mPhotoUrl, true)
            setButtonEnabled()
        }

        // 关联行驶证背面
        if (mPhotoType == "type_driving_license_second") {
            isUploadDrivingSecond = true
            mActivity.trailerDetailInfo.licensePhotoBack = mPhotoUrl
            binding.cpvTrailerSecond.loadImage(mPhotoUrl, true)
            setButtonEnabled()
        }

    }

    companion object {
        /**
         * Argument key, also read back by the confirm page through the bundle built for it.
         */
        const val IS_ONLY_TRAILER = "is_only_trailer"
    }

    /**
     * 监听 ViewModel 结果
     */
    private fun launchAndCollect() {
        // 监听 获取挂车详情
        mViewModel.trailerDetailResult.launchAndCollectInFragment(this) {
            // The lambda shows the error message and hides loading; only a non-null result goes
            // on.
            val data = it.getResult { msg ->
                showShortToast(msg)
                mActivity.dismissLoading()
            }
            data?.let {
                mActivity.dismissLoading()
                // The confirm page shows and edits the trailer held here.
                mActivity.trailerDetailInfo = it
                // A separate copy is kept as the original, so edits to trailerDetailInfo do not
                // reach it.
                mActivity.originTrailerDetailInfo = it.copy()
                updateDetailView(it)
            }
        }

        // Decides what a front photo leads to. Not existing fills the form. Existing with a
        // driverInfoRequest, same area, plate check passed, own vehicle, already linked and not
        // under linked review opens the link dialog. Already linked but under review, or any other
        // existing case, opens the exists dialog.
        mViewModel.trailerExistInfo.launchAndCollectInFragment(this) {
            val data = it.getResult { msg ->
                showShortToast(msg)
                mActivity.dismissLoading()
            }
            data?.let {
                mActivity.dismissLoading()
                mTrailerExistInfo = it
                if (it.exist) {
                    // Without a pending driverInfoRequest every existing vehicle ends in the
                    // exists dialog.
                    if (mActivity.driverInfoRequest != null) {
                        // 区域验证 && 车牌验证
                        if (it.sameAreaFlag && it.numberPlateFlag) {
                            // 是否是当前用户的车辆
                            if (it.ownUserFlag) {
                                // 是否已被其他牵引车绑定
                                if (it.associatedFlag) {
                                    // 是否已被关联车辆审核中
                                    if (it.associatedExamineFlag) {
                                        showExistDialog()
                                    } else {
                                        // 弹框选择关联车辆
                                        val content = "车辆已存在，是否关联当前车辆"
                                        showAssociateDialog(content)
                                    }
                                } else {
                                    // When the vehicle is not yet linked, only a log line is
                                    // written; no dialog appears and the front photo is not
                                    // applied.
                                    Log.i(TAG, "车辆不存在，休想关联")
                                }
                            } else {
                                showExistDialog()
                            }
                        } else {
                            // 车辆经营区域不一致，请重新选择！
                            // 牵引车车牌与挂车车牌相同，请重新选择！
                            showExistDialog()
                        }
                    } else {
                        showExistDialog()
                    }
                } else updateDrivingLicenseFrontInfo()
            }
        }

        // 监听 关联挂车
        mViewModel.trunkAssociatedTrailerResult.launchAndCollectInFragment(this) {
            // A successful link shows a success toast and leaves the page.
            val data = it.getResult { msg ->
                showShortToast(msg)
                mActivity.dismissLoading()
            }
            data?.let {
                mActivity.dismissLoading()
                showShortToast("操作成功")
                findNavController().navigateUp()
            }
        }

        // 监听 上传车辆图片
        mCommonViewModel.uploadImageResponse.launchAndCollectInFragment(this@TrailerDetailFragment) {
            val data = it.getResult { msg ->
                mActivity.dismissLoading()
                showShortToast(msg)
            }
            data?.let {
                mActivity.dismissLoading()
                // A missing URL becomes an empty string; front and back go to OCR, and the URL is
                // applied only after the OCR answer.
                mPhotoUrl = it.downloadUrl.orEmpty()
                if (mPhotoType == "type_driving_license_first" || mPhotoType == "type_driving_license_second") {
                    executeOcr(mPhotoUrl)
                } else {
                    loadDrivingLicenseImage()
                }
            }
        }

        // 监听 车辆行驶证OCR识别
        mAuthenticationViewModel.drivingLicenseInfo.launchAndCollectInFragment(this) {
            // The OCR result is routed by the current mPhotoType in updateDrivingLicenseInfo.
            val data = it.getResult { msg ->
                mActivity.dismissLoading()
                showShortToast(msg)
            }
            data?.let {
                mActivity.dismissLoading()
                // 更新数据
                updateDrivingLicenseInfo(it)
            }
        }
    }
}
