/*
 * Collects a driver's identity-card data, either from a DriverInfo passed in the intent or loaded
 * through the ViewModel, and then either starts identity verification or hands the data on to
 * DriverAuthenticationActivity. A camera click records the card side in mPhotoType, and every
 * later step reads it: the upload result stores mPhotoUrl and triggers OCR, and the OCR result
 * fills mIdentityRequest, the mIdCardInfo snapshot and the form for that side. Four
 * lifecycle-bound collectors receive the ViewModel results, and each one hides the loading
 * indicator. The button is enabled only when both photos are present and the card is not expired,
 * and its label decides which action a click takes.
 */
package cn.selsalia.driverclient.mine.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.bean.getUserInfo
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.ActivityAuthenticationBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.beforeNowDate
import cn.selsalia.driverclient.mine.date2Zh
import cn.selsalia.driverclient.mine.datePatternMatches
import cn.selsalia.driverclient.mine.zh2Date
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.SelectDialog
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.launch

/**
 * These hold the same values as the string literals that mPhotoType is compared with further down.
 */
const val TYPE_ID_CARD_FRONT = "type_id_card_front"
const val TYPE_ID_CARD_BACK = "type_id_card_back"

class AuthenticationActivity : BaseActivity<ActivityAuthenticationBinding>() {

    private val mViewModel: AuthenticationViewModel by viewModels()

    private val mCommonViewModel: CommonViewModel by viewModels()
    /**
     * Read once on first use; a null user leaves the mobile field and verifiedMobile empty.
     */
    private val mUserInfo: UserInfo? by lazy {
        getUserInfo()
    }
    /**
     * The chosen label only fills itemAuthWay.content, which checkInfoValid requires only while
     * the button reads "去认证".
     */
    private val mAuthenticationItems = listOf("人脸识别", "实名手机号认证")
    /**
     * This is the working identity that the text listeners, OCR and the date picker all edit; it
     * is sent to identity() or embedded in mDriverInfoRequest.
     */
    private var mIdentityRequest: UserIdentityBean = UserIdentityBean()
    private var mDriverInfoRequest: DriverInfo = DriverInfo()
    /**
     * Baseline identity as loaded, compared with mIdentityRequest to set idCardMark; it stays null
     * when no identity was loaded.
     */
    private var mExistIdentity: UserIdentityBean? = null

    /**
     * When true, returning from the verification page closes this screen; when false, it reloads
     * the data.
     */
    private var isOnlyIdentityAuth: Boolean = true

    // 已上传的照片路径
    private var mPhotoUrl = ""
    /**
     * Accumulates OCR results from both sides: the front fills name, number, sex and address, and
     * the back fills the dates and issue. It stays null until the first OCR success, and while
     * null checkInfoIsModify reports no change.
     */
    private var mIdCardInfo: IdCardInfo? = null
    /**
     * Only the most recently clicked side is remembered, and the upload, OCR and loadIdCardImage
     * callbacks all apply to that side.
     */
    private var mPhotoType: String = "type_id_card_front"
    private var isExpireDate: Boolean = false
    /**
     * Set by loadIdCardImage or updateView and cleared by the delete listeners; both must be true
     * for the button to be enabled.
     */
    private var isUploadIdCardFront = false
    private var isUploadIdCardBack = false

    override fun initView(bundle: Bundle?) {
        // The flag defaults to true, so a caller that omits it gets a screen that closes after
        // verification.
        isOnlyIdentityAuth = intent.getBooleanExtra("key_only_identity_auth", true)
        val driverInfo = intent.getSerializableExtra("key_identity_and_driver_info") as? DriverInfo
        val titleName = intent.getStringExtra("key_title_name") ?: "实名认证"
        binding.titleViewAuthentication.setTitleName(titleName)
        binding.itemMobile.content = mUserInfo?.mobile.orEmpty()
        mIdentityRequest.verifiedMobile = mUserInfo?.mobile.orEmpty()

        // The collectors are started before loadData() issues its request.
        setListeners()
        launchAndCollect()
        if (driverInfo == null) {
            // 需要加载之前的身份信息
            loadData()
        } else {
            mDriverInfoRequest = driverInfo
            driverInfo.identity?.let {
                mIdentityRequest = it
                // mIdentityRequest shares this same object, so the baseline must be a separate
                // copy or later edits would change it too.
                mExistIdentity = it.copy()
            }
            updateView(driverInfo)
        }
    }

    private fun setListeners() {
        binding.titleViewAuthentication.setTitleBackListener { finish() }
        binding.cpvIdentityFront.setClickCameraListener {
            // The side is recorded before the picker opens, so the upload and OCR that follow
            // apply to the front.
            mPhotoType = "type_id_card_front"
            PictureHelper.getInstance().init(this)
                .getPicture(R.drawable.ic_identity_front_rect) { uploadFile(it) }
        }
        binding.cpvIdentityFront.setDeleteImageListener {
            // Deleting clears both the flag and the request URL, which disables the button until
            // this side is uploaded again.
            isUploadIdCardFront = false
            mPhotoUrl = ""
            mIdentityRequest.idCardFrontUrl = mPhotoUrl
            setButtonEnabled()
        }
        binding.cpvIdentityBack.setClickCameraListener {
            mPhotoType = "type_id_card_back"
            PictureHelper.getInstance().init(this)
                .getPicture(R.drawable.ic_identity_back_rect) { uploadFile(it) }
        }
        binding.cpvIdentityBack.setDeleteImageListener {
            isUploadIdCardBack = false
            mPhotoUrl = ""
            mIdentityRequest.idCardBackUrl = mPhotoUrl
            setButtonEnabled()
        }
        binding.itemDriverName.setEditAfterTextChanged {
            mIdentityRequest.name = it
        }

        binding.itemIdCardNumber.setEditAfterTextChanged {
            mIdentityRequest.idCard = it
        }
        binding.itemSex.setSelectListener {
            val sexItems = listOf("男", "女")
            SelectDialog(sexItems) { sex ->
                binding.itemSex.content = sex
                // Any choice other than "男" maps to 2.
                mIdentityRequest.sex = if (sex == "男") 1 else 2
            }.let {
                it.setContext(this)
                it.show()
            }
        }
        binding.itemAddress.setEditAfterTextChanged {
            mIdentityRequest.address = it
        }
        binding.itemValidFrom.setSelectListener {
            // 时间年月日选择
            showDatePicker("证件起始时间", binding.itemValidFrom.content)
        }
        binding.itemValidTo.setSelectListener {
            // 时间年月日选择
            showDatePicker("证件到期时间", binding.itemValidTo.content)
        }
        binding.itemAuthWay.setSelectListener {
            SelectDialog(mAuthenticationItems) { binding.itemAuthWay.content = it }
                .show(supportFragmentManager)
        }
        // 手机号变更
        binding.itemMobile.setEditAfterTextChanged {
            mIdentityRequest.verifiedMobile = it
        }
        // 去认证
        binding.btnCertification.setOnClickListener {
            // Validation runs first; the label then decides between starting verification and
            // moving on to driver authentication.
            if (!checkInfoValid()) return@setOnClickListener
            if (binding.btnCertification.text == "去认证") {
                showLoading()
                // The reply arrives through identityUrl, and a non-null URL opens the verification
                // page.
                mViewModel.identity(mIdentityRequest)
            } else {
                // The typed ID number must match the identity held in mDriverInfoRequest; on a
                // mismatch nothing is launched.
                if (binding.itemIdCardNumber.content != mDriverInfoRequest.identity?.idCard) {
                    showShortToast("驾驶证号码与身份证号码不一致，请核实后上传")
                    return@setOnClickListener
                }
                // 跳转司机认证
                mDriverInfoRequest.identity = mIdentityRequest
                // True when any identity field differs from the loaded baseline, or when there was
                // no baseline at all.
                mDriverInfoRequest.idCardMark = mIdentityRequest != mExistIdentity
                val intent = Intent(this, DriverAuthenticationActivity::class.java)
                intent.putExtra("key_driver_info_request", mDriverInfoRequest)
                intent.putExtra("key_identity_is_modify", checkInfoIsModify())
                mDriverLauncher.launch(intent)
            }
        }
    }

    /**
     * Loaded data counts as already uploaded, so both photo flags are set and the expiry flag is
     * cleared before the fields are bound. Identity status 1 sets "下一步" and hides the mobile and
     * auth-way rows, and if the DriverInfo status is also 0 the photos are reloaded with false and
     * every field is made non-editable. Statuses 2 and 3 set "去认证" and show those rows. Any other
     * status, including null, leaves the label and the row visibility unchanged.
     */
    fun updateView(identityAndDriverInfo: DriverInfo) {
        isUploadIdCardFront = true
        isUploadIdCardBack = true
        isExpireDate = false
        setButtonEnabled()
        val identity = identityAndDriverInfo.identity
        binding.itemDriverName.content = identity?.name.orEmpty()
        binding.itemIdCardNumber.content = identity?.idCard.orEmpty()
        // Any sex value other than 1, including null or 0, is shown as "女".
        binding.itemSex.content = if (identity?.sex == 1) "男" else "女"
        binding.itemAddress.content = identity?.address.orEmpty()
        binding.itemValidFrom.content = identity?.cardStartDate.orEmpty()
        // Only the end date goes through date2Zh; the start date is shown as stored.
        binding.itemValidTo.content = date2Zh(identity?.cardEndDate)
        binding.cpvIdentityFront.loadImage(identity?.idCardFrontUrl, true)
        binding.cpvIdentityBack.loadImage(identity?.idCardBackUrl, true)
        when (identity?.status) {
            1 -> {
                binding.btnCertification.text = "下一步"
                binding.itemMobile.setGone()
                binding.itemAuthWay.setGone()
                if (identityAndDriverInfo.status == 0) {
                    binding.cpvIdentityFront.loadImage(identity?.idCardFrontUrl, false)
                    binding.cpvIdentityBack.loadImage(identity?.idCardBackUrl, false)
                    binding.itemDriverName.editable = false
                    binding.itemIdCardNumber.editable = false
                    binding.itemSex.editable = false
                    binding.itemAddress.editable = false
                    binding.itemValidFrom.editable = false
                    binding.itemValidTo.editable = false
                }
            }
            2 -> {
                binding.btnCertification.text = "去认证"
                binding.itemMobile.setVisible()
                binding.itemAuthWay.setVisible()
            }
            3 -> {
                binding.btnCertification.text = "去认证"
                binding.itemMobile.setVisible()
                binding.itemAuthWay.setVisible()
            }
        }
    }

    private fun setButtonEnabled() {
        // For example, once the back photo is deleted this becomes false even with a valid front
        // photo and dates.
        binding.btnCertification.isEnabled =
            isUploadIdCardFront && isUploadIdCardBack && isExpireDate.not()
    }

    private fun launchAndCollect() {
        lifecycleScope.launch {
            mViewModel.identityUrl.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { identityUrl ->
                hideLoading()
                // A null URL only hides the loading indicator.
                if (identityUrl != null) {
                    // The result comes back in mLauncher, which either finishes the screen or
                    // reloads the data.
                    mLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(identityUrl)))
                }
            }
        }
        lifecycleScope.launch {
            mCommonViewModel.uploadImageResponse.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { result ->
                hideLoading()
                result.handleResult({
                    // On success the new URL is stored for the current side, and OCR then runs on
                    // that URL.
                    mPhotoUrl = result.data?.downloadUrl.orEmpty()
                    executeOcr()
                })
                // Handled once: a replay when the screen comes back would run OCR again.
                mCommonViewModel.uploadImageResponse.resetReplayCache()
            }
        }

        lifecycleScope.launch {
            mViewModel.idCardInfo.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { idCardInfo ->
                hideLoading()
                // OCR识别成功
                if (idCardInfo != null) updateIdCardInfo(idCardInfo) else loadIdCardImage()
            }
        }
        lifecycleScope.launch {
            mViewModel.identityAndDriverInfo.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { result ->
                hideLoading()
                result.data?.let {
                    mDriverInfoRequest = it
                    // A response without an identity starts over from an empty bean.
                    mIdentityRequest = it.identity ?: UserIdentityBean()
                    // The mobile number already in the form is kept when the server supplies none.
                    if (mIdentityRequest.verifiedMobile.isNullOrEmpty()) {
                        mIdentityRequest.verifiedMobile = binding.itemMobile.content
                    }
                    mExistIdentity = it.identity?.copy()
                    updateView(it)
                }
            }
        }
    }

    /**
     * Marks the current side uploaded and shows its photo first, then copies that side's OCR
     * fields into mIdentityRequest, the mIdCardInfo snapshot and the form.
     */
    fun updateIdCardInfo(idCardInfo: IdCardInfo) {
        loadIdCardImage()
        if (mPhotoType == "type_id_card_front") {
            // 正面
            mIdentityRequest.address = idCardInfo.address.orEmpty()
            mIdentityRequest.idCard = idCardInfo.number.orEmpty()
            mIdentityRequest.name = idCardInfo.name.orEmpty()
            mIdentityRequest.sex = when (idCardInfo.sex) {
                // Null maps to 0, "男" to 1 and any other text to 2, while the form shows the raw
                // OCR text.
                null -> 0
                "男" -> 1
                else -> 2
            }
            if (mIdCardInfo == null) mIdCardInfo = IdCardInfo()
            mIdCardInfo?.apply {
                address = idCardInfo.address
                number = idCardInfo.number
                name = idCardInfo.name
                sex = idCardInfo.sex
            }
            binding.itemDriverName.content = idCardInfo.name.orEmpty()
            binding.itemIdCardNumber.content = idCardInfo.number.orEmpty()
            binding.itemSex.content = idCardInfo.sex.orEmpty()
            binding.itemAddress.content = idCardInfo.address.orEmpty()
        } else {
            // 反面
            mIdentityRequest.cardEndDate = zh2Date(idCardInfo.valid_to)
            checkDate(idCardInfo.valid_to.orEmpty())
            mIdentityRequest.cardStartDate = idCardInfo.valid_from.orEmpty()
            mIdentityRequest.issuingAuthority = idCardInfo.issue
            if (mIdCardInfo == null) mIdCardInfo = IdCardInfo()
            mIdCardInfo?.apply {
                valid_to = idCardInfo.valid_to
                valid_from = idCardInfo.valid_from
                issue = idCardInfo.issue
            }
            binding.itemValidFrom.content = idCardInfo.valid_from.orEmpty()
            binding.itemValidTo.content = idCardInfo.valid_to.orEmpty()
        }
    }

    /**
     * Applies mPhotoUrl to whichever side mPhotoType names and then recomputes the button state.
     */
    fun loadIdCardImage() {
        if (mPhotoType == "type_id_card_front") {
            isUploadIdCardFront = true
            mIdentityRequest.idCardFrontUrl = mPhotoUrl
            binding.cpvIdentityFront.loadImage(mPhotoUrl, true)
        } else {
            isUploadIdCardBack = true
            mIdentityRequest.idCardBackUrl = mPhotoUrl
            binding.cpvIdentityBack.loadImage(mPhotoUrl, true)
        }
        setButtonEnabled()
    }

    private fun loadData() {
        showLoading()
        // The result arrives through identityAndDriverInfo and is applied by updateView.
        mViewModel.getIdentityAndDriverInfo_2()
    }

    private fun uploadFile(fileUri: Uri) {
        showLoading()
        // The uploaded URL comes back through uploadImageResponse, which then starts OCR.
        mCommonViewModel.uploadImageFile(fileUri)
    }

    fun executeOcr() {
        showLoading()
        mViewModel.idCardOcr(
            OcrRequestBody(
                side = if (mPhotoType == "type_id_card_front") "front" else "back",
                url = mPhotoUrl
            )
        )
    }

    /**
     * On RESULT_OK with data, the updated DriverInfo is taken back and this screen stays open; on
     * RESULT_OK without data, it reports RESULT_OK to its own caller and closes. Any other result
     * is ignored.
     */
    private val mDriverLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { data ->
                mDriverInfoRequest =
                    data.getSerializableExtra("key_driver_info_request") as DriverInfo
            } ?: run {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The result code is not checked, so any return from the verification page either closes this
     * screen or reloads it.
     */
    val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) {
        if (isOnlyIdentityAuth) {
            finish()
        } else {
            loadData()
        }
    }

    /**
     * The picker's range runs from 1930 to 2099. Its initial date is the field's current date, or
     * today when the field is empty. Only the two known names write a field, and names other than
     * these are ignored.
     */
    private fun showDatePicker(name: String, startTime: String? = null) {
        val datePicker =
            CustomDatePicker(this, "选择日期", { time: String ->
                val mTime =
                    time.split(Regex(" ")).toTypedArray()[0]
                if (name == "证件起始时间") {
                    binding.itemValidFrom.content = mTime
                    mIdentityRequest.cardStartDate = mTime
                } else if (name == "证件到期时间") {
                    binding.itemValidTo.content = mTime
                    mIdentityRequest.cardEndDate = mTime
                    // Only the end date is checked for expiry.
                    checkDate(mTime)
                }
            }, "1930-01-01 00:00", "2099-01-01 00:00")
        datePicker.showSpecificTime(false)
        //允许循环滚动
        datePicker.setCanLoop(false)
        datePicker.setDayCanLoop(true)
        datePicker.setMonthCanLoop(true)
        if (startTime.isNullOrEmpty()) {
            // TimeUtils' default pattern starts with the date, so the first 10 characters give
            // today as yyyy-MM-dd.
            datePicker.show(TimeUtils.millis2String(System.currentTimeMillis()).substring(0, 10))
        } else {
            datePicker.show("$startTime 00:00")
        }
    }

    private fun checkDate(date: String) {
        // 长期 (no end date) is not expired. Empty skips the check, so isExpireDate keeps its
        // previous value.
        if (date.isEmpty())
            return
        // A past date sets the flag, shows a toast and disables the button, while a later valid
        // date clears it again.
        isExpireDate = date != "长期" && beforeNowDate(date)
        if (isExpireDate)
            showShortToast("身份证已过期，不能添加，请上传最新的证件")
        setButtonEnabled()
    }


    /**
     * Checks the form fields (not the request bean) in a fixed order, and the first failure shows
     * its toast and returns false. The mobile number is checked even when its row is hidden.
     */
    private fun checkInfoValid(): Boolean {
        if (binding.itemDriverName.content.isEmpty()) {
            showShortToast("司机姓名不能为空")
            return false
        }
        if (!RegexUtils.isIDCard18(binding.itemIdCardNumber.content)) {
            showShortToast("身份证号码不正确，请重新输入")
            return false
        }
        if (binding.itemSex.content.isEmpty()) {
            showShortToast("请选择性别")
            return false
        }
        if (binding.itemAddress.content.isEmpty()) {
            showShortToast("家庭住址不能为空")
            return false
        }
        if (binding.itemValidFrom.content.isEmpty()) {
            showShortToast("请选择证件起始时间")
            return false
        } else {
            if (!datePatternMatches(binding.itemValidFrom.content)) {
                showShortToast("证件起始时间格式不正确，请重新选择")
                return false
            }
        }
        if (binding.itemMobile.content.isEmpty()) {
            showShortToast("请输入手机号")
            return false
        }
        if (!RegexUtils.isMobileSimple(binding.itemMobile.content)) {
            showShortToast("手机号格式不正确，请输入正确的手机号")
            return false
        }
        if (binding.itemValidTo.content.isEmpty()) {
            showShortToast("请选择证件到期时间")
            return false
        } else {
            if (!datePatternMatches(binding.itemValidTo.content)) {
                showShortToast("证件到期时间格式不正确，请重新选择")
                return false
            }
        }
        return if (binding.btnCertification.text == "去认证" && binding.itemAuthWay.content.isEmpty()) {
            showShortToast("请选择认证方式")
            false
        } else true
    }

    /**     * 判断信息是否有修改过     */
    private fun checkInfoIsModify(): Boolean {
        // With no OCR run on this screen, the form counts as unmodified.
        mIdCardInfo ?: return false
        // Any of the six form values differing from the OCR snapshot, for example a sex edited
        // after OCR, makes this true.
        if ((binding.itemDriverName.content != mIdCardInfo?.name).or(binding.itemIdCardNumber.content != mIdCardInfo?.number).or(
                binding.itemSex.content != mIdCardInfo?.sex
            ).or(binding.itemAddress.content != mIdCardInfo?.address).or(
                binding.itemValidFrom.content != mIdCardInfo?.valid_from
            ).or(binding.itemValidTo.content != mIdCardInfo?.valid_to)
        ) return true
        return false
    }

}
