/*
 * Builds, edits and checks a vehicle-confirmation form inside MyCarActivity. The activity's
 * trunkDetailInfo is the shared record that this form reads from and writes back into.
 * loadTrunkDetailData turns that record into ConfirmInfoItem rows for ConfirmInfoAdapter. Row
 * clicks open plate, date and dictionary pickers or another destination, and their callbacks
 * update both the row and the record. Submitting runs checkContent, then the qualification and
 * road-licence checks, then execute, which either moves to the trailer page or requests a standard
 * check whose observed result leads to submit. Fragment results named "key_..._page_finish" pass
 * the finished state back up the navigation stack.
 */
package cn.selsalia.driverclient.mine.mycar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.hutool.core.date.DateUtil
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.FragmentConfirmInfoBinding
import cn.selsalia.driverclient.mine.beforeDate
import cn.selsalia.driverclient.mine.beforeNowDate
import cn.selsalia.driverclient.mine.datePatternMatches
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.VehicleCheckBody
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CarInfoSelectDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.view.dialog.car_number.CarNumberDialog
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 确认车辆信息页面
 */
class ConfirmInfoFragment : BaseFragment<FragmentConfirmInfoBinding>(), OnItemChildClickListener {

    /**
     * Assigned first thing in initView. Every method that touches trunkDetailInfo, the OCR data or
     * the loading dialog reads it, and reading it before initView throws.
     */
    internal lateinit var mActivity: MyCarActivity

    /**
     * Selector type codes handed to showSelectDialog and on to CarInfoSelectCallback; this class
     * passes only TYPE_SELECT_ENERGY itself.
     */
    companion object {
        const val TYPE_SELECT_COLOR = 0 // 车牌颜色
        const val TYPE_SELECT_TRUNK_TYPE = 1 //车辆类型
        const val TYPE_SELECT_TRUNK_MODEL = 2 //车型
        const val TYPE_SELECT_ENERGY = 3 //能源类型
        const val TYPE_SELECT_LENGTH = 4 //车长

        /**
         * inputType given to the numeric mass rows.
         */
        const val INPUT_TYPE_NUMBER = 2

        /**
         * Row names act as keys. Click dispatch, validation and row lookups all match on these
         * exact strings, and checkContent also puts them in its toasts, so changing a label
         * changes which branch handles the row.
         */
        private const val ITEM_PLATE_NUMBER = "车牌号码"
        private const val ITEM_PLATE_COLOR = "车牌颜色"
        private const val ITEM_TRUNK_TYPE = "车辆类型"
        private const val ITEM_TRUNK_MODEL = "车型"
        private const val ITEM_LENGTH = "车长（米）"

        private const val ITEM_NUCLEAR_LOAD_MASS = "核定载质量"
        private const val ITEM_ID_NUMBER = "车辆识别代号"

        private const val ITEM_TRACTION_MASS = "准牵引总质量"
        private const val ITEM_CURB_WEIGHT = "整备质量"

        private const val ITEM_BELONG = "所有人"
        private const val ITEM_GROSS_MASS = "车辆总质量"
        private const val ITEM_REGISTER_DATE = "注册日期"
        private const val ITEM_ISSUE_DATE = "发证日期"
        private const val ITEM_EXPIRE_DATE = "证件到期时间"
        private const val ITEM_LICENSE = "发证机关"
        private const val ITEM_CENSUS_REGISTER = "车籍地"
        private const val ITEM_ENERGY_TYPE = "能源类型"
        private const val ITEM_USE_CHARACTER = "使用性质"
        private const val ITEM_TRANS_NUMBER = "道路运输证号"
        private const val ITEM_MANAGE_DATE = "道路运输经营许可证号"
    }

    /**
     * Both flags are always set together from gross mass >= 4500, in loadTrunkDetailData and in
     * updateTransportLicenseView.
     */
    private var mRequiredQualification = false // 是否需要上传资格证
    private var mTransportRequired = false // 是否需要道路运输证
    /**
     * Replaced by the "key_page_type" argument. "page_type_add" makes submit call createTrunk
     * instead of updateTrunk and shows the button with an expiry check.
     */
    private var mPageType: String = "page_type_add"
    /**
     * viewModels() scopes each of these view models to this fragment, not to the activity.
     */
    private val mViewModel by viewModels<MyCarViewModel>()
    private val mAuthViewModel by viewModels<AuthenticationViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()
    private val mWaybillViewModel by viewModels<WayBillViewModel>()
    /**
     * Filled from "key_is_edit". It decides whether rows are editable or selectable, whether
     * clicks do anything, and whether checkTrunkType asks the view model.
     */
    private var isEditable: Boolean = true
    /**
     * Internal so helpers in this package can use them; this class never reads or fills them.
     */
    internal val optionalTrunkModels: MutableList<DictInfo> = mutableListOf()
    internal val optionalTrunkColors: MutableList<DictInfo> = mutableListOf()
    internal val optionalTrunkLengths: MutableList<DictInfo> = mutableListOf()
    /**
     * Position of the last clicked row, set in onItemChildClick; stays -1 until the first click.
     */
    internal var mSelectPosition = -1

    // 车辆型号
    internal val trunkModelList by lazy { mCommonViewModel.trunkModelList }

    // 车牌颜色
    internal val trunkColorList by lazy { mCommonViewModel.trunkColorList }

    // 车辆类型
    private val trunkTypeList by lazy { mCommonViewModel.trunkTypeList }

    // 车长
    internal val trunkLengthList by lazy { mCommonViewModel.trunkLengthList }

    // 能源类型
    private val energyTypeList by lazy { mCommonViewModel.energyTypeList }

    // 列表adapter
    internal val mAdapter by lazy {
        // The adapter receives a ConfirmInfoItemUpdate bound to this fragment, and child-view
        // clicks in rows come back to onItemChildClick.
        ConfirmInfoAdapter(ConfirmInfoItemUpdate(this)).apply {
            setOnItemChildClickListener(this@ConfirmInfoFragment)
        }
    }

    /**
     * 根据车辆总质量更新道路运输证信息是否必填
     */
    internal fun updateTransportLicenseView() {
        // A null gross mass leaves the flags and rows as they are. For example, 4500 marks both
        // rows required and 4499 clears both.
        val grosssMass = mActivity.trunkDetailInfo.grosssMass
        if (grosssMass != null) {
            mTransportRequired = grosssMass >= 4500
            mRequiredQualification = grosssMass >= 4500
            // The last two rows are the road transport number and management licence number
            // appended at the end of loadTrunkDetailData, so this indexing depends on those rows
            // staying last.
            mAdapter.data[mAdapter.data.size - 1].isRequired = mTransportRequired
            mAdapter.notifyItemChanged(mAdapter.data.size - 1)
            mAdapter.data[mAdapter.data.size - 2].isRequired = mTransportRequired
            mAdapter.notifyItemChanged(mAdapter.data.size - 2)
        }
    }

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity.
        mActivity = requireActivity() as MyCarActivity
        mPageType = arguments?.getString("key_page_type") ?: "page_type_add"
        binding.titleViewCarConfirm.setTitleName("确认车辆信息")
        binding.rvConfirmInfo.adapter = mAdapter

        // The result listeners and collectors are set up before loadTrunkDetailData, whose final
        // checkTrunkType call may send a request to the view model.
        setViewListeners()
        setResultListener()
        launchAndCollect()
        loadTrunkDetailData()
    }

    private fun setViewListeners() {
        binding.titleViewCarConfirm.setTitleBackListener {
            findNavController().navigateUp()
        }
        binding.btnConfirmSubmit.doClick {
            // A failed check has already shown its own toast, so nothing else happens.
            if (!checkContent()) {
                return@doClick
            }
            checkQualificationByNewDriver()
        }
    }

    /**
     * 如果页面填写的车辆信息也有车主信息，
     * 车主信息需要检测资格证，才能进行下一步
     */
    private fun checkQualificationByNewDriver() {
        // `?: let` runs only when there is no driver request, and then the qualification step is
        // skipped entirely.
        mActivity.driverInfoRequest ?: let {
            checkRoadLicense()
            return
        }
        // Below 4500 no qualification is needed, so the road-licence check runs straight away.
        if (!mRequiredQualification) {
            //检测道路运输证
            checkRoadLicense()
            return
        }
        val uploadQualification = mActivity.driverInfoRequest?.qualificationLicenseUrl
        // A heavy vehicle with a driver request but no uploaded qualification URL stops here with
        // a reminder.
        if (uploadQualification.isNullOrEmpty()) {
            showShortToast(getString(R.string.remind_upload_qualification2))
            return
        }
        //检测道路运输证
        checkRoadLicense()
    }

    /**
     * 如果是点进已有的车主，则需要车辆填写完成后
     * 检测车主是否需要资格证
     */
    internal fun checkQualificationByNewCar() {
        // When a qualification is needed, the identity and driver info request decides the next
        // step through collectIdentityAndDriverInfo. Otherwise the page reports it is finished and
        // closes.
        if (mRequiredQualification) {
            mAuthViewModel.getIdentityAndDriverInfo_2()
        } else {
            // The listener on the previous screen uses this result to finish that screen as well.
            setFragmentResult(
                "key_trunk_confirm_page_finish",
                bundleOf("key_page_is_finish" to true)
            )
            findNavController().navigateUp()
        }
    }

    //提示上传资格证，确认后结束页面
    internal fun showRemindUploadQualification() {
        // A one-button dialog: acknowledging it reports finished and leaves the page.
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent(getString(R.string.remind_upload_qualification3))
            .showNegativeButton(false)
            .setPositiveButtonText("知道了")
            .setPositiveCallback {
                setFragmentResult(
                    "key_trunk_confirm_page_finish",
                    bundleOf("key_page_is_finish" to true)
                )
                findNavController().navigateUp()
            }
            .show(requireActivity().supportFragmentManager, this)
    }

    /**
     * 检测道路运输证
     */
    private fun checkRoadLicense() {
        val roadLicenseOcr = mActivity.roadLicenseOcrInfo
        // The plate comparison runs only when OCR found a plate number on the road licence.
        if (!roadLicenseOcr?.vehicle_number.isNullOrEmpty()) {
            // Uses substring matching. A null record plate becomes "", which any string contains,
            // so no dialog appears. An OCR plate that does not contain the record plate shows the
            // dialog, and confirming it still calls execute.
            if (!(roadLicenseOcr?.vehicle_number?.contains(
                    mActivity.trunkDetailInfo.number ?: ""
                ) ?: false)
            ) {
                JsCommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("车辆道路运输证与车牌号不一致，请确认后提交")
                    .showNegativeButton(true)
                    .setNegativeTextColor(R.color.ui_323233)
                    .setPositiveCallback {
                        execute()
                    }
                    .showOnFragment(this)
                return
            }

        }
        execute()
    }

    private fun execute() {
        // ocrAuto is stored on the record before either branch, so both the trailer page and the
        // saved data get it.
        mActivity.trunkDetailInfo.ocrAuto = isOcrAuto()
        val btnText = binding.btnConfirmSubmit.text
        // Branches on the text set in loadTrunkDetailData. Any other button text matches neither
        // branch, so nothing happens.
        when (btnText) {
            "下一步" -> {
                doNext()
            }

            "提交" -> {
                vehicleStandardCheck()
            }
        }
    }

    private fun doNext() {
        val info = mActivity.trunkDetailInfo
        // On a first review with trailers, the first trailer opens in detail mode with its id.
        // Every other case opens an empty trailer form.
        if (info.firstReview == 1) {
            val hasTrailer = !info.trailerGetRespVOList.isNullOrEmpty()
            val pageType = if (hasTrailer) "page_type_detail" else "page_type_add"
            val trailerId = if (hasTrailer) info.trailerGetRespVOList?.get(0)?.id else null
            navigateTrailerDetailPage(pageType, trailerId)
        } else {
            navigateTrailerDetailPage("page_type_add")
        }

    }

    /**
     * 提交车辆资料
     */
    internal fun submit() {
        // With a driver request, the trunk is attached to the driver and the driver is added (id
        // null) or updated. Without one, mPageType picks create or update for the trunk alone.
        mActivity.showLoading()
        mActivity.driverInfoRequest?.also { driver ->
            driver.existTrunkInfo = true
            driver.trunk = mActivity.trunkDetailInfo
            if (driver.id == null) {
                mAuthViewModel.addDiver(driver)
            } else {
                mAuthViewModel.updateDriver(driver)
            }
        } ?: let {
            if (mPageType == "page_type_add") {
                mViewModel.createTrunk(mActivity.trunkDetailInfo)
            } else {
                mViewModel.updateTrunk(mActivity.trunkDetailInfo)
            }
        }
    }

    private fun setResultListener() {
        // 挂车页面结束
        setFragmentResultListener("key_trailer_detail_page_finish") { requestKey, result ->
            if (requestKey == "key_trailer_detail_page_finish") {
                // Only a true flag from the trailer page passes the finish on and leaves this
                // page.
                val finish = result.getBoolean("key_page_is_finish", false)
                if (finish) {
                    setFragmentResult(
                        "key_trunk_confirm_page_finish",
                        bundleOf("key_page_is_finish" to true)
                    )
                    findNavController().navigateUp()
                }
            }
        }
        // 车辆类型
        setFragmentResultListener("key_trunk_type_page") { requestKey, result: Bundle ->
            if (requestKey == "key_trunk_type_page") {
                // The cast assumes the type list always returns a DictInfo under "key_dict_info".
                val info = result.getSerializable("key_dict_info") as DictInfo
                // Only the first row named as the trunk type is updated, because the labelled
                // return ends the listener there.
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.name == ITEM_TRUNK_TYPE) {
                        item.content = info.label
                        mActivity.trunkDetailInfo.type = info.value
                        mAdapter.notifyItemChanged(index)
                        // Runs again so the new type code is checked by the view model.
                        checkTrunkType(info.label)
                        return@setFragmentResultListener
                    }
                }
            }
        }
    }

    /**
     * 加载车辆资料
     */
    private fun loadTrunkDetailData() {
        // Defaults to editable when the argument is missing.
        isEditable = arguments?.getBoolean("key_is_edit") ?: true
        val info = mActivity.trunkDetailInfo
        // The stored type code is turned into its dictionary label for the row and for the
        // checkTrunkType call at the end.
        val trunkTypeName = getDictLabel(info.type ?: "", trunkTypeList)
        val list = mutableListOf<ConfirmInfoItem>()

        // ---------------------------- 行驶证信息 ----------------------------
        list.add(
            ConfirmInfoItem(
                sectionName = "行驶证"
            )
        )
        // 车牌号码
        list.add(
            ConfirmInfoItem(
                ITEM_PLATE_NUMBER,
                info.number ?: "",
                "请输入车牌号码",
                isEditable = false
            )
        )
        // 核定载质量
        list.add(
            ConfirmInfoItem(
                ITEM_NUCLEAR_LOAD_MASS,
                info.nuclearLoadMass?.toString() ?: "",
                "请输入核定载质量",
                inputType = INPUT_TYPE_NUMBER,
                isEditable = isEditable
            )
        )
        // 识别代号
        list.add(
            ConfirmInfoItem(
                ITEM_ID_NUMBER, info.idNumber ?: "",
                "请输入车辆识别代号",
                isEditable = isEditable
            )
        )
        // 牌照颜色
        list.add(
            ConfirmInfoItem(
                ITEM_PLATE_COLOR,
                getDictLabel(info.color?.toString() ?: "", trunkColorList),
                "请选择车牌颜色",
                hasSelect = isEditable,
                isEditable = false
            )
        )
        // The type can be changed only when the form is editable and the vehicle status is not 2.
        list.add(
            ConfirmInfoItem(
                ITEM_TRUNK_TYPE, trunkTypeName,
                "请选择车辆类型",
                hasSelect = isEditable && info.status != 2,
                isEditable = false
            )
        )
        // Read-only forms always show model and length. Editable forms leave them out here, and
        // updateModelAndLengthVisible may insert them later.
        if (!isEditable) {
            list.add(
                ConfirmInfoItem(
                    ITEM_TRUNK_MODEL,
                    getDictLabel(info.model?.toString() ?: "", trunkModelList),
                    "请选择车型", hasSelect = isEditable, isEditable = false
                )
            )
            list.add(
                ConfirmInfoItem(
                    ITEM_LENGTH,
                    info.boardLength?.toString() ?: "",
                    "请选择车长", hasSelect = isEditable, isEditable = false
                )
            )
        }
        // This row is the anchor that updateModelAndLengthVisible inserts model and length in
        // front of.
        list.add(
            ConfirmInfoItem(
                ITEM_GROSS_MASS,
                info.grosssMass?.toString() ?: "",
                "请输入车辆总质量",
                isEditable = isEditable,
                inputType = INPUT_TYPE_NUMBER
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_CURB_WEIGHT,
                info.curbWeight?.toString() ?: "",
                "请输入整备质量",
                isEditable = isEditable,
                inputType = INPUT_TYPE_NUMBER
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_TRACTION_MASS,
                info.tractionMass?.toString() ?: "",
                "请输入准牵引总质量",
                isRequired = false,
                isEditable = isEditable,
                inputType = INPUT_TYPE_NUMBER
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_BELONG,
                info.name ?: "",
                "请输入所有人",
                isEditable = isEditable
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_REGISTER_DATE,
                info.registerDate ?: "",
                "请选择注册日期",
                hasSelect = isEditable,
                isEditable = false
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_ISSUE_DATE,
                info.licenseIssueDate ?: "",
                "请选择发证日期",
                hasSelect = isEditable,
                isEditable = false
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_ENERGY_TYPE,
                getDictLabel(info.energyType ?: "", energyTypeList),
                "请选择能源类型",
                hasSelect = isEditable,
                isEditable = false
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_EXPIRE_DATE,
                info.licenseExpiresDate ?: "",
                "请选择证件到期时间",
                hasSelect = isEditable,
                isEditable = false
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_LICENSE, info.license ?: "",
                "请输入发证机关",
                isEditable = isEditable
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_CENSUS_REGISTER,
                info.carCensusRegister ?: "",
                "请输入车籍地",
                isEditable = isEditable
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_USE_CHARACTER,
                info.useCharacter ?: "",
                "请输入使用性质", isEditable = isEditable
            )
        )

        // ---------------------------- 道路运输许可证信息 ----------------------------
        list.add(
            ConfirmInfoItem(
                sectionName = "道路运输许可证"
            )
        )
        // A null gross mass counts as not heavy. For example, 4500 sets both flags true and 4000
        // sets them false.
        mRequiredQualification = (info.grosssMass != null && info.grosssMass!! >= 4500)
        mTransportRequired = mRequiredQualification
        // These two rows must stay the last entries, because updateTransportLicenseView finds them
        // by position from the end.
        list.add(
            ConfirmInfoItem(
                ITEM_TRANS_NUMBER,
                info.transLicenseNumber ?: "",
                "请输入道路运输证号",
                isRequired = mTransportRequired, isEditable = isEditable
            )
        )
        list.add(
            ConfirmInfoItem(
                ITEM_MANAGE_DATE,
                info.manageLicenseNumber ?: "",
                "请输入道路运输经营许可证号",
                isRequired = mTransportRequired, isEditable = isEditable
            )
        )
        // setList replaces all adapter data, so calling it again rebuilds the form from the
        // record.
        mAdapter.setList(list)
        when {
            // The add page keeps the button text from the layout and checks the loaded expiry date
            // at once, which may disable the button.
            mPageType == "page_type_add" -> {
                binding.btnConfirmSubmit.visibility = View.VISIBLE
                checkDate(info.licenseExpiresDate ?: "")
            }

            (info.firstReview == 1) && info.trailerGetRespVOList.isNullOrEmpty().not() -> {
                binding.btnConfirmSubmit.visibility = View.VISIBLE
                binding.btnConfirmSubmit.text = "下一步"
            }

            else -> {
                if (isEditable) {
                    binding.btnConfirmSubmit.text = "提交"
                    setVisible(binding.btnConfirmSubmit)
                } else {
                    setGone(binding.btnConfirmSubmit)
                }
            }
        }
        // Matches the label back to a dictionary entry; for editable forms this also asks the view
        // model about that type.
        checkTrunkType(trunkTypeName)
    }

    internal fun updateModelAndLengthVisible(showModelAndLength: Boolean) {
        // 1. 过滤出“车型”和“车长”的列表
        val filteredList = mAdapter.data.filter {
            it.name == ITEM_TRUNK_MODEL || it.name == ITEM_LENGTH
        }

        if (showModelAndLength) {
            // The rows are inserted only when neither is present, so repeated calls do not add
            // duplicates.
            if (filteredList.isNullOrEmpty()) {
                // Model and length go directly in front of the gross-mass row, matching where the
                // read-only layout puts them.
                val insertIndex = mAdapter.data.indexOfFirst {
                    it.name == ITEM_GROSS_MASS
                }
                val info = mActivity.trunkDetailInfo
                val sublist = mutableListOf<ConfirmInfoItem>()
                sublist.add(
                    ConfirmInfoItem(
                        ITEM_TRUNK_MODEL,
                        getDictLabel(info.model?.toString() ?: "", trunkModelList),
                        hasSelect = isEditable,
                        isEditable = false
                    )
                )
                sublist.add(
                    ConfirmInfoItem(
                        ITEM_LENGTH,
                        info.boardLength?.toString() ?: "",
                        hasSelect = isEditable,
                        isEditable = false
                    )
                )
                mAdapter.data.addAll(insertIndex, sublist)
                // The whole list is refreshed because inserts and removals move the positions of
                // later rows.
                mAdapter.notifyDataSetChanged()
            }
        } else {
            mAdapter.data.removeAll(filteredList)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the content field and the right arrow of a row react, and only when the form is
        // editable and the row is enabled.
        mSelectPosition = position
        val item = adapter.data[position] as ConfirmInfoItem
        when (view.id) {
            R.id.edit_item_info,
            R.id.iv_item_info_right_arrow -> {
                if (isEditable && item.enabled) {
                    when (item.name) {
                        // 车牌号码
                        ITEM_PLATE_NUMBER -> {
                            // Status 2 locks the plate, the same status that locks trunk type
                            // selection.
                            if (mActivity.trunkDetailInfo.status == 2) return
                            CarNumberDialog(
                                false,
                                item.content,
                                ConfirmInfoItemContentChange(item, this, adapter, position)
                            ).show(childFragmentManager)
                        }
                        // 车牌颜色
                        ITEM_PLATE_COLOR -> {
                            // Each isSelect flag records which picker asked for the combined data.
                            // The request passes null for the field being chosen and the current
                            // values of the other two.
                            isSelectColor = true
                            getLengthAndModelAndColorAll(
                                null,
                                mActivity.trunkDetailInfo.boardLength,
                                mActivity.trunkDetailInfo.model
                            )
                        }
                        // 车辆类型
                        ITEM_TRUNK_TYPE -> {
                            // Rows without hasSelect ignore the click, so the type list is not
                            // opened.
                            if (!item.hasSelect) return
                            val bundle = bundleOf("key_dict_type" to "trunk_type")
                            findNavController().navigate(
                                R.id.action_confirmInfoFragment_to_trunkTypeListFragment,
                                bundle
                            )
                        }
                        // 车型
                        ITEM_TRUNK_MODEL -> {
                            isSelectModel = true
                            getLengthAndModelAndColorAll(
                                mActivity.trunkDetailInfo.color,
                                mActivity.trunkDetailInfo.boardLength,
                                null
                            )
                        }
                        // 车长
                        ITEM_LENGTH -> {
                            isSelectLength = true
                            getLengthAndModelAndColorAll(
                                mActivity.trunkDetailInfo.color,
                                null,
                                mActivity.trunkDetailInfo.model
                            )
                        }
                        // 注册日期
                        // 发证日期
                        // 证件到期时间
                        ITEM_REGISTER_DATE,
                        ITEM_ISSUE_DATE,
                        ITEM_EXPIRE_DATE -> {
                            // All three date rows share one picker, and its callback branches on
                            // the row name.
                            showDatePicker(item, position)
                        }
                        // 能源类型
                        ITEM_ENERGY_TYPE -> {
                            // The dictionary dialog is built in showSelectDialog from the clicked
                            // position.
                            showSelectDialog(TYPE_SELECT_ENERGY, energyTypeList, position)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Set before a combined lookup; nothing in this class clears them.
     */
    internal var isSelectModel = false
    internal var isSelectLength = false
    internal var isSelectColor = false

    internal fun showSelectDialog(type: Int, list: List<DictInfo>, position: Int) {
        val item = mAdapter.data[position]
        // The dialog uses the row name as its title. The callback gets the row, the selector type,
        // the fragment and the position so it can write back the choice.
        CarInfoSelectDialog(item.name, list, CarInfoSelectCallback(item, type, this, position))
            .apply {
                setContext(this@ConfirmInfoFragment.requireContext())
            }.show()
    }

    private fun showDatePicker(item: ConfirmInfoItem, position: Int) {
        val datePicker =
            CustomDatePicker(requireContext(), "选择日期", { timestamp ->
                val time = timestamp.split(" ")[0]
                when (item.name) {
                    // 注册日期
                    ITEM_REGISTER_DATE -> {
                        mActivity.trunkDetailInfo.registerDate = time
                    }

                    // 发证日期
                    ITEM_ISSUE_DATE -> {
                        mActivity.trunkDetailInfo.licenseIssueDate = time
                    }

                    // 证件到期时间
                    ITEM_EXPIRE_DATE -> {
                        mActivity.trunkDetailInfo.licenseExpiresDate = time
                        // Only the expiry date is checked against today; the registration and
                        // issue dates are stored as picked.
                        checkDate(time)
                    }
                }
                item.content = time
                mAdapter.notifyItemChanged(position)
            }, "1930-01-01 00:00", "2099-01-01 00:00")
        datePicker.showSpecificTime(false)
        datePicker.setCanLoop(false)
        datePicker.setDayCanLoop(true)
        datePicker.setMonthCanLoop(true)
        // Only the expiry row has "到期" in its name, so only it scrolls to the last day.
        if (item.name.contains("到期")) {
            datePicker.setAutoScrollLastDay(true)
        }
        // TimeUtils' default pattern starts with the date, so the first ten characters give
        // today's date as the picker's start value.
        val currentDate = TimeUtils.millis2String(System.currentTimeMillis())
        val currentYear = currentDate.substring(0, 10)
        datePicker.show(currentYear)
    }

    private fun checkDate(time: String) {
        // Empty values are not compared with today, and "长期" (long-term) counts as not expired. An
        // expired date clears the row's text and disables submit; a later valid date enables it again.
        if (time.isNotEmpty()) {
            val beforeDate = time != "长期" && beforeNowDate(time)
            if (beforeDate) {
                showShortToast("行驶证已过期，不能添加，请上传最新的证件")
                // The row is found by name because its index moves when model and length rows are
                // added or removed.
                val index = mAdapter.data.indexOfFirst {
                    it.name == ITEM_EXPIRE_DATE
                }
                mAdapter.data.getOrNull(index)?.apply {
                    content = ""
                }
                mAdapter.notifyItemChanged(index)
            }
            binding.btnConfirmSubmit.isEnabled = !beforeDate
        }
    }

    private fun getLengthAndModelAndColorAll(color: Int?, length: Double?, model: Int?) {
        // The loading dialog shows before the request; the answer comes back through
        // collectLengthModelColorData.
        mActivity.showLoading()
        mViewModel.getLengthAndModelAndColorAll(color, length, model)
    }

    private fun launchAndCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector is given the flow, the fragment and Lifecycle.State.STARTED, and runs
            // in the view's lifecycleScope.
            this@ConfirmInfoFragment.collectTractor(
                mViewModel.isTractor,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectCreateTrunkResult(
                mViewModel.createTrunkResult,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectUpdateTrunkResult(
                mViewModel.updateTrunkResult,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        // This collector uses the view's lifecycleScope, so it lives as long as the view.
        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectIdentityAndDriverInfo(
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                mAuthViewModel.identityAndDriverInfo,
                this@ConfirmInfoFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectAddDriverResult(
                mAuthViewModel.addDriverResult,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectUpdateDriverResult(
                mAuthViewModel.updateDriverResult,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@ConfirmInfoFragment.collectLengthModelColorData(
                mViewModel.lengthModelColorData,
                this@ConfirmInfoFragment,
                Lifecycle.State.STARTED,
                this@ConfirmInfoFragment
            )
        }

        // Observed with viewLifecycleOwner. The loading dialog is hidden first, and handleResult
        // decides whether submit runs, so data is saved only after the standard check.
        mViewModel.vehicleCheckResult.observe(viewLifecycleOwner) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                submit()
            })
        }
    }

    private fun navigateTrailerDetailPage(pageType: String, trailerId: Int? = null) {
        // The trailer page gets the same editability as this form. It reports back under
        // "key_trailer_detail_page_finish", handled in setResultListener.
        val bundle = bundleOf(
            "key_page_type" to pageType,
            "key_is_edit" to isEditable,
            "key_trunk_id" to mActivity.trunkDetailInfo.id,
            "key_trailer_id" to trailerId,
            "is_only_trailer" to false
        )
        findNavController().navigate(
            R.id.action_confirmInfoFragment_to_trailerDetailFragment,
            bundle
        )
    }

    internal fun checkTrunkType(type: String) {
        // The first entry whose label matches writes its code into the record. No match leaves the
        // type and the view model untouched.
        trunkTypeList.forEach {
            if (it.label == type) {
                mActivity.trunkDetailInfo.type = it.value
                if (isEditable) mViewModel.checkTrunkType(it.value)
                return
            }
        }
    }

    private fun checkVehicleExist(trunkDetailInfo: TrunkDetailInfo) {
        // Builds the lookup from the plate number and colour alone.
        val number = trunkDetailInfo.number
        val color = trunkDetailInfo.color
        val transportTrunkInfo =
            TransportTrunkInfo(
                color = color,
                number = number
            )
        mWaybillViewModel.checkVehicleExist(transportTrunkInfo)
    }


    private fun vehicleStandardCheck() {
        mActivity.showLoading()
        val trunkDetailInfo = mActivity.trunkDetailInfo
        // Sends the length, curb weight, gross mass and load mass; the answer comes through
        // vehicleCheckResult in launchAndCollect.
        val vehicleCheckBody = VehicleCheckBody(
            length = trunkDetailInfo.boardLength,
            curbMass = trunkDetailInfo.curbWeight,
            grossMass = trunkDetailInfo.grosssMass,
            loadMass = trunkDetailInfo.nuclearLoadMass
        )
        mViewModel.vehicleStandardCheck(vehicleCheckBody)
    }

    /**
     * 检测内容
     */
    private fun checkContent(): Boolean {
        val trunkDetailInfo = mActivity.trunkDetailInfo

        // Rows are checked in list order, and the first failure shows one toast and returns false.
        mAdapter.data.forEach { item ->
            val content = item.content.trim()
            // Header rows are skipped. An empty required row fails, and the road transport number
            // gets a message about the 4.5-ton rule instead.
            if (!item.isHeader && item.isRequired && content.isEmpty()) {
                if (item.name == ITEM_TRANS_NUMBER) {
                    showShortToast("车辆质量为 4.5吨以上，请上传道路运输许可证")
                } else {
                    showShortToast("${item.name}不能为空")
                }
                return false
            }
            when (item.name) {
                ITEM_PLATE_NUMBER -> {
                    // A plate ending in 挂 or 超 is rejected.
                    if (content.last() == '挂' || content.last() == '超') {
                        showShortToast("车牌号格式不正确，请重新输入")
                        return false
                    }
                }

                ITEM_USE_CHARACTER -> {
                    // Any use character containing "非营运" blocks registration.
                    if (content.contains("非营运")) {
                        showShortToast("非营运车辆无法注册")
                        return false
                    }
                }

                ITEM_ID_NUMBER -> {
                    // Needs exactly 17 characters; 16 or 18 fail.
                    if (content.length != 17) {
                        showShortToast("请输入17位${item.name}")
                        return false
                    }
                }

                ITEM_TRANS_NUMBER, ITEM_MANAGE_DATE -> {
                    // These numbers may be empty; when filled they must be exactly 12 characters.
                    if (content.isNotEmpty() && content.length != 12) {
                        showShortToast("请输入12位${item.name}")
                        return false
                    }
                }

                ITEM_GROSS_MASS, ITEM_NUCLEAR_LOAD_MASS, ITEM_TRACTION_MASS, ITEM_CURB_WEIGHT -> {
                    // At most 6 characters: "123456" passes, "1234567" fails.
                    if (content.isNotEmpty() && content.length > 6) {
                        showShortToast("${item.name}长度不能超过6位")
                        return false
                    }
                }
            }
        }

        // 检测道路运输证图片
        if (mTransportRequired && (trunkDetailInfo.transLicenseFront.isNullOrEmpty())) {
            showShortToast("车辆质量为 4.5吨以上，请上传道路运输许可证")
            return false
        }

        // 证件到期时间早于发证日期
        if (beforeDate(trunkDetailInfo.licenseExpiresDate, trunkDetailInfo.licenseIssueDate)) {
            showShortToast("发证日期时间不能晚于证件过期时间")
            return false
        }

        // 核载 < 总质量
        if (trunkDetailInfo.nuclearLoadMass!! >= trunkDetailInfo.grosssMass!!) {
            showShortToast("核载质量要小于总质量")
            return false
        }

        // 车辆注册日期 格式
        if (!datePatternMatches(trunkDetailInfo.registerDate)) {
            showShortToast("注册日期格式不正确，请重新选择")
            return false
        }

        // 车辆发证日期 格式
        if (!datePatternMatches(trunkDetailInfo.licenseIssueDate)) {
            showShortToast("发证日期格式不正确，请重新选择")
            return false
        }

        // 证件到期时间 格式
        if (!datePatternMatches(trunkDetailInfo.licenseExpiresDate)) {
            showShortToast("证件到期时间格式不正确，请重新选择")
            return false
        }
        return true
    }

    private fun isOcrAuto(): Boolean {
        // Returns true only when no available source differs from the edited record. Sources that
        // are null are skipped.
        val detailInfo = mActivity.trunkDetailInfo
        val frontInfo = mActivity.drivingLicenseFrontInfo
        val backInfo = mActivity.drivingLicenseBackInfo
        val originInfo = mActivity.originTrunkDetailInfo
        val roadLicenseOcr = mActivity.roadLicenseOcrInfo
        // Any difference from the front-side OCR fields marks the record as not automatic.
        if (frontInfo != null && frontInfoNotEquals(frontInfo, detailInfo)) {
            return false
        }

        // 证件到期时间不等于 ocr 证件到期时间
        // 能源类型不等于 ocr 能源类型
        backInfo?.also { info ->
            if (info.expireDate != detailInfo.licenseExpiresDate || info.energyType != detailInfo.energyType) {
                return false
            }
            // 证件到期时间晚于发证日期+1年所在月末
            val issueDate = detailInfo.licenseIssueDate
            val calendar = Calendar.getInstance()
            calendar.time = DateUtil.parseDate(issueDate)
            calendar.add(Calendar.YEAR, 1)
            val afterDate = calendar.time
            if (DateUtil.parseDate(info.expireDate).isAfter(DateUtil.endOfMonth(afterDate))) {
                return false
            }
        }

        // 道路运输证号或经营许可证号不等于 ocr 识别结果
        if (roadLicenseOcr != null
            && (roadLicenseOcr.license_number != detailInfo.transLicenseNumber
                    || roadLicenseOcr.business_certificate != detailInfo.manageLicenseNumber)
        ) {
            return false
        }

        // 与原始信息比较
        originInfo?.also { origin ->
            return !originInfoNotEquals(origin, detailInfo)
        }
        return true
    }

    /**
     * 行驶证正面信息不相等
     */
    private fun frontInfoNotEquals(frontInfo: DrivingLicenseInfo, detailInfo: TrunkDetailInfo): Boolean {
        // Compares eight fields. The trunk type is compared through its dictionary label, because
        // OCR gives text and not a code.
        return frontInfo.name != detailInfo.name
                || frontInfo.vehicle_type != getDictLabel(detailInfo.type ?: "", trunkTypeList)
                || frontInfo.vin != detailInfo.idNumber
                || frontInfo.use_character != detailInfo.useCharacter
                || frontInfo.issuing_authority != detailInfo.license
                || frontInfo.address != detailInfo.carCensusRegister
                || frontInfo.register_date != detailInfo.registerDate
                || frontInfo.issue_date != detailInfo.licenseIssueDate
    }

    /**
     * 原始信息不相等
     */
    private fun originInfoNotEquals(originInfo: TrunkDetailInfo, detailInfo: TrunkDetailInfo): Boolean {
        // Compares twelve fields, and any single difference makes the result true.
        return originInfo.name != detailInfo.name
                || originInfo.type != detailInfo.type
                || originInfo.idNumber != detailInfo.idNumber
                || originInfo.useCharacter != detailInfo.useCharacter
                || originInfo.license != detailInfo.license
                || originInfo.carCensusRegister != detailInfo.carCensusRegister
                || originInfo.registerDate != detailInfo.registerDate
                || originInfo.licenseIssueDate != detailInfo.licenseIssueDate
                || originInfo.licenseExpiresDate != detailInfo.licenseExpiresDate
                || originInfo.energyType != detailInfo.energyType
                || originInfo.manageLicenseNumber != detailInfo.manageLicenseNumber
                || originInfo.transLicenseNumber != detailInfo.transLicenseNumber
    }

}
