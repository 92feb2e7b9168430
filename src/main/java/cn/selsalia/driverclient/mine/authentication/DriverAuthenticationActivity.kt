/*
 * Lets a driver fill in, check and pass on driving-licence data and optional
 * qualification-certificate data. A photo picked through PictureHelper is uploaded by
 * CommonViewModel, and executeOcr sends an uploaded image URL to the OCR call that mPhotoType
 * names. OCR results fill the form, the shared request mDriverInfoRequest, and snapshots that are
 * later used to tell whether the user changed anything. Field edits and date picks write into the
 * same request. Each end-date check updates mExpiredMap, which together with the upload flags
 * decides whether the submit button is enabled. Submitting validates the form and the ID-card
 * match, then either updates the driver or hands the request to MyCarActivity, whose result
 * replaces the request or closes this page.
 */
package cn.selsalia.driverclient.mine.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.ActivityDriverAuthenticationBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.mine.authentication.bean.contentEquals
import cn.selsalia.driverclient.mine.date2Zh
import cn.selsalia.driverclient.mine.beforeNowDate
import cn.selsalia.driverclient.mine.datePatternMatches
import cn.selsalia.driverclient.mine.zh2Date
import cn.selsalia.driverclient.mine.mycar.MyCarActivity
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.launch

/**
 * Same value as the literal that mPhotoType holds while a licence front photo is being taken;
 * executeOcr matches on that literal.
 */
const val TYPE_DRIVER_CARD_FRONT = "type_driver_card_front"

/**
 * Same value as the literal that mPhotoType holds for qualification-certificate photos.
 */
const val TYPE_QUALIFICATION = "type_qualification"

/**
 * 司机认证
 */
class DriverAuthenticationActivity : BaseActivity<ActivityDriverAuthenticationBinding>() {

    private val mViewModel: AuthenticationViewModel by viewModels()
    /**
     * Provides the image upload and its response flow, shared by both certificate photos.
     */
    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * True while any entry in mExpiredMap is true; recomputed after every map change and checked
     * first by setButtonEnabled.
     */
    private var isExpireDate: Boolean = false//有效期选择标记
    /**
     * Expiry result per certificate, keyed by the prefix passed to checkDate (驾驶证 or 从业资格证); an
     * entry is true when that certificate's end date is in the past.
     */
    private val mExpiredMap = mutableMapOf<String, Boolean>()
    /**
     * Set when a licence image exists, whether loaded at start or after an upload, and cleared
     * when the image is deleted; the submit button stays disabled while it is false.
     */
    private var isUploadDriverCard = false
    /**
     * Read only by setButtonEnabled; while false, a qualification image is not needed to enable
     * the button.
     */
    private var isNeedQualification: Boolean = false
    /**
     * Set when a qualification image is shown; makes checkContent require the qualification number
     * and end date.
     */
    private var isUploadQualification = false

    //请求参数
    lateinit var mDriverInfoRequest: DriverInfo

    //保存最初的信息用于比较
    private lateinit var mExistDriverInfo: DriverInfo

    /**
     * Not private, so DriverCardInfoUpdate can store the OCR result here before updateView reads
     * it.
     */
    var mDriverCardInfo: DriverCardInfo? = null//驾驶证信息
    /**
     * Not private, so QualificationInfoUpdate can store the OCR result here before the view and
     * request are updated.
     */
    var mQualificationInfo: QualificationInfo? = null//资格证信息

    /**
     * Created on the first licence OCR and overwritten by later ones; while it is null,
     * checkInfoIsModify skips the licence comparison.
     */
    private var mDriverCardOcrInfo: DriverCardInfo? = null//驾驶证OCR获取到的信息，用于比对是否相关识别不准

    /**
     * Keeps only the certificate number and the category list; checkInfoIsModify compares the
     * end-date field with the last category's expiry_date.
     */
    private var mQualificationOcrInfo: QualificationInfo? = null//资格证OCR获取到的信息，用于比对是否相关识别不准

    /**
     * URL of the latest uploaded image; loadDriveCardImage and loadQualificationImage copy it into
     * the view and the request, so it must be set before either runs.
     */
    var mPhotoUrl: String = ""
    /**
     * Set when a camera button is tapped and read by executeOcr to pick the OCR call; starts as
     * the licence type.
     */
    private var mPhotoType = "type_driver_card_front"

    /**
     * 接收下一页返回的司机信息
     */
    private val mLauncher =
        registerActivityResult(this) {
            // A cancelled or failed result from the next page leaves this page and its data as
            // they are.
            if (it.resultCode != RESULT_OK) return@registerActivityResult
            val data = it.data
            if (data != null) {
                // The returned info replaces both the request and the comparison snapshot, so
                // licenseMark is later computed against what the next page sent back; the form
                // fields are not redrawn.
                mDriverInfoRequest = data.getSerializableExtra("key_driver_info_request") as DriverInfo
                mExistDriverInfo =
                    mDriverInfoRequest.copy()
            } else {
                // OK with no data means the flow finished further on; this page passes RESULT_OK
                // up and closes as well.
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // The caller must pass a DriverInfo under this key, or the cast throws. The request and
        // the snapshot must both exist before any listener, collector or updateView touches them.
        mDriverInfoRequest = intent.getSerializableExtra("key_driver_info_request") as DriverInfo
        // This copy is the baseline that submitOrNext compares against to set licenseMark.
        mExistDriverInfo = mDriverInfoRequest.copy()
        setViewListeners()
        launchAndCollect()
        updateView(mDriverInfoRequest)
    }

    private fun setViewListeners() {
        // The back arrow and system back both go through finishPage, which returns the edited
        // request.
        binding.titleViewAuthentication.setTitleBackListener { finishPage() }
        binding.cpvDriver.apply {
            setClickCameraListener {
                mPhotoType = "type_driver_card_front"
                // The picked image's uri goes straight to uploadFile, which shows loading before
                // uploading.
                PictureHelper.getInstance().init(this@DriverAuthenticationActivity)
                    .getPicture(R.drawable.ic_driver_card_front_rect) { uri ->
                        uploadFile(uri)
                    }
            }
            // Deleting the licence image clears only the URL and the upload flag, not the typed
            // fields; the button check that follows then leaves the button disabled.
            setDeleteImageListener {
                mPhotoUrl = ""
                isUploadDriverCard = false
                mDriverInfoRequest.driverLicenseUrl = ""
                setButtonEnabled()
            }
        }
        binding.cpvQualification.apply {
            setClickCameraListener {
                mPhotoType = "type_qualification"
                PictureHelper.getInstance().init(this@DriverAuthenticationActivity)
                    .getPicture(R.drawable.shape_card_rect) { uri ->
                        uploadFile(uri)
                    }
            }
            setDeleteImageListener {
                // Unlike the licence image, deleting the qualification image also wipes its fields
                // and its expiry entry.
                clearQualificationInfo()
            }
        }
        // Each text change is written straight into the request.
        binding.itemDriverNumber.setEditAfterTextChanged {
            mDriverInfoRequest.driverLicense = it
        }
        binding.itemCarType.setEditAfterTextChanged {
            mDriverInfoRequest.driverLicenseType = it
        }
        binding.itemDriverReleaseTime.setSelectListener {
            // Each picker result is shown and stored as picked; only the end-date pickers also run
            // checkDate.
            showDatePicker("发证时间", binding.itemDriverReleaseTime.content) {
                binding.itemDriverReleaseTime.content = it
                mDriverInfoRequest.driverLicenseDateFirst = it
            }
        }
        binding.itemDriverFrom.setSelectListener {
            showDatePicker("证件起始时间", binding.itemDriverFrom.content) {
                binding.itemDriverFrom.content = it
                mDriverInfoRequest.driverLicenseDateStart = it
            }
        }
        binding.itemDriverTo.setSelectListener {
            showDatePicker("证件到期时间", binding.itemDriverTo.content) {
                binding.itemDriverTo.content = it
                mDriverInfoRequest.driverLicenseDateEnd = it
                checkDate(it, "驾驶证")
            }
        }
        binding.itemDriverAuthority.setEditAfterTextChanged {
            mDriverInfoRequest.driverLicenseIssuingAuthority = it
        }
        binding.itemQualificationNumber.setEditAfterTextChanged {
            mDriverInfoRequest.qualificationLicense = it
        }
        binding.itemQualificationTo.setSelectListener {
            showDatePicker("证件到期时间", binding.itemQualificationTo.content) {
                binding.itemQualificationTo.content = it
                mDriverInfoRequest.qualificationLicenseDateEnd = it
                checkDate(it, "从业资格证")
            }
        }
        binding.btnSubmit.setOnClickListener {
            // Order of checks: required fields and formats first, then licence number against ID
            // card, then the qualification-number warning.
            if (!checkContent()) return@setOnClickListener
            //这里检查一下驾驶证号与身份证号是否一致
            if (binding.itemDriverNumber.content != mDriverInfoRequest.identity?.idCard) {
                showShortToast("驾驶证号和身份证号不一致，请确认后重新输入")
                return@setOnClickListener
            }
            val num = binding.itemQualificationNumber.content
            // An empty qualification number skips the warning; a different one asks for
            // confirmation, and only 确定 goes on to submitOrNext.
            if (num.isNotEmpty() && num != mDriverInfoRequest.identity?.idCard) {
                JsCommonDialog.Builder().setTitle("提示")
                    .setContent("检测到从业资格证与身份证信息或者驾驶证信息存在信息不一致的风险，是否继续")
                    .showNegativeButton(true)
                    .setNegativeButtonText("取消")
                    .setNegativeTextColor(R.color.ui_323233)
                    .setPositiveButtonText("确定")
                    .setPositiveCallback { submitOrNext() }
                    .setContentGravity(Gravity.START)
                    .showOnActivity(this)
                return@setOnClickListener
            }
            submitOrNext()
        }
    }

    internal fun submitOrNext() {
        // ocrAuto is true only when checkInfoIsModify finds no change to the identity step or to
        // any OCR-filled field.
        mDriverInfoRequest.ocrAuto = !checkInfoIsModify()
        // licenseMark is true when the request no longer equals the snapshot under contentEquals,
        // so both edits and OCR results count.
        mDriverInfoRequest.licenseMark = !mDriverInfoRequest.contentEquals(mExistDriverInfo)
        // driverMark combines licenseMark with idCardMark, which this page does not set.
        mDriverInfoRequest.driverMark = mDriverInfoRequest.idCardMark || mDriverInfoRequest.licenseMark
        // The button text set in updateView selects the path: 提交 updates the driver in place,
        // while 下一步 hands the request to MyCarActivity and waits for mLauncher.
        if (binding.btnSubmit.text == "提交") {
            mViewModel.updateDriver(mDriverInfoRequest)
        } else {
            val intent = Intent(this, MyCarActivity::class.java)
            intent.putExtra("key_driver_info_request", mDriverInfoRequest)
            mLauncher.launch(intent)
        }
    }

    override fun onBackPressed() {
        finishPage()
    }

    private fun finishPage() {
        // intent.putExtra returns the launching intent itself, now carrying the current request,
        // unsaved edits included, as RESULT_OK data.
        setResult(RESULT_OK, intent.putExtra("key_driver_info_request", mDriverInfoRequest))
        finish()
    }

    private fun launchAndCollect() {
        // repeatOnLifecycle cancels each collection when the page stops and starts it again once
        // the page is STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every add result opens MyCarActivity with the current request, the same hand-off
                // as the 下一步 path.
                mViewModel.addDriverResult.collect {
                    val intent = Intent(this@DriverAuthenticationActivity, MyCarActivity::class.java)
                    intent.putExtra("key_driver_info_request", mDriverInfoRequest)
                    mLauncher.launch(intent)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.updateDriverResult.collect {
                    it.handleResult(UpdateDriverSuccess(this@DriverAuthenticationActivity))
                }
            }
        }
        // 上传图片
        // mPhotoType, set when the camera was opened, decides which OCR runs. A second upload
        // started before this result would redirect it.
        lifecycleScope.launch {
            collectLifecycleWithBlock(this@DriverAuthenticationActivity, Lifecycle.State.STARTED, mCommonViewModel.uploadImageResponse)
        }
        // 驾驶证OCR结果
        lifecycleScope.launch {
            collectLifecycleResult(this@DriverAuthenticationActivity, Lifecycle.State.STARTED, mViewModel.driverCardInfo)
        }
        // 从业资格证OCR结果
        lifecycleScope.launch {
            collectLifecycleResultWithError(this@DriverAuthenticationActivity, Lifecycle.State.STARTED, mViewModel.qualificationInfo)
        }
    }

    private fun updateView(info: DriverInfo) {
        isUploadDriverCard = true
        // A non-empty end date runs the expiry check, which also updates the button; an empty one
        // only updates the button; a null one does neither, so the button keeps its layout state.
        info.driverLicenseDateEnd?.let {
            if (it.isNotEmpty()) {
                checkDate(it, "驾驶证")
            } else {
                setButtonEnabled()
            }
        }
        // Status 0 locks every field and both images; a null status (no record yet) and any other
        // status leave them editable.
        val editable = info.status == null || info.status != 0
        binding.cpvDriver.loadImage(info.driverLicenseUrl, editable)
        binding.cpvQualification.loadImage(info.qualificationLicenseUrl, editable)
        binding.itemDriverNumber.content = info.driverLicense ?: ""
        binding.itemCarType.content = info.driverLicenseType ?: ""
        binding.itemDriverReleaseTime.content = info.driverLicenseDateFirst ?: ""
        binding.itemDriverFrom.content = info.driverLicenseDateStart ?: ""
        // End dates are shown through date2Zh, while OCR end dates are stored in the request
        // through zh2Date.
        binding.itemDriverTo.content = date2Zh(info.driverLicenseDateEnd)
        binding.itemDriverAuthority.content = info.driverLicenseIssuingAuthority ?: ""

        // The qualification section is shown only when a qualification image URL already exists.
        if (!info.qualificationLicenseUrl.isNullOrEmpty()) {
            isUploadQualification = true
            binding.tvQualification.setVisibility(View.VISIBLE)
            binding.itemQualificationNumber.setVisibility(View.VISIBLE)
            binding.itemQualificationTo.setVisibility(View.VISIBLE)
            binding.itemQualificationNumber.content = info.qualificationLicense ?: ""
            binding.itemQualificationTo.content = date2Zh(info.qualificationLicenseDateEnd)
        }
        binding.itemDriverNumber.editable = editable
        binding.itemCarType.editable = editable
        binding.itemDriverReleaseTime.editable = editable
        binding.itemDriverFrom.editable = editable
        binding.itemDriverTo.editable = editable
        binding.itemDriverAuthority.editable = editable
        binding.itemQualificationNumber.editable = editable
        binding.itemQualificationTo.editable = editable

        // Status null shows 下一步. Status 0 shows 下一步 only when firstReview is 1 and trunk is set,
        // and hides the button otherwise. Status 1 or 2 shows 提交 when firstReview is 0, otherwise
        // 下一步. Any other status leaves the button as it is.
        when (info.status) {
            null -> {
                setVisible(binding.btnSubmit)
                binding.btnSubmit.text = "下一步"
            }
            0 -> when {
                info.firstReview == 1 && info.trunk != null -> {
                    setVisible(binding.btnSubmit)
                    binding.btnSubmit.text = "下一步"
                }
                else -> setGone(binding.btnSubmit)
            }
            1, 2 -> {
                setVisible(binding.btnSubmit)
                when (info.firstReview) {
                    0 -> binding.btnSubmit.text = "提交"
                    else -> binding.btnSubmit.text = "下一步"
                }
            }
        }
    }

    /**
     * 页面显示驾驶证信息
     */
    internal fun updateView() {
        // Runs only when licence OCR data is present, and it uses mPhotoUrl, so the uploaded URL
        // must already be set.
        val info = mDriverCardInfo ?: return
        loadDriveCardImage()
        binding.apply {
            itemDriverNumber.content = info.number ?: ""
            itemCarType.content = info.class_2 ?: ""
            itemDriverReleaseTime.content = info.issue_date ?: ""
            itemDriverFrom.content = info.valid_from ?: ""
            // The field shows the converted end date, while checkDate gets the raw OCR value; an
            // empty value skips the expiry check.
            itemDriverTo.content = date2Zh(info.valid_to)
            checkDate(info.valid_to ?: "", "驾驶证")
            itemDriverAuthority.content = info.issuing_authority ?: ""
        }
    }

    /**
     * 页面展示从业资格证信息
     */
    internal fun updateQualificationView(info: QualificationInfo?) {
        // With null info, the image still loads and the section appears with empty fields, so the
        // user can type them in.
        loadQualificationImage()
        binding.tvQualification.setVisibility(View.VISIBLE)
        binding.itemQualificationNumber.setVisibility(View.VISIBLE)
        binding.itemQualificationTo.setVisibility(View.VISIBLE)
        binding.itemQualificationNumber.content = info?.certificate_number ?: ""
        binding.itemQualificationTo.content = date2Zh(info?.expireDate)
    }

    //更新DriverInfo数据
    internal fun updateDriverRequest(info: DriverCardInfo?) {
        if (info != null) {
            mDriverInfoRequest.driverLicense = info.number
            // Only the end date is converted with zh2Date; the other dates are stored as
            // recognised.
            mDriverInfoRequest.driverLicenseDateEnd = zh2Date(info.valid_to)
            mDriverInfoRequest.driverLicenseDateFirst = info.issue_date
            mDriverInfoRequest.driverLicenseDateStart = info.valid_from
            mDriverInfoRequest.driverLicenseIssuingAuthority = info.issuing_authority
            mDriverInfoRequest.driverLicenseType = info.class_2
            // The snapshot object is created once, and its fields are overwritten on each non-null
            // OCR result.
            mDriverCardOcrInfo = if (mDriverCardOcrInfo == null) DriverCardInfo() else mDriverCardOcrInfo
            mDriverCardOcrInfo?.apply {
                number = info.number
                valid_to = info.valid_to
                issue_date = info.issue_date
                valid_from = info.valid_from
                issuing_authority = info.issuing_authority
                class_2 = info.class_2
            }
        }
    }

    internal fun updateDriverRequest(info: QualificationInfo?) {
        if (info != null) {
            // A missing certificate number is stored as an empty string; the end date goes through
            // zh2Date.
            mDriverInfoRequest.qualificationLicense = info.certificate_number ?: ""
            mDriverInfoRequest.qualificationLicenseDateEnd = zh2Date(info.expireDate)
            // Keeps the recognised number and category list for checkInfoIsModify.
            mQualificationOcrInfo = if (mQualificationOcrInfo == null) QualificationInfo() else mQualificationOcrInfo
            mQualificationOcrInfo?.apply {
                certificate_number = info.certificate_number
                qualification_category_list = info.qualification_category_list
            }
        }
    }

    private fun loadDriveCardImage(){
        // Marks the licence as uploaded before setButtonEnabled so the button can turn on, then
        // points the request at the new image.
        binding.cpvDriver.loadImage(mPhotoUrl, true)
        isUploadDriverCard = true
        setButtonEnabled()
        mDriverInfoRequest.driverLicenseUrl = mPhotoUrl
    }

    private fun loadQualificationImage(){
        // Sets the flag that makes the qualification fields required, without rechecking the
        // button.
        isUploadQualification = true
        binding.cpvQualification.loadImage(mPhotoUrl, true)
        mDriverInfoRequest.qualificationLicenseUrl = mPhotoUrl
    }

    /**
     * Resets every qualification field in both the view and the request, hides the section, and
     * drops its expiry entry. Example: if only the qualification was expired, the map keeps
     * 驾驶证=false, isExpireDate turns false, and the button can enable again.
     */
    private fun clearQualificationInfo(){
        mPhotoUrl = ""
        isUploadQualification = false
        mDriverInfoRequest.qualificationLicenseUrl = ""
        mDriverInfoRequest.qualificationLicense = ""
        mDriverInfoRequest.qualificationLicenseDateEnd = ""
        binding.itemQualificationNumber.clearContent()
        binding.itemQualificationTo.clearContent()
        setGone(binding.tvQualification)
        setGone(binding.itemQualificationNumber)
        setGone(binding.itemQualificationTo)
        mExpiredMap.remove("从业资格证")
        isExpireDate = mExpiredMap.values.any { it }
        setButtonEnabled()
    }

    //证件每次到期日期变化都去判断一遍是否可以添加
    private fun setButtonEnabled() {
        // Disabled without a licence image or with any expired certificate; otherwise enabled
        // unless a qualification is required and missing.
        if (!isUploadDriverCard || isExpireDate) {
            binding.btnSubmit.isEnabled = false
        } else {
            binding.btnSubmit.isEnabled = !isNeedQualification || isUploadQualification
        }
    }

    internal fun executeOcr(photoUrl:String) {
        // The shared body is built from the image URL. The licence case then asks for the front
        // side and the issuing authority; the qualification case sends the body unchanged.
        val params = OcrRequestBody("", false, false, false , null , photoUrl)
        // Any other mPhotoType value sends no OCR request.
        when (mPhotoType) {
            "type_driver_card_front" -> {
                params.return_issuing_authority = true
                params.side = "front"
                mViewModel.driverLicenseOcr(params)
            }
            "type_qualification" -> {
                    mViewModel.qualificationOcr(params)
            }
        }
    }

    private fun uploadFile(fileUri: Uri) {
        // Loading shows before the upload starts; the response flow is collected in
        // launchAndCollect.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    private fun showDatePicker(name: String, startTime: String?, block: (time: String) -> Unit) {
        CustomDatePicker(
            this, "选择日期",
            {
                // The picker returns a date and a time; only the text before the first space, the
                // date, is passed on.
                block.invoke(it.split(" ".toRegex()).toTypedArray()[0])
            },
            "1930-01-01 00:00",
            "2099-01-01 00:00"
        ).apply {
            showSpecificTime(false)
            setCanLoop(false) //循环滚动
            setDayCanLoop(true)
            setMonthCanLoop(true)
            // With no current value, the picker opens on today, taking the first ten characters of
            // TimeUtils' default pattern. Otherwise the stored date gets 00:00 appended to match
            // the picker's date-time form.
            show(if (startTime.isNullOrEmpty()) TimeUtils.millis2String(System.currentTimeMillis())
                .substring(0, 10) else "$startTime 00:00")
        }
    }

    internal fun checkDate(time: String, prefix: String) {
        // "长期" (long-term) counts as not expired. Empty values skip the check and leave
        // isExpireDate as it was.
        if (time.isNotEmpty()) {
            // Each certificate keeps its own result. The button stays disabled while any of them
            // is expired.
            mExpiredMap[prefix] = time != "长期" && beforeNowDate(time)
            isExpireDate = mExpiredMap.values.any { it }
            // Only the certificate just checked can raise a toast, so rechecking one does not
            // repeat the other's warning.
            if (mExpiredMap[prefix] == true) {
                showShortToast("${prefix}已过期，不能添加，请上传最新的证件")
            }
            setButtonEnabled()
        }
    }

    /**
     * 提交前检查必填信息是否填写
     */
    private fun checkContent(): Boolean {
        binding.apply {
            // All six licence fields are required; the empty one is not named, and one general
            // toast covers all of them.
            if (itemDriverNumber.content.isNotEmpty() &&
                itemCarType.content.isNotEmpty() &&
                itemDriverReleaseTime.content.isNotEmpty() &&
                itemDriverFrom.content.isNotEmpty() &&
                itemDriverTo.content.isNotEmpty() &&
                itemDriverAuthority.content.isNotEmpty()
            ) {
                // The three licence dates must pass datePatternMatches; the first failing one is
                // reported.
                if (!datePatternMatches(binding.itemDriverReleaseTime.content)) {
                    showShortToast("驾驶证发证时间格式不正确，请重新选择")
                    return false
                }
                if (!datePatternMatches(binding.itemDriverFrom.content)) {
                    showShortToast("驾驶证起始时间格式不正确，请重新选择")
                    return false
                }
                if (!datePatternMatches(binding.itemDriverTo.content)) {
                    showShortToast("驾驶证到期时间格式不正确，请重新选择")
                    return false
                }
                //从业资格证非必填，但上传后其他项都需要填
                if (isUploadQualification) {
                    if (binding.itemQualificationNumber.content.isEmpty() || binding.itemQualificationTo.content.isEmpty()) {
                        showShortToast("请输入必填信息")
                        return false
                    } else {
                        // Length is counted after trimming, so an 18-character number with
                        // surrounding spaces passes.
                        if (binding.itemQualificationNumber.content.trim().length != 18) {
                            showShortToast("请输入18位从业资格证编号")
                            return false
                        }
                        if (!datePatternMatches(binding.itemQualificationTo.content)) {
                            showShortToast("从业资格证到期时间格式不正确，请重新选择")
                            return false
                        }
                    }
                }
                return true
            } else {
                showShortToast("请输入必填信息")
                return false
            }
        }
    }

    /**
     * 检查OCR获取到的信息是否被修改过
     */
    private fun checkInfoIsModify(): Boolean {
        // A true extra means the identity data was already changed earlier, which marks the whole
        // submission as modified.
        val ocrAuto = intent.getBooleanExtra("key_identity_is_modify", false)
        if (ocrAuto) return true
        // Any form field that differs from the recognised licence value counts as modified; with
        // no licence OCR, this block is skipped.
        mDriverCardOcrInfo?.let {
            if (binding.itemDriverNumber.content != it.number) {
                return true
            }
            if (binding.itemCarType.content != it.class_2) {
                return true
            }
            if (binding.itemDriverReleaseTime.content != it.issue_date) {
                return true
            }
            if (binding.itemDriverFrom.content != it.valid_from) {
                return true
            }
            // The field holds date2Zh(valid_to) while the snapshot keeps the raw OCR value, so the
            // comparison is between those two forms.
            if (binding.itemDriverTo.content != it.valid_to) {
                return true
            }
            if (binding.itemDriverAuthority.content != it.issuing_authority) {
                return true
            }
        }
        mQualificationOcrInfo?.let {
            if (binding.itemQualificationNumber.content != it.certificate_number) {
                return true
            }
            // Runs only with a non-empty category list; the last category's expiry_date is the
            // reference.
            if (!it.qualification_category_list.isNullOrEmpty() && binding.itemQualificationTo.content != it.qualification_category_list!!.last().expiry_date) {
                return true
            }
        }
        // No change was found, or no OCR ran in this session; submitOrNext then sets ocrAuto to
        // true.
        return false
    }
}
