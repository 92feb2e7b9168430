/*
 * Lets the driver review and edit a trailer's registration details, held in the host
 * MyCarActivity's shared trailerDetailInfo, and then save them. loadDetailData turns that object
 * into adapter rows. Edits flow back into it through the adapter callback, the selection dialogs,
 * the plate dialog, the date picker and a fragment result from the type list page. Submitting runs
 * checkContent, records ocrAuto and requests a vehicle standard check; only a successful check
 * calls submit, which picks a create, update, driver or association request. Every save result
 * goes through one success handler, and initView must run first because it sets mActivity and the
 * page flags every other method reads.
 */
package cn.selsalia.driverclient.mine.mycar

import android.text.InputType
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.hutool.core.date.DateUtil
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.FragmentConfirmInfoBinding
import cn.selsalia.driverclient.mine.beforeNowDate
import cn.selsalia.driverclient.mine.datePatternMatches
import cn.selsalia.driverclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerExistInfo
import cn.selsalia.driverclient.mine.mycar.bean.VehicleCheckBody
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CarInfoSelectDialog
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.car_number.CarNumberDialog
import cn.selsalia.driverclient.view.newdatepicker.CustomDatePicker
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 确认挂车信息
 */
class ConfirmTrailerInfoFragment : BaseFragment<FragmentConfirmInfoBinding>(),
    OnItemChildClickListener {

    /**
     * Set by updateNeedQualification from the truck's gross mass; when true, a successful save
     * queries identity and driver info and shows the upload reminder instead of finishing at once.
     */
    private var isNeedUploadQualification = false

    /**
     * Assigned in initView and read by almost every method for the shared truck, trailer and
     * driver request objects, so nothing that uses it may run before initView.
     */
    lateinit var mActivity: MyCarActivity

    /**
     * Data from the latest plate existence check; it is overwritten on each result, and
     * associateTrailer reads its trailerId.
     */
    var mTrailerExistInfo: TrailerExistInfo? = null

    /**
     * viewModels() scopes these three view models to this fragment, so their results outlive
     * configuration changes but not the fragment itself.
     */
    private val mViewModel: MyCarViewModel by viewModels()

    private val mAuthViewModel: AuthenticationViewModel by viewModels()

    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * Dictionary lists are fetched lazily from CommonViewModel; the first access happens when
     * loadDetailData builds the row labels.
     */
    private val trunkColorList by lazy {
        mCommonViewModel.trunkColorList
    }

    private val trailerTypeList by lazy {
        mCommonViewModel.trailerTypeList
    }

    private val mTrailerModelList by lazy {
        mCommonViewModel.trailerModelList
    }

    private val mTrailerLengthList by lazy {
        mCommonViewModel.trunkLengthList
    }

    // 是否仅添加或修改挂车
    var isOnlyTrailer = true

    /**
     * Only the literal "page_type_add" means adding; isAdd and loadDetailData both compare against
     * it, and any other value is treated as viewing or editing.
     */
    private var mPageType: String = "page_type_add"
    var isAdd = true

    private var isEditable = true
    /**
     * Fallback trunk id for associateTrailer when the truck object itself has no id.
     */
    private var mTrunkId: Int? = -1

    /**
     * Row names double as keys: the adapter callback, click handling, result listener,
     * checkContent and updateSpecialPlate find rows by comparing item.name with these strings, so
     * changing a label changes every match.
     */
    companion object {
        private const val ITEM_PLATE_NUMBER = "车牌号码"
        private const val ITEM_PLATE_COLOR = "车牌颜色"
        private const val ITEM_TRAILER_TYPE = "挂车类型"
        private const val ITEM_TRAILER_MODEL = "挂车车型"
        private const val ITEM_NUCLEAR_LOAD_MASS = "核定载质量（KG）"
        private const val ITEM_GROSS_MASS = "车辆总质量（KG）"
        private const val ITEM_CURB_WEIGHT = "整备质量（KG）"
        private const val ITEM_ID_NUMBER = "车辆识别代号"
        private const val ITEM_BELONG = "所有人"
        private const val ITEM_LENGTH = "车长（米）"
        private const val ITEM_LICENSE = "发证机关"
        private const val ITEM_EXPIRE_DATE = "证件到期时间"

        /**
         * 2 equals InputType.TYPE_CLASS_NUMBER, which allows whole numbers only; the decimal
         * variant adds the decimal flag, and the rows below use only INPUT_TYPE_NUMBER.
         */
        const val INPUT_TYPE_NUMBER = 2
        const val INPUT_TYPE_NUMBER_DECIMAL = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * The callback runs when a free-text row changes and writes the text into trailerDetailInfo.
     * Mass fields go through toIntOrNull, so "" or "12.5" store null. Selection rows are not
     * handled here because their dialogs write the info themselves.
     */
    val mAdapter by lazy {
        // 输入项内容变化时同步到挂车信息
        ConfirmInfoAdapter { item: ConfirmInfoItem ->
            val info = mActivity.trailerDetailInfo
            when (item.name) {
                ITEM_NUCLEAR_LOAD_MASS -> info.nuclearLoadMass = item.content.toIntOrNull()
                ITEM_GROSS_MASS -> info.grosssMass = item.content.toIntOrNull()
                ITEM_CURB_WEIGHT -> info.curbWeight = item.content.toIntOrNull()
                ITEM_BELONG -> info.name = item.content
                ITEM_ID_NUMBER -> info.idNumber = item.content
                ITEM_LICENSE -> info.license = item.content
            }
        }.apply {
            // Sends taps on a row's child views to onItemChildClick.
            setOnItemChildClickListener(this@ConfirmTrailerInfoFragment)
        }
    }

    /**
     * Reads the page arguments, binds the adapter, wires listeners and collectors, and then builds
     * the rows; loadDetailData comes last because it needs isEditable and the bound adapter.
     */
    override fun initView() {
        mActivity = requireActivity() as MyCarActivity

        // When no arguments are passed at all, the page defaults to adding, only-trailer and
        // editable.
        mPageType = arguments?.getString("key_page_type") ?: "page_type_add"
        mTrunkId = arguments?.getInt("key_trunk_id") ?: -1
        isOnlyTrailer = arguments?.getBoolean("is_only_trailer") ?: true
        isEditable = arguments?.getBoolean("key_is_edit") ?: true

        isAdd = mPageType == "page_type_add"
        binding.rvConfirmInfo.adapter = mAdapter

        // Uses the truck's gross mass as it stands on entry, before this page changes anything.
        updateNeedQualification()

        setViewListeners()
        setResultListener()
        launchAndCollect()

        loadDetailData()
    }

    /**
     * Back leaves without saving; the submit button goes through validation first.
     */
    private fun setViewListeners() {
        binding.titleViewCarConfirm.setTitleBackListener {
            findNavController().navigateUp()
        }

        binding.btnConfirmSubmit.doClick {
            if (!checkContent()) {
                return@doClick
            }

            // Computed at the moment of pressing, so it reflects the final form values compared
            // with the OCR and original data.
            mActivity.trailerDetailInfo.ocrAuto = isOrcAuto()
            // This only sends the check request; saving happens later, in the vehicleCheckResult
            // observer.
            vehicleStandardCheck()
        }
    }

    /**
     * Builds the standard-check body. With no driver request and only-trailer, the truck fields
     * are null. Otherwise the truck's masses and traction mass go with the trailer's masses, and
     * board length comes from the trailer when adding but from the truck when editing.
     */
    private fun vehicleStandardCheck() {
        val driverInfoRequest = mActivity.driverInfoRequest
        val trunkDetailInfo = mActivity.trunkDetailInfo
        val trailerDetailInfo = mActivity.trailerDetailInfo

        val body = if (driverInfoRequest == null && isOnlyTrailer) {
            VehicleCheckBody(
                trailerDetailInfo.boardLength,
                null,
                null,
                null,
                null,
                trailerDetailInfo.curbWeight,
                trailerDetailInfo.grosssMass,
                trailerDetailInfo.nuclearLoadMass,
            )
        } else {
            val boardLength = if (isAdd) {trailerDetailInfo.boardLength} else {trunkDetailInfo.boardLength}

            VehicleCheckBody(
                boardLength,
                trunkDetailInfo.curbWeight,
                trunkDetailInfo.grosssMass,
                trunkDetailInfo.nuclearLoadMass,
                trunkDetailInfo.tractionMass,
                trailerDetailInfo.curbWeight,
                trailerDetailInfo.grosssMass,
                trailerDetailInfo.nuclearLoadMass,
            )
        }

        mViewModel.vehicleStandardCheck(body)
    }

    /**
     * Shows loading, which the result collector for whichever request is sent will hide. With a
     * driver request, the truck (carrying the trailer) is attached to it and the driver is added
     * if the id is null, otherwise updated. Without one, the choice follows isAdd and
     * isOnlyTrailer.
     */
    fun submit() {
        mActivity.showLoading()

        val driverInfoRequest = mActivity.driverInfoRequest
        if (driverInfoRequest != null) {
            // Both trailer slots point to the same trailerDetailInfo instance, so the truck
            // carries the trailer in either field.
            val trunkDetailInfo = mActivity.trunkDetailInfo.apply {
                existTrailerInfo = true
                trailerCreateReqVO = mActivity.trailerDetailInfo
                trailerUpdateReqVO = mActivity.trailerDetailInfo
            }
            driverInfoRequest.apply {
                existTrunkInfo = true
                trunk = trunkDetailInfo
            }

            // A null id means the driver record has not been created yet, so it is added rather
            // than updated.
            if (driverInfoRequest.id == null) {
                mAuthViewModel.addDiver(driverInfoRequest)

            } else {
                mAuthViewModel.updateDriver(driverInfoRequest)
            }

        } else {
            if (isAdd) {
                if (isOnlyTrailer) {
                    // The trunk id is read again from the arguments, not from mTrunkId.
                    val trunkId = arguments?.getInt("key_trunk_id")

                    mActivity.trailerDetailInfo.trunkId = trunkId
                    mViewModel.createTrailer(mActivity.trailerDetailInfo)

                } else {
                    val trunkDetailInfo = mActivity.trunkDetailInfo
                    trunkDetailInfo.existTrailerInfo = true

                    // For a truck that already has an id, the trailer goes in trailerUpdateReqVO
                    // through updateTrunk; for a new truck it goes in trailerCreateReqVO through
                    // createTrunk.
                    if (trunkDetailInfo.id != null) {
                        trunkDetailInfo.trailerUpdateReqVO = mActivity.trailerDetailInfo
                        mViewModel.updateTrunk(trunkDetailInfo)

                    } else {
                        trunkDetailInfo.trailerCreateReqVO = mActivity.trailerDetailInfo
                        mViewModel.createTrunk(trunkDetailInfo)
                    }
                }

            } else {
                if (isOnlyTrailer) {
                    mViewModel.updateTrailer(mActivity.trailerDetailInfo)

                } else {
                    val trunkDetailInfo = mActivity.trunkDetailInfo
                    trunkDetailInfo.existTrailerInfo = true
                    trunkDetailInfo.trailerUpdateReqVO = mActivity.trailerDetailInfo
                    mViewModel.updateTrunk(trunkDetailInfo)
                }
            }
        }
    }

    /**
     * A truck gross mass of 4500 gives true and 4499 gives false; a null gross mass leaves the
     * flag unchanged, which is false on a fresh fragment.
     */
    fun updateNeedQualification() {
        val total = mActivity.trunkDetailInfo.grosssMass
        total?.let {
            isNeedUploadQualification = total >= 4500
        }
    }

    /**
     * Only starts the query; the identityAndDriverInfo collector shows the reminder when the query
     * succeeds.
     */
    fun checkQualification() {
        if (isNeedUploadQualification) {
            mAuthViewModel.getIdentityAndDriverInfo_2()
        }
    }

    /**
     * Taps are ignored on read-only pages; free-text rows match no branch, so typing in them is
     * left to the adapter.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes adapter.data, which includes the section header row at index 0.
        val item = adapter.data[position] as ConfirmInfoItem

        when (view.id) {
            R.id.edit_item_info, R.id.iv_item_info_right_arrow -> {
                if (isEditable) {
                    when (item.name) {
                        // The type is chosen on another page, and the choice comes back through
                        // setResultListener under key_trunk_type_page.
                        ITEM_TRAILER_TYPE -> {
                            val args = bundleOf(
                                "key_dict_type" to "trailer_type"
                            )
                            findNavController().navigate(
                                R.id.action_confirmTrailerInfoFragment_to_trunkTypeListFragment,
                                args
                            )
                        }

                        ITEM_TRAILER_MODEL -> {
                            showSelectModelDialog(item, position)
                        }

                        ITEM_LENGTH -> {
                            showSelectLengthDialog(item, position)
                        }

                        ITEM_PLATE_NUMBER -> {
                            // A trailer whose status is 2 keeps its plate, and the tap does
                            // nothing.
                            val status = mActivity.trailerDetailInfo.status
                            if (status == 2) {
                                return
                            }

                            // After a number is picked, the row, the info and the list are updated
                            // together, and then the existence check is sent; its answer arrives
                            // in the trailerExistInfo collector.
                            CarNumberDialog(true, item.content) { number: String ->
                                item.content = number
                                mActivity.trailerDetailInfo.number = number
                                adapter.notifyItemChanged(position)
                                checkTrailerExist(number)
                            }.show(childFragmentManager)
                        }

                        ITEM_PLATE_COLOR -> {
                            showSelectColorDialog(item, position)
                        }

                        ITEM_EXPIRE_DATE -> {
                            showDatePicker(item, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the label but stores the dictionary value parsed as a Double, so a value of "17.5"
     * stores 17.5 and a non-numeric value stores null.
     */
    private fun showSelectLengthDialog(
        item: ConfirmInfoItem,
        position: Int
    ) {
        val dialog = CarInfoSelectDialog(item.name, mTrailerLengthList) { info: DictInfo ->
            item.content = info.label
            mActivity.trailerDetailInfo.boardLength = info.value?.toDoubleOrNull()
            mAdapter.notifyItemChanged(position)
        }
        dialog.setContext(requireContext())
        dialog.show()
    }


    /**
     * A trailer without an id is sent with -1.
     */
    fun checkTrailerExist(number: String) {
        val id = mActivity.trailerDetailInfo.id
        mViewModel.checkTrailerExist(number, id ?: -1)
    }

    /**
     * Does nothing unless an existence check found a trailer. The trunk id is taken from the truck
     * object first, then mTrunkId, then -1, and success ends in onSaveSuccess through
     * trunkAssociatedTrailerResult.
     */
    private fun associateTrailer() {
        mTrailerExistInfo?.let {
            mActivity.showLoading()
            val trailerId = it.trailerId
            val trunkId = mActivity.trunkDetailInfo.id ?: mTrunkId ?: -1
            mViewModel.trunkAssociatedTrailer(trailerId, trunkId)
        }
    }

    /**
     * The sending page must put a DictInfo under key_dict_info for the cast to work. Only the
     * first row named ITEM_TRAILER_TYPE is updated, and the labelled return stops the loop there.
     */
    private fun setResultListener() {
        setFragmentResultListener("key_trunk_type_page") { requestKey, bundle ->
            if (requestKey == "key_trunk_type_page") {
                val info = bundle.getSerializable("key_dict_info") as DictInfo
                mAdapter.data.forEachIndexed{ index, item ->
                    if (item.name == ITEM_TRAILER_TYPE) {
                        item.content = info.label

                        mActivity.trailerDetailInfo.type = info.value
                        mAdapter.notifyItemChanged(index)
                        return@setFragmentResultListener
                    }
                }
            }
        }
    }

    /**
     * onSaveSuccess is shared by every save path, including association, so all of them end the
     * same way.
     */
    private fun launchAndCollect() {
        // 保存成功后，需要资质时先查询资质，否则结束当前页面
        val onSaveSuccess = {
            if (isNeedUploadQualification) {
                checkQualification()
            } else {
                setFragmentResult("key_trailer_confirm_page_finish", bundleOf(
                    "key_page_is_finish" to true
                ))
                findNavController().navigateUp()
            }
        }

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start; each
        // stream gets its own child launch so all of them collect concurrently.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A success with null data clears mTrailerExistInfo and shows nothing; only a
                    // found trailer opens the dialog.
                    mViewModel.trailerExistInfo.collect {
                        it.handleResult({
                            mTrailerExistInfo = it.data
                            if (mTrailerExistInfo != null) {
                                showExistDialog()
                            }
                        })
                    }
                }

                launch {
                    mViewModel.createTrunkResult.collect {
                        // Loading is hidden before handleResult, so it also closes when the
                        // request fails.
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }

                launch {
                    mViewModel.updateTrunkResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }

                launch {
                    mViewModel.createTrailerResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }

                launch {
                    mViewModel.updateTrailerResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }

                launch {
                    mAuthViewModel.addDriverResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }

                launch {
                    mAuthViewModel.updateDriverResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }
            }
        }

        // Observed with the fragment itself as owner, not the view lifecycle owner, and registered
        // only once. A successful standard check triggers submit(), which shows loading again.
        if (!mViewModel.vehicleCheckResult.hasObservers()) {
            mViewModel.vehicleCheckResult.observe(this) {
                // Hidden before handleResult, so a failed check also removes the loading
                // indicator.
                mActivity.hideLoading()

                it.handleResult({ submit() })
            }
        }

        // Collected in the view's lifecycleScope, so they end with the view and restart with the
        // next one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The page finishes only after the user dismisses the reminder dialog.
                    mAuthViewModel.identityAndDriverInfo.collect {
                        it.handleResult({ showRemindUploadQualification() })
                    }
                }

                launch {
                    mViewModel.trunkAssociatedTrailerResult.collect {
                        mActivity.hideLoading()
                        it.handleResult({ onSaveSuccess() })
                    }
                }
            }
        }
    }


    /**
     * Informational only: the text depends on whether a driver request is in progress, and nothing
     * is linked or cleared.
     */
    fun showExistDialog() {
        val tips = if (mActivity.driverInfoRequest != null) {
            "车辆已存在，个人信息审核通过后关联车辆即可！"

        } else {
            "车辆已存在，不可重复添加"
        }

        val dialog = CommonDialog("车辆已存在", tips)
        dialog.setContext(requireContext())
        dialog.show()
    }

    /**
     * Confirm links the found trailer to the truck through associateTrailer; cancel empties the
     * plate row's text.
     */
    fun showAssociateDialog(content: String) {
        val dialog = CommonDialog("车辆已存在", content, false, "确定", "取消",
            {
                Log.i(TAG, "showAssociateDialog")
                associateTrailer()
            },
            {
                mAdapter.data.forEachIndexed{ index, item ->
                    if (item.name == ITEM_PLATE_NUMBER) {
                        item.content = ""
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        )
        dialog.setContext(requireContext())
        dialog.show()
    }


    /**
     * Its button sends the same finish result and navigation as the other branch of onSaveSuccess;
     * it is shown on the activity's fragment manager.
     */
    fun showRemindUploadQualification() {
        val content = getString(R.string.remind_upload_qualification2)

        CommonDialog("提示", content, true, "知道了", null,
            {
                setFragmentResult("key_trailer_confirm_page_finish", bundleOf(
                    "key_page_is_finish" to true
                ))
                findNavController().navigateUp()
            }
        ).show(requireActivity().supportFragmentManager)
    }

    /**
     * The colour dictionary value is stored as an Int; a non-numeric value stores null.
     */
    private fun showSelectColorDialog(
        item: ConfirmInfoItem,
        position: Int
    ) {
        val dialog = CarInfoSelectDialog(item.name, trunkColorList) { info: DictInfo ->
            item.content = info.label
            mActivity.trailerDetailInfo.color = info.value?.toIntOrNull()
            mAdapter.notifyItemChanged(position)
        }
        dialog.setContext(requireContext())
        dialog.show()
    }

    /**
     * The model dictionary value is stored as an Int; a non-numeric value stores null.
     */
    private fun showSelectModelDialog(
        item: ConfirmInfoItem,
        position: Int
    ) {
        val dialog = CarInfoSelectDialog(item.name, mTrailerModelList) { info: DictInfo ->
            item.content = info.label
            mActivity.trailerDetailInfo.model = info.value?.toIntOrNull()
            mAdapter.notifyItemChanged(position)
        }
        dialog.setContext(requireContext())
        dialog.show()
    }

    /**
     * Date-only picker. The chosen text keeps only the part before the first space, which is then
     * stored, shown and checked for expiry.
     */
    private fun showDatePicker(
        item: ConfirmInfoItem,
        position: Int
    ) {

        val datePicker = CustomDatePicker(
            requireContext(),
            "选择日期",
            { dateTime ->
                val dateTimeSplit = dateTime.split(" ")

                val date = dateTimeSplit[0]
                mActivity.trailerDetailInfo.licenseExpiresDate = date
                item.content = date
                mAdapter.notifyItemChanged(position)

                checkDate(date)
            },
            "1930-01-01 00:00",
            "2099-01-01 00:00"
        ).apply {
            showSpecificTime(false)
            setCanLoop(false)
            setDayCanLoop(true)
            setMonthCanLoop(true)

            // Only rows whose name contains 到期, here the expiry row, turn on setAutoScrollLastDay.
            if (item.name.contains("到期")) {
                setAutoScrollLastDay(true)
            }
        }

        // The picker opens on today: the first ten characters are the yyyy-MM-dd part of
        // TimeUtils' default pattern.
        val time = TimeUtils.millis2String(System.currentTimeMillis())
        val defaultTime = time.substring(0, 10)

        datePicker.show(defaultTime)

    }

    /**
     * 校验行驶证日期
     */
    private fun checkDate(time: String) {
        // Empty text skips the check and leaves the button state as it is; the long-term marker
        // "长期" counts as not expired.
        if (time.isNotEmpty()) {
            // The marker 长期 never counts as expired. An expired date shows a toast, clears the
            // expiry row's text and disables submit; a valid date enables submit again.
            val beforeNowDate = time != "长期" && beforeNowDate(time)
            if (beforeNowDate) {
                showShortToast("挂车行驶证已过期，不能添加，请上传最新的证件")

                val expireDate = mAdapter.data.find { it.name == ITEM_EXPIRE_DATE }
                expireDate?.apply {
                    content = ""
                }
                mAdapter.notifyItemChanged(mAdapter.data.indexOf(expireDate))
            }

            binding.btnConfirmSubmit.isEnabled = !beforeNowDate
        }
    }

    /**
     * Rows follow a fixed order after one header. Free-text rows are editable per isEditable.
     * Selection rows never accept typing and show a select marker only when editable.
     * Dictionary-backed rows show labels via getDictLabel.
     */
    private fun loadDetailData() {
        val item = mActivity.trailerDetailInfo

        val data = arrayListOf(
            ConfirmInfoItem(sectionName = "行驶证"),
            ConfirmInfoItem(name = ITEM_PLATE_NUMBER, content = item.number ?: "",
                hint = "请输入车牌号码", isEditable = false),
            ConfirmInfoItem(name = ITEM_NUCLEAR_LOAD_MASS, content = item.nuclearLoadMass?.toString() ?: "",
                hint = "请输入核定载质量", inputType = INPUT_TYPE_NUMBER, isEditable = isEditable),
            ConfirmInfoItem(name = ITEM_BELONG, content = item.name ?: "", hint = "请输入所有人",
                isEditable = isEditable),
            ConfirmInfoItem(name = ITEM_ID_NUMBER, content = item.idNumber ?: "", hint = "请输入车辆识别代号",
                isEditable = isEditable),
            ConfirmInfoItem(name = ITEM_PLATE_COLOR, content = getDictLabel(item.color?.toString() ?: "", trunkColorList),
                hint = "请选择车牌颜色", hasSelect = isEditable, isEditable = false),
            ConfirmInfoItem(name = ITEM_TRAILER_TYPE, content = getDictLabel(item.type ?: "", trailerTypeList),
                hint = "请选择挂车类型", hasSelect = isEditable, isEditable = false),
            ConfirmInfoItem(name = ITEM_TRAILER_MODEL, content = getDictLabel(item.model?.toString() ?: "", mTrailerModelList),
                hint = "请选择挂车车型", hasSelect = isEditable, isEditable = false),
            ConfirmInfoItem(name = ITEM_LENGTH, content = item.boardLength?.toString() ?: "",
                hint = "请选择车长", hasSelect = isEditable, isEditable = false),
            ConfirmInfoItem(name = ITEM_GROSS_MASS, content = item.grosssMass?.toString() ?: "",
                hint = "请输入车辆总质量", inputType = INPUT_TYPE_NUMBER, isEditable = isEditable),
            ConfirmInfoItem(name = ITEM_CURB_WEIGHT, content = item.curbWeight?.toString() ?: "",
                hint = "请输入整备质量", inputType = INPUT_TYPE_NUMBER, isEditable = isEditable),
            ConfirmInfoItem(name = ITEM_EXPIRE_DATE, content = item.licenseExpiresDate ?: "",
                hint = "请选择证件到期时间", hasSelect = isEditable, isEditable = false),
            ConfirmInfoItem(name = ITEM_LICENSE, content = item.license ?: "", hint = "请输入发证机关",
                isEditable = isEditable),
        )

        mAdapter.setList(data)

        // When adding, the stored expiry date is checked at once, so an expired date already in
        // the info disables submit before any edit.
        if (mPageType == "page_type_add") {
            binding.btnConfirmSubmit.visibility = View.VISIBLE

            val licenseExpiresDate = mActivity.trailerDetailInfo.licenseExpiresDate
            checkDate(licenseExpiresDate ?: "")

        } else {
            // Outside the add page, submit is shown only when key_is_edit allows editing.
            isEditable = arguments?.getBoolean("key_is_edit") ?: true
            binding.btnConfirmSubmit.visibility = if (isEditable) View.VISIBLE else View.GONE
        }
    }

    /**
     * 特殊处理
     *
     * 将没有的数据替换上
     */
    fun updateSpecialPlate() {
        // Fills only empty mass and length rows with fixed values, in both the row text and the
        // trailer info; for example, an empty curb-weight row becomes "12000" with curbWeight
        // 12000. Rows that already have text are left alone.
        mAdapter.data.forEach { item ->
            if (item.content.isEmpty()) {
                when (item.name) {
                    ITEM_NUCLEAR_LOAD_MASS -> {
                        item.content = "25000"
                        mActivity.trailerDetailInfo.nuclearLoadMass = 25000
                    }
                    ITEM_CURB_WEIGHT -> {
                        item.content = "12000"
                        mActivity.trailerDetailInfo.curbWeight = 12000
                    }
                    ITEM_LENGTH -> {
                        item.content = "17.5"
                        mActivity.trailerDetailInfo.boardLength = 17.5
                    }
                    ITEM_GROSS_MASS -> {
                        item.content = "37000"
                        mActivity.trailerDetailInfo.grosssMass = 37000
                    }
                }
            }
        }
        // A full refresh, because several rows may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Checks rows in order and stops at the first failure with a toast, then applies cross-field
     * checks on the stored info.
     */
    private fun checkContent(): Boolean {
        for (item in mAdapter.data) {
            val content = item.content.trim()

            if (!item.isHeader) {
                if (item.isRequired && item.content.isEmpty()) {
                    showShortToast(item.name + "不能为空")
                    return false
                }
            }
            if (item.name == ITEM_PLATE_NUMBER) {
                // A plate must end in 挂 or 超.
                if (content.last() != '挂' && content.last() != '超') {
                    showShortToast("车牌号格式不正确，请重新输入")
                    return false
                }
            }
            if (item.name == ITEM_ID_NUMBER) {
                // After trimming, the identification number must be exactly 17 characters.
                if (content.length != 17) {
                    showShortToast("请输入17位" + item.name)
                    return false
                }
            }
            if (item.name == ITEM_GROSS_MASS || item.name == ITEM_NUCLEAR_LOAD_MASS || item.name == ITEM_CURB_WEIGHT) {
                // Mass values may have at most six characters, so "1000000" is rejected.
                if (content.isNotEmpty() && content.length > 6) {
                    showShortToast(item.name + "长度不能超过6位")
                    return false
                }
            }
        }

        // Null masses count as 0, so with both empty the check 0 >= 0 fails. An example that
        // passes is 25000 against 37000.
        val nuclearLoadMass = mActivity.trailerDetailInfo.nuclearLoadMass ?: 0
        val grosssMass = mActivity.trailerDetailInfo.grosssMass ?: 0
        if (nuclearLoadMass >= grosssMass) {
            showShortToast("核载质量要小于总质量")
            return false
        }

        if (!datePatternMatches(mActivity.trailerDetailInfo.licenseExpiresDate)) {
            showShortToast("证件到期时间格式不正确，请重新选择")
            return false
        }
        return true
    }

    /**
     * Returns true only when every available source matches the form: the front licence OCR, the
     * back licence OCR and the original details. A source that is null is skipped, so with none
     * present the result is true.
     */
    private fun isOrcAuto(): Boolean {
        val trailerDetailInfo = mActivity.trailerDetailInfo
        val trailerLicenseFrontInfo = mActivity.trailerLicenseFrontInfo
        val trailerLicenseBackInfo = mActivity.trailerLicenseBackInfo
        val originTrailerDetailInfo = mActivity.originTrailerDetailInfo

        if (trailerLicenseFrontInfo != null) {
            if (frontInfoNotEquals(trailerLicenseFrontInfo, trailerDetailInfo)) {
                return false
            }
        }

        if (trailerLicenseBackInfo != null) {
            // The back OCR's expiry date and length must equal the form values exactly.
            if (trailerLicenseBackInfo.expireDate != trailerDetailInfo.licenseExpiresDate
                ||trailerLicenseBackInfo.carLength != trailerDetailInfo.boardLength) {
                return false
            }
            // The expiry date may fall no later than the last day of the month one year after the
            // issue date; for an issue on the 10th, the limit is that month's last day one year
            // on.
            val recordDate = DateUtil.parseDate(trailerDetailInfo.licenseIssueDate)
            val cal = Calendar.getInstance().apply {
                time = recordDate
                add(Calendar.YEAR, 1)
            }

            if (DateUtil.parseDate(trailerLicenseBackInfo.expireDate).isAfter(DateUtil.endOfMonth(cal.time))) {
                return false
            }
        }

        if (originTrailerDetailInfo != null) {
            if (originInfoNotEquals(originTrailerDetailInfo, trailerDetailInfo)) {
                return false
            }
        }

        return true
    }

    /**
     * The type is compared by its dictionary label, because the OCR result holds text rather than
     * the stored value.
     */
    private fun frontInfoNotEquals(
        frontInfo: DrivingLicenseInfo,
        info: TrailerDetailInfo
        ) = frontInfo.name != info.name
            || frontInfo.vehicle_type != getDictLabel(info.type ?: "", trailerTypeList)
            || frontInfo.vin != info.idNumber
            || frontInfo.issuing_authority != info.license
            || frontInfo.register_date != info.registerDate
            || frontInfo.issue_date != info.licenseIssueDate


    /**
     * Fields not listed here, such as the plate number, colour, model and masses, may differ
     * without affecting the result.
     */
    private fun originInfoNotEquals(
        originInfo: TrailerDetailInfo,
        info: TrailerDetailInfo
    ) = originInfo.name != info.name
            || originInfo.type != info.type
            || originInfo.boardLength != info.boardLength
            || originInfo.idNumber != info.idNumber
            || originInfo.license != info.license
            || originInfo.registerDate != info.registerDate
            || originInfo.licenseIssueDate != info.licenseIssueDate
            || originInfo.licenseExpiresDate != info.licenseExpiresDate

}
