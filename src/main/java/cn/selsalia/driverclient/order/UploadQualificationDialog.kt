/*
 * Collects a driver's qualification certificate (photo, number and expiry date) and submits it. A
 * picked photo is uploaded through CommonViewModel, and the returned URL is sent to OCR through
 * AuthenticationViewModel. The OCR result fills the number and date fields and runs the expiry
 * check. On OK, checkData validates the shared fields, and the number is compared with the
 * identity card number loaded at start. A mismatch asks for confirmation before commitData posts
 * through WayBillViewModel. The isExpireDate flag is written only by checkDate and read only by
 * checkData, so the last date checked decides whether submission is blocked.
 */
package cn.selsalia.driverclient.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogUploadQualificationBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.mine.beforeNowDate
import cn.selsalia.driverclient.mine.datePatternMatches
import cn.selsalia.driverclient.order.bean.UploadQualificationBody
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia

/**
 * 上传从业资格证弹窗
 */
class UploadQualificationDialog(val okClickListener: () -> Unit) : BaseDialog<DialogUploadQualificationBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this({})

    /**
     * Each view model is obtained with viewModels() and no owner, so it is scoped to this dialog.
     */
    private val mCommonViewModel by viewModels<CommonViewModel>()
    private val mAuthViewModel by viewModels<AuthenticationViewModel>()
    private val mWaybillViewModel by viewModels<WayBillViewModel>()

    /**
     * Stays null until identityAndDriverInfo delivers data; while null, the comparison on OK
     * always counts as a mismatch, because checkData has already ensured the code is non-empty.
     */
    var mDriverIdentityInfo: DriverInfo? = null
    private var mQualificationCode: String? = null
    var mExpireDate: String? = null
    private var isExpireDate = false
    /**
     * Lazy because requireActivity() only works once the dialog is attached.
     */
    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(requireActivity())
    }

    /**
     * An empty string means no photo; the close button resets it to empty, and checkData rejects
     * an empty value.
     */
    var mQualificationUrl = ""
    /**
     * Listeners are attached before the identity request starts, and the observers are registered
     * right after it. They collect only while the dialog is at least STARTED.
     */
    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setViewListener()
        loadData()
        observeData()
    }

    private fun loadData() {
        mAuthViewModel.getIdentityAndDriverInfo_2()
    }

    private fun setViewListener() = with(binding) {
        ivWaybillDetailCamera.setOnClickListener {
            // The picked media list goes to uploadImageFile, which starts the upload chain that
            // ends in OCR.
            mPictureHelper.getPicture2(1) {
                this@UploadQualificationDialog.uploadImageFile(it)
            }
        }
        // Clears only the photo; the entered number, the date and isExpireDate keep their values.
        ivWaybillDetailPictureClose.setOnClickListener {
            mQualificationUrl = ""
            tvWaybillDetailUpload.setVisible()
            ivWaybillDetailCamera.setVisible()
            ivWaybillDetailPictureClose.setGone()
            sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        }
        etQualification.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires for every edit, including the setText done by updateQualificationView, so
                // OCR-filled numbers reach the field as well.
                mQualificationCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        tvExpireDate.setOnClickListener {
            showDatePicker("证件到期时间") { time ->
                tvExpireDate.text = time
                mExpireDate = time
                // Re-evaluates isExpireDate for the manually picked date, overriding any result
                // from OCR.
                checkDate(time, "从业资格证")
            }
        }
        tvOk.setOnClickListener {
            if (checkData()) {
                // Compares the identity card number with the entered qualification number; any
                // difference shows a confirmation whose positive button calls commitData.
                if (mDriverIdentityInfo?.identity?.idCard != mQualificationCode) {
                    JsCommonDialog.Builder().setTitle("提示")
                        .setContent("检测到从业资格证与身份证信息或者驾驶证信息存在信息不一致的风险，是否继续").showNegativeButton(true)
                        .setNegativeTextColor(R.color.ui_666666)
                        .setPositiveButtonText("继续").setPositiveCallback {
                            commitData()
                        }.show(requireActivity().supportFragmentManager, this@UploadQualificationDialog)
                } else {
                    commitData()
                }
            }
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun commitData() {
        // The locals shadow the fields of the same names and only read their current values.
        val mQualificationUrl = mQualificationUrl
        val mQualificationCode = mQualificationCode
        val mExpireDate = mExpireDate
        val uploadQualificationBody = UploadQualificationBody(
            qualificationLicense = mQualificationCode,
            qualificationLicenseUrl = mQualificationUrl,
            qualificationLicenseDateEnd = mExpireDate
        )
        mWaybillViewModel.uploadQualificationInfo(uploadQualificationBody)
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The expiry check
     * relies on isExpireDate from the most recent checkDate call rather than recomputing it.
     */
    private fun checkData(): Boolean {
        if (mQualificationUrl.isEmpty()) {
            showShortToast("请上传从业资格证")
            return false
        }
        if (mQualificationCode.isNullOrEmpty()) {
            showShortToast("请填写从业资格证号")
            return false
        }
        if (mExpireDate.isNullOrEmpty()) {
            showShortToast("请填写从业资格证到期时间")
            return false
        }
        if (!datePatternMatches(mExpireDate)) {
            showShortToast("从业资格证到期时间格式不正确，请重新选择")
            return false
        }
        if (isExpireDate) {
            showShortToast("从业资格证已到期，请上传新的从业资格证")
            return false
        }
        return true
    }

    private fun observeData() {
        // Only the first uploaded item is used; a null downloadUrl becomes "", which OCR still
        // receives and checkData later rejects.
        mCommonViewModel.uploadImageListResponse.launchAndCollectIn(this, Lifecycle.State.STARTED) { response ->
            hideLoading()
            mQualificationUrl = response[0].downloadUrl ?: ""
            executeOcr(mQualificationUrl)
        }
        // After OCR fills the view, checkDate runs; a missing expireDate passes "", which leaves
        // isExpireDate unchanged.
        mAuthViewModel.qualificationInfo.launchAndCollectIn(this, Lifecycle.State.STARTED) { response ->
            hideLoading()
            response.handleResult({
                val mQualificationInfo = response.data
                updateQualificationView(mQualificationInfo)
                checkDate(mQualificationInfo?.expireDate ?: "", "从业资格证")
            })
        }
        // On success, the dialog dismisses itself and shows a notice on the activity's fragment
        // manager so that the notice outlives this dialog. okClickListener runs from that notice's
        // button.
        mWaybillViewModel.uploadQualificationResponse.launchAndCollectIn(this, Lifecycle.State.STARTED) { response ->
            hideLoading()
            response.handleResult({
                dismiss()
                CommonDialog("提示", "上传成功，请尽快联系客服审核", true, "知道了", null, {
                    okClickListener.invoke()
                }).show(requireActivity().supportFragmentManager)
            })
        }
        mAuthViewModel.identityAndDriverInfo.launchAndCollectIn(this, Lifecycle.State.STARTED) { response ->
            hideLoading()
            response.handleResult({
                val driverInfo = response.data
                // A null payload keeps any previously stored identity info.
                if (driverInfo != null) {
                    mDriverIdentityInfo = driverInfo
                }
            })
        }
    }

    /**
     * A missing expireDate is stored as "", so checkData then asks for a date. The image is loaded
     * from mQualificationUrl (the uploaded photo), not from the OCR data.
     */
    fun updateQualificationView(mQualificationInfo: QualificationInfo?) {
        binding.etQualification.setText(mQualificationInfo?.certificate_number ?: "")
        mExpireDate = mQualificationInfo?.expireDate ?: ""
        binding.tvExpireDate.text = mExpireDate
        Glide.with(requireContext()).load(mQualificationUrl).into(binding.sivWaybillPicture)
        binding.apply {
            tvWaybillDetailUpload.setGone()
            ivWaybillDetailCamera.setGone()
            ivWaybillDetailPictureClose.setVisible()
        }
    }

    /**
     * Only filePath is filled; the first constructor argument is passed empty.
     */
    fun executeOcr(photoUrl: String) {
        //调用OCR
        val mOcrRequestBody = OcrRequestBody(
            "",
            filePath = photoUrl
        )
        mAuthViewModel.qualificationOcr(mOcrRequestBody)
    }

    /**
     * The loading view shown here is hidden by the upload observer. Each item contributes its
     * realPath, in pick order.
     */
    private fun uploadImageFile(list: List<LocalMedia>) {
        showLoading()
        val pathList = arrayListOf<String>()
        list.forEach {
            pathList.add(it.realPath)
        }
        mCommonViewModel.uploadImageFile(pathList)
    }


    /**
     * Empty input returns without touching the flag. A non-empty date earlier than now sets the
     * flag and shows the prefixed warning, while a later date clears it.
     */
    fun checkDate(time: String, prefix: String) {
        if (time.isNotEmpty()) {
            // "长期" counts as not expired; for an empty date the flag keeps its previous value.
            isExpireDate = time != "长期" && beforeNowDate(time)

            if (isExpireDate) {
                showShortToast("$prefix" + "已过期，不能添加，请上传最新的证件")
            }
        }
    }

    private fun showDatePicker(name: String, block: (String) -> Unit) {

        val picker = CustomDatePicker(requireActivity(), "选择日期", {
            // The picker's result has a date and a time separated by a space; only the part before
            // the first space is passed on, so stored dates carry no time.
            block.invoke(it.split(" ".toRegex()).toTypedArray()[0])
        }, "1930-01-01 00:00", "2099-01-01 00:00")
        picker.showSpecificTime(false)
        picker.setCanLoop(false)
        picker.setDayCanLoop(true)
        picker.setMonthCanLoop(true)
        // The first ten characters of the default "yyyy-MM-dd HH:mm:ss" format are the date, so
        // the picker opens on today.
        val now = TimeUtils.millis2String(System.currentTimeMillis())
        val dateStr = now.substring(0, 10)
        picker.show(dateStr)
    }

    /**
     * The overlay is toggled by visibility only; every observer calls hideLoading on each
     * emission, even where no showLoading preceded it.
     */
    fun showLoading() {
        binding.loadingView.setVisible()
    }

    fun hideLoading() {
        binding.loadingView.setGone()
    }
}
