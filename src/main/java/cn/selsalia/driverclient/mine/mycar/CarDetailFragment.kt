/*
 * Shows one truck's licence photos and, when editing or adding, runs each new photo through
 * capture, upload, OCR and a plate-existence check before the confirm page. The truck being
 * edited, its original copy, the OCR results and any driver request live on MyCarActivity, so the
 * confirm page works on what this page fills and onDestroy resets them. Every result comes back
 * through a view-model flow collected in launchAndCollect. mPhotoType, set when the camera is
 * clicked, decides which slot an upload or OCR result belongs to. When the activity holds a driver
 * request, the page edits that request's truck and returns the request to the activity's caller.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.getDictValue
import cn.selsalia.driverclient.databinding.FragmentCarDetailBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.RoadTransportLicenseInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkExistInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.tencent.mmkv.MMKV

private const val TYPE_DRIVING_LICENSE_FIRST = "type_driving_license_first"
private const val TYPE_DRIVING_LICENSE_SECOND = "type_driving_license_second"
private const val TYPE_DRIVING_LICENSE_CHECK = "type_driving_license_check"
private const val TYPE_ROAD_TRANSPORT = "type_road_transport"

class CarDetailFragment : BaseFragment<FragmentCarDetailBinding>() {
    /**
     * Read from key_is_edit. It is passed to every photo view's loadImage in updateDetailView and
     * picks the Next button's text there.
     */
    private var isEditable: Boolean = false
    private val mViewModel: MyCarViewModel by viewModels()
    private val mWaybillViewModel: WayBillViewModel by viewModels()
    private val mAuthenticationViewModel: AuthenticationViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    /**
     * Lazy so requireActivity runs on the first camera click, when the fragment is attached,
     * rather than at construction.
     */
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(requireActivity()) }
    /**
     * Dictionary lists from CommonViewModel: trunk types map the OCR vehicle type through
     * getDictValue, and energy types map the OCR energy label in getEnergyType.
     */
    private val trunkTypeList by lazy { mCommonViewModel.trunkTypeList }
    private val energyTypeList by lazy { mCommonViewModel.energyTypeList }

    /**
     * Only the two driving licence flags feed setButtonEnabled. Each turns true when its side's
     * photo is loaded and false when it is deleted.
     */
    private var isUploadDrivingFirst: Boolean = false
    private var isUploadDrivingSecond: Boolean = false
    private var isUploadRoadTransport: Boolean = false

    /**
     * Assigned first in initView. The success and error action classes reach the activity through
     * it, so they must run only after initView.
     */
    internal lateinit var mActivity: MyCarActivity
    private var mTrunkExistInfo: TrunkExistInfo? = null
    /**
     * page_type_detail loads or takes a truck in initView, and page_type_add together with
     * isEditable gives the add title. The value is forwarded to the confirm page.
     */
    private var mPageType = "page_type_detail"
    /**
     * Holds one slot per photo in flight. The upload, OCR and image-loading steps all read this
     * field, so a second capture started before the first one's OCR returns sends the first result
     * to the second slot.
     */
    private var mPhotoType = "type_driving_license_first"
    /**
     * Bundle.getBoolean yields false for a missing key, so the default true holds only when the
     * fragment has no arguments at all. The same goes for isEditable's false default.
     */
    private var isOnlyAddCar = true
    /**
     * Download URL of the last uploaded photo. The load*Image methods write it into the truck, and
     * each delete listener clears it.
     */
    private var mPhotoUrl = ""

    companion object {
        /**
         * Argument key read in initView and forwarded to the confirm page when the existence check
         * navigates there.
         */
        const val IS_ONLY_ADD_CAR = "is_only_add_car"
    }

    /**
     * mActivity must be set before anything else, because the title, the submit button and the
     * detail branch all read its driverInfoRequest.
     */
    override fun initView() {
        mActivity = requireActivity() as MyCarActivity
        mPageType = arguments?.getString("key_page_type") ?: "page_type_detail"
        isEditable = arguments?.getBoolean("key_is_edit") ?: false
        isOnlyAddCar = arguments?.getBoolean(IS_ONLY_ADD_CAR) ?: true
        setListeners()
        setResultListener()
        launchAndCollect()
        // Worked cases: an editable add page, or any page with a driver request, gets the add
        // title. Otherwise isEditable picks the edit title over the detail title.
        binding.titleViewCarDetail.setTitleName(
            if (mPageType == "page_type_add" && isEditable) "新增车辆"
            else mActivity.driverInfoRequest?.let { "新增车辆" } ?: if (isEditable) "编辑车辆" else "车辆详情"
        )
        binding.btnDriverSubmit.visibility = if (mActivity.driverInfoRequest != null) View.VISIBLE else View.GONE
        if (mPageType == "page_type_detail") {
            if (mActivity.driverInfoRequest != null) {
                // If the request has no truck, run is skipped and nothing is loaded, leaving the
                // page on the activity's current trunkDetailInfo. Otherwise all three upload flags
                // start true so Next is enabled for the already-filled truck, and the truck
                // becomes the shared trunkDetailInfo with a copy kept as the original.
                mActivity.driverInfoRequest?.trunk?.run {
                    isUploadDrivingFirst = true
                    isUploadDrivingSecond = true
                    isUploadRoadTransport = true
                    setButtonEnabled()
                    mActivity.trunkDetailInfo = this
                    mActivity.originTrunkDetailInfo = copy()
                    updateDetailView(this)
                }
            } else loadDetailData()
        }
        // On every page type the request's truck is pointed at the shared trunkDetailInfo and
        // marked existTrunkInfo, so edits made here land in the request that the back button
        // returns.
        mActivity.driverInfoRequest?.run {
            existTrunkInfo = true
            trunk = mActivity.trunkDetailInfo
        }
    }

    /**
     * Resets the shared truck and trailer state on the activity so the next page opened there does
     * not start from this page's truck.
     */
    override fun onDestroy() {
        super.onDestroy()
        mActivity.trunkDetailInfo = TrunkDetailInfo()
        mActivity.originTrunkDetailInfo = null
        mActivity.trailerDetailInfo = TrailerDetailInfo()
        mActivity.originTrailerDetailInfo = null
    }

    private fun setListeners() {
        // run on the request yields Unit from finish(), which is non-null, so navigateUp runs only
        // when there is no driver request.
        binding.titleViewCarDetail.setTitleBackListener {
            mActivity.driverInfoRequest?.run {
                mActivity.run {
                    setResult(Activity.RESULT_OK, intent.putExtra("key_driver_info_request", driverInfoRequest))
                    finish()
                }
            } ?: findNavController().navigateUp()
        }
        // existTrunkInfo is cleared before sending. A request with an id is updated and one
        // without is added; the outcomes arrive on updateDriverResult and addDriverResult.
        binding.btnDriverSubmit.setOnClickListener {
            mActivity.driverInfoRequest?.run {
                existTrunkInfo = false
                if (id != null) {
                    mAuthenticationViewModel.updateDriver(this)
                } else {
                    mAuthenticationViewModel.addDiver(this)
                }
            }
        }
        binding.btnCarDetailNext.setOnClickListener {
            // mTrunkExistInfo is set only by the isOnlyAddCar branch of the existence collector,
            // so this block can trigger only after such a check reported an existing plate.
            if (mTrunkExistInfo != null && mTrunkExistInfo!!.exist) {
                showShortToast("车辆已存在，无需添加，可直接使用")
                return@setOnClickListener
            }
            // This bundle carries key_is_edit, while the navigation from the existence collector
            // carries IS_ONLY_ADD_CAR instead.
            findNavController().navigate(
                R.id.action_carDetailFragment_to_confirmInfoFragment,
                bundleOf("key_page_type" to mPageType, "key_is_edit" to isEditable)
            )
        }
        binding.cpvDrivingLicenseFirst.setClickCameraListener {
            // mPhotoType is set before getPicture because the picked Uri goes straight to
            // uploadFile, and every later result is routed by this value.
            mPhotoType = "type_driving_license_first"
            mPictureHelper.getPicture(R.drawable.ic_driving_license_first_rect) { uploadFile(it) }
        }
        // Deleting a side clears its OCR info, flag, mPhotoUrl and photo field, which disables
        // Next. Truck fields already copied from that side's OCR stay as they are.
        binding.cpvDrivingLicenseFirst.setDeleteImageListener {
            mActivity.drivingLicenseFrontInfo = null
            isUploadDrivingFirst = false
            mPhotoUrl = ""
            mActivity.trunkDetailInfo.licensePhotoFront = null
            setButtonEnabled()
        }
        binding.cpvDrivingLicenseSecond.setClickCameraListener {
            mPhotoType = "type_driving_license_second"
            mPictureHelper.getPicture(R.drawable.ic_driving_license_second_rect) { uploadFile(it) }
        }
        binding.cpvDrivingLicenseSecond.setDeleteImageListener {
            mActivity.drivingLicenseBackInfo = null
            isUploadDrivingSecond = false
            mPhotoUrl = ""
            mActivity.trunkDetailInfo.licensePhotoBack = null
            setButtonEnabled()
        }
        binding.cpvDrivingLicenseCheck.setClickCameraListener {
            mPhotoType = "type_driving_license_check"
            mPictureHelper.getPicture(R.drawable.shape_card_rect) { uploadFile(it) }
        }
        // This slot has no upload flag, so deleting it does not change the Next button.
        binding.cpvDrivingLicenseCheck.setDeleteImageListener {
            mPhotoUrl = ""
            mActivity.trunkDetailInfo.licensePhotoYear = null
        }
        binding.cpvRoadTransportLicense.setClickCameraListener {
            mPhotoType = "type_road_transport"
            mPictureHelper.getPicture(R.drawable.shape_card_rect) { uploadFile(it) }
        }
        // Also clears the three truck fields that updateRoadTransportLicenseInfo fills from the
        // OCR result.
        binding.cpvRoadTransportLicense.setDeleteImageListener {
            mActivity.roadLicenseOcrInfo = null
            isUploadRoadTransport = false
            mPhotoUrl = ""
            setButtonEnabled()
            mActivity.trunkDetailInfo.run {
                manageLicenseNumber = null
                transLicenseFront = null
                transLicenseNumber = null
            }
        }
        binding.ivStatusClose.setOnClickListener {
            binding.llDriverAuth.visibility = View.GONE
        }
    }

    /**
     * The driver id is the id of the UserInfo stored in MMKV under key_user_info, or -1 when none
     * is stored. The answer arrives on checkQualificationResponse.
     */
    private fun checkQualificationByNewCar() {
        mViewModel.checkQualification(carId = mTrunkExistInfo?.trunkId.toString(),
            driverId = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)?.id ?: -1)
    }

    /**
     * Internal so TrunkConfirmResultAction can call it. The positive button posts the finish
     * result under key_trunk_confirm_page_finish before running onKnown, which by default pops
     * this page.
     */
    internal fun showRemindUploadQualification(onKnown: () -> Unit = { findNavController().navigateUp() }) {
        JsCommonDialog.Builder().setTitle("提示").setContent(getString(R.string.remind_upload_qualification3))
            .showNegativeButton(false).setPositiveButtonText("知道了").setPositiveCallback {
                setFragmentResult(
                    "key_trunk_confirm_page_finish", bundleOf("key_page_is_finish" to true)
                )
                onKnown()
            }.show(requireActivity().supportFragmentManager, this)
    }

    private fun setResultListener() {
        // When the confirm page reports that it finished, the result is passed on to the previous
        // page under key_trunk_detail_page and this page pops itself, so the add flow closes in
        // one step.
        setFragmentResultListener("key_trunk_confirm_page_finish") { requestKey, result ->
            if (requestKey == "key_trunk_confirm_page_finish" && result.getBoolean("key_page_is_finish")) {
                setFragmentResult("key_trunk_detail_page", bundleOf("key_page_is_finish" to true))
                findNavController().navigateUp()
            }
        }
    }

    private fun loadDetailData() {
        // With arguments present but no key_trunk_id, getInt yields 0; -1 is used only when there
        // are no arguments. The loading shown here is hidden by the trunkDetailResult collector.
        val trunkId = arguments?.getInt("key_trunk_id") ?: -1
        mActivity.showLoading()
        mViewModel.getTrunkDetail(trunkId)
    }

    private fun showExistDialog() {
        // The message depends only on whether a driver request is present.
        CommonDialog(
            "车辆已存在", if (mActivity.driverInfoRequest != null) "车辆已存在，个人信息审核通过后关联车辆即可！"
            else "车辆已存在，不可重复添加"
        ).apply {
            setContext(this@CarDetailFragment.requireContext())
        }.show()
    }

    private fun showAssociateDialog(hasBelong: Boolean) {
        // The positive button runs associateTrunk, and hasBelong only changes the message.
        CommonDialog("车辆已存在", if (hasBelong) "车辆已存在，是否一键关联" else "车辆已存在，是否一键添加", false,
            "确定", "取消", { associateTrunk() }).apply {
            setContext(this@CarDetailFragment.requireContext())
        }.show()
    }

    private fun checkTrunkExist(number: String?, id: Int?) {
        // Both values may be null. The result arrives on the trunkExistInfo flow.
        mViewModel.checkTrunkExist(number, id)
    }

    private fun associateTrunk() {
        // Does nothing when no existence result has been kept. Otherwise the association result
        // arrives on associateTrunkResult.
        mTrunkExistInfo?.run {
            mActivity.showLoading()
            mViewModel.trunkAssociatedDriver(trunkId)
        }
    }

    /**
     * Chains of requests meet here. An upload result starts OCR for mPhotoType, and a front
     * licence OCR result starts the existence check. The existence result then fills the truck,
     * finishes the activity, opens a dialog or moves to the confirm page. Each collector is
     * registered with Lifecycle.State.STARTED and this fragment.
     */
    private fun launchAndCollect() {
        mViewModel.trunkDetailResult.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            mActivity.apply {
                // Each loaded detail sets requestReloadTrunkList on the activity and replaces both
                // the working truck and its original copy.
                requestReloadTrunkList = true
                // The confirm page shows and edits the truck held here.
                trunkDetailInfo = it
                originTrunkDetailInfo = it.copy()
                hideLoading()
            }
            updateDetailView(it)
        }
        mViewModel.trunkExistInfo.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            // With isOnlyAddCar, a new plate fills the truck from the licence front, and an
            // existing one is handed to the caller or to the associate dialog. Otherwise it only
            // gates navigation to the confirm page.
            when {
                isOnlyAddCar -> {
                    mActivity.apply {
                        mTrunkExistInfo = it.apply {
                            carNumber = mActivity.trunkDetailInfo.number
                        }
                        hideLoading()
                        // The belong flag and trunk id go out as extras under DriverListFragment's
                        // keys, next to the driver request.
                        if (it.exist) {
                            if (mActivity.driverInfoRequest != null) {
                                mActivity.setResult(
                                    Activity.RESULT_OK, this@CarDetailFragment.requireActivity().intent
                                        .putExtra("key_driver_info_request", driverInfoRequest)
                                        .putExtra(DriverListFragment.EXIST_BELONG, it.hasBelong)
                                        .putExtra(DriverListFragment.TRUNK_ASSOCIATED_ID, it.trunkId)
                                )
                                mActivity.finish()
                            } else {
                                showAssociateDialog(it.hasBelong)
                            }
                        } else {
                            // A plate not yet on the platform: the licence front fills the truck.
                            updateDrivingLicenseFrontInfo()
                        }
                    }
                }

                else -> {
                    // Only a new truck, one with no id, is checked further. An existing plate that
                    // already belongs shows the exist dialog and stops; any other case starts the
                    // qualification check. For example, id null, exist true and hasBelong false
                    // starts the check and still navigates, while a truck with an id navigates
                    // straight away.
                    mActivity.trunkDetailInfo.apply {
                        if (id == null) {
                            if (it.exist && it.hasBelong) {
                                showExistDialog()
                                return@launchAndCollectInFragment
                            } else checkQualificationByNewCar()
                        }
                    }
                    findNavController().navigate(
                        R.id.action_carDetailFragment_to_confirmInfoFragment,
                        bundleOf("key_page_type" to mPageType, IS_ONLY_ADD_CAR to isOnlyAddCar)
                    )
                }
            }
        }
        // Any emitted value closes this page and tells the previous one to finish as well.
        mViewModel.associateTrunkResult.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            setFragmentResult("key_trunk_detail_page", bundleOf("key_page_is_finish" to true))
            findNavController().navigateUp()
        }
        mCommonViewModel.uploadImageResponse.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            mActivity.hideLoading()
            // The action passed to handleResult keeps the download URL, or an empty string when
            // the response has none, and starts OCR for the slot in mPhotoType.
            it.handleResult({
                mPhotoUrl = it.data?.downloadUrl.orEmpty()
                executeOcr(mPhotoUrl)
            })
        }
        mAuthenticationViewModel.drivingLicenseInfo.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            mActivity.hideLoading()
            // A result with null data changes nothing on the page.
            it.handleResult({ it.data?.let { info -> updateDrivingLicenseInfo(info) } })
        }
        mAuthenticationViewModel.roadTransportLicenseInfo.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            mActivity.hideLoading()
            // The error action gets the same result, so it can inspect the message that came back.
            it.handleResult({ it.data?.let { info -> updateRoadTransportLicenseInfo(info) } },
                errorAction = RoadLicenseImageErrorAction(it, this@CarDetailFragment))
        }
        mAuthenticationViewModel.addDriverResult.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            // This page is the driver request's start page: the request's caller gets the result.
            it.handleResult({ showRemindUploadQualification(CreateCarSuccessAction(this@CarDetailFragment)) })
        }
        mAuthenticationViewModel.updateDriverResult.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            it.handleResult({
                // The finish result is posted before EditCarSuccessAction finishes the activity.
                setFragmentResult(
                    "key_trunk_confirm_page_finish", bundleOf("key_page_is_finish" to true)
                )
                EditCarSuccessAction(this@CarDetailFragment)()
            })
        }
        // Worked cases: true with a request that has an id shows the reminder, true with an
        // id-less request adds the driver, and true with no request does nothing. False adds the
        // driver when a request exists and shows the reminder otherwise. Only the true branch
        // marks existTrunkInfo.
        mViewModel.checkQualificationResponse.launchAndCollectInFragment(state = Lifecycle.State.STARTED, fragment = this) {
            if (it) {
                mActivity.driverInfoRequest?.run {
                    existTrunkInfo = true
                    if (id != null) {
                        showRemindUploadQualification()
                    } else {
                        mAuthenticationViewModel.addDiver(this)
                    }
                }
            } else {
                mActivity.driverInfoRequest?.run {
                    mAuthenticationViewModel.addDiver(this)
                } ?: showRemindUploadQualification()
            }
        }
    }

    private fun updateDetailView(info: TrunkDetailInfo) {
        // The banner is touched only when key_is_show_examine_state is true, and only for status
        // 0, 1 and 2. Any other status leaves its current visibility and text. Status 1 appends
        // failReason to the text.
        if (arguments?.getBoolean("key_is_show_examine_state") == true) {
            when (info.status) {
                0 -> {
                    binding.llDriverAuth.visibility = View.VISIBLE
                    binding.llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FFFBE8))
                    binding.tvDriverAuthState.setText("审核中，请耐心等待")
                    binding.tvDriverAuthState.setTextColor(getCompatColor(R.color.colorPrimary))
                }

                1 -> {
                    binding.llDriverAuth.visibility = View.VISIBLE
                    binding.llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FBE7E7))
                    binding.tvDriverAuthState.text = "审核驳回：${info.failReason}"
                    binding.tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_reject))
                }

                2 -> {
                    binding.llDriverAuth.visibility = View.VISIBLE
                    binding.llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_E8F5EB))
                    binding.tvDriverAuthState.text = "审核通过！"
                    binding.tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_success))
                }
            }
        }
        // Photos load every time with isEditable, whether or not the status banner was shown.
        binding.cpvDrivingLicenseFirst.loadImage(info.licensePhotoFront, isEditable)
        binding.cpvDrivingLicenseSecond.loadImage(info.licensePhotoBack, isEditable)
        binding.cpvDrivingLicenseCheck.loadImage(info.licensePhotoYear, isEditable)
        binding.cpvRoadTransportLicense.loadImage(info.transLicenseFront, isEditable)
        binding.btnCarDetailNext.text = if (isEditable) "下一步" else "下一页"
    }

    private fun updateDrivingLicenseFrontInfo() {
        // Called from the existence collector after a front OCR, while mPhotoType still names the
        // front side, so the front photo is loaded first. When no front OCR info is held, only the
        // photo is loaded.
        loadDrivingLicenseImage()
        mActivity.drivingLicenseFrontInfo?.run {
            mActivity.trunkDetailInfo.carCensusRegister = address
            mActivity.trunkDetailInfo.idNumber = vin
            mActivity.trunkDetailInfo.license = issuing_authority
            mActivity.trunkDetailInfo.licenseIssueDate = issue_date
            mActivity.trunkDetailInfo.name = name
            mActivity.trunkDetailInfo.number = number
            mActivity.trunkDetailInfo.registerDate = register_date
            mActivity.trunkDetailInfo.useCharacter = use_character
            // The truck stores the dictionary value matched in trunkTypeList, not the OCR text
            // itself.
            mActivity.trunkDetailInfo.type = getDictValue(vehicle_type.orEmpty(), trunkTypeList)
        }
    }

    private fun setButtonEnabled() {
        // Both driving licence sides must be loaded. The road transport and check photos never
        // affect this.
        binding.btnCarDetailNext.isEnabled = isUploadDrivingFirst && isUploadDrivingSecond
    }

    private fun executeOcr(photoUrl: String) {
        // side starts empty and stays empty for the road transport request. Any other type, such
        // as the check photo, makes no OCR request, so its upload ends with the URL held only in
        // mPhotoUrl.
        OcrRequestBody(side = "", url = photoUrl).apply {
            when (mPhotoType) {
                "type_driving_license_first", "type_driving_license_second" -> {
                    return_issuing_authority = true
                    return_text_location = true
                    side = if (mPhotoType == "type_driving_license_first") "front" else "back"
                    mAuthenticationViewModel.vehicleLicenseOcr(this)
                }

                "type_road_transport" -> {
                    mAuthenticationViewModel.transportLicenseOcr(this)
                }
            }
        }
    }

    private fun uploadFile(fileUri: Uri) {
        // The loading shown here is hidden by the upload collector, and again by whichever OCR
        // collector answers.
        mActivity.showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    private fun updateDrivingLicenseInfo(info: DrivingLicenseInfo) {
        when (mPhotoType) {
            "type_driving_license_first" -> {
                mActivity.drivingLicenseFrontInfo = info
                checkTrunkExist(info.number, mActivity.trunkDetailInfo.id)
            }

            "type_driving_license_second" -> {
                loadDrivingLicenseImage()
                // getEnergyType turns the OCR label into its dictionary value, or an empty string
                // when no label matches. The same value goes into the stored back info and the
                // truck.
                getEnergyType(info.energy_type).run {
                    mActivity.drivingLicenseBackInfo = info
                    mActivity.drivingLicenseBackInfo?.energyType = this
                    mActivity.trunkDetailInfo.energyType = this
                }
                mActivity.trunkDetailInfo.run {
                    licenseExpiresDate = info.expireDate
                    curbWeight = info.curbWeight
                    grosssMass = info.grosssMass
                    nuclearLoadMass = info.nuclearLoadMass
                    tractionMass = info.tractionMass
                }
            }
        }
    }

    private fun loadDrivingLicenseImage() {
        // Any other mPhotoType leaves both sides untouched. The photo view, flag and truck field
        // all take mPhotoUrl, so it must still hold this side's URL.
        when (mPhotoType) {
            "type_driving_license_first" -> {
                isUploadDrivingFirst = true
                binding.cpvDrivingLicenseFirst.loadImage(mPhotoUrl, true)
                setButtonEnabled()
                mActivity.trunkDetailInfo.licensePhotoFront = mPhotoUrl
            }

            "type_driving_license_second" -> {
                isUploadDrivingSecond = true
                binding.cpvDrivingLicenseSecond.loadImage(mPhotoUrl, true)
                setButtonEnabled()
                mActivity.trunkDetailInfo.licensePhotoBack = mPhotoUrl
            }
        }
    }

    internal fun updateRoadTransportLicenseInfo(info: RoadTransportLicenseInfo) {
        // Internal so RoadLicenseImageErrorAction can call it with an empty info. The photo is
        // then kept, and the two number fields take that object's values.
        mActivity.roadLicenseOcrInfo = info
        loadRoadLicenseImage()
        mActivity.trunkDetailInfo.run {
            transLicenseNumber = info.license_number
            manageLicenseNumber = info.business_certificate
        }
    }

    private fun loadRoadLicenseImage() {
        isUploadRoadTransport = true
        // Reads mPhotoUrl, so it must run while that still holds the road transport upload.
        binding.cpvRoadTransportLicense.loadImage(mPhotoUrl, true)
        setButtonEnabled()
        mActivity.trunkDetailInfo.transLicenseFront = mPhotoUrl
    }

    private fun getEnergyType(energyType: String?): String {
        // The first entry whose label equals the OCR text wins. A null energyType or an unknown
        // label gives an empty string.
        energyTypeList.forEach {
            if (it.label == energyType) return it.value
        }
        return ""
    }
}
