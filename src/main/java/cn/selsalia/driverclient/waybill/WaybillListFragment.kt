/*
 * Shows one paged list of waybills inside a parent WaybillFragment, taking its search filters and
 * the hosting activity's loading indicator. Pull-to-refresh resets to page 1 and load-more reuses
 * mCurrentPage. requestData sends the query to WayBillViewModel, and the collector in
 * launchAndCollect merges each returned page into the adapter and advances the page. Row buttons
 * pick an action by their label; loading and arrival first need location permission, background
 * location, GPS and a location fix, and loading also waits for a server pre-check whose result
 * arrives on a second flow. Screens opened through mLauncher reload the list from page 1 when they
 * return RESULT_OK.
 */
package cn.selsalia.driverclient.waybill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.mine.home.OpenBgLocationDialog
import cn.selsalia.driverclient.mine.home.OpenLocationSwitchDialog
import cn.selsalia.driverclient.mine.suggestion.EvaluateDetailActivity
import cn.selsalia.driverclient.mine.suggestion.EvaluateDialog
import cn.selsalia.driverclient.utils.LocationUtil
import cn.selsalia.driverclient.utils.backgroundLocation
import cn.selsalia.driverclient.utils.checkGpsIsOpen
import cn.selsalia.driverclient.utils.permission_locations
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.requestBackgroundLocation
import cn.selsalia.driverclient.utils.requestLocationPerm
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.adapter.WaybillListAdapter
import cn.selsalia.driverclient.waybill.bean.WAYBILL_TRANSPORT
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.dialog.UploadReceiptDialog
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Implements both click listeners itself, so the adapter built in mAdapter sends every row click
 * and row-button click to this fragment.
 */
class WaybillListFragment : BaseFragment<FragmentWaybillListBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    override val TAG = "wxm"
    /**
     * Set from arguments in initView. WAYBILL_TYPE_ORDER_ALL and 105 each get their own query
     * shape in requestData, and any other value is sent as the type argument.
     */
    private var mWaybillType = WAYBILL_TYPE_ORDER_ALL
    /**
     * Next page to request. It starts at 1, resetPage sets it back, and the collector raises it
     * only after a full page arrives.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20
    private lateinit var mActivity: HomePageActivity
    private lateinit var mWaybillFragment: WaybillFragment
    private lateinit var mViewModel: WayBillViewModel
    /**
     * Holds the waybill whose pre-load check is in flight, because the check result carries no
     * row; confirmLoad reads it once the check succeeds.
     */
    private var mCurCheckWayBillOrder: WaybillInfo? = null
    /**
     * Shared by the detail, confirm-load and confirm-arrived screens, so a RESULT_OK from any of
     * them reloads the list from page 1.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            resetPage()
            requestData()
        }
    }
    private val mAdapter by lazy {
        WaybillListAdapter().apply {
            setOnItemClickListener(this@WaybillListFragment)
            setOnItemChildClickListener(this@WaybillListFragment)
        }
    }

    companion object {
        const val WAYBILL_TYPE = "waybill_type"
        const val WAYBILL_TYPE_ORDER_ALL = 1
    }

    /**
     * Fills mActivity, mWaybillFragment and mViewModel before any refresh or collector can run,
     * because requestData and both collectors use them. The fragment must be hosted by
     * HomePageActivity inside a WaybillFragment, or the casts throw.
     */
    override fun initView() {
        mActivity = requireActivity() as HomePageActivity
        mWaybillFragment = requireParentFragment() as WaybillFragment
        mViewModel = getFragmentViewModel(WayBillViewModel::class.java)
        mWaybillType = arguments?.getInt(WAYBILL_TYPE) ?: WAYBILL_TYPE_ORDER_ALL
        binding.rvWaybillList.adapter = mAdapter
        binding.srlRefresh.setOnRefreshListener {
            resetPage()
            requestData()
        }
        // Does not reset the page, so the request uses the mCurrentPage that the previous full
        // page already advanced.
        binding.srlRefresh.setOnLoadMoreListener {
            requestData()
        }
        launchAndCollect()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 运单明细跳转
        val waybillInfo = adapter.getItem(position) as WaybillInfo
        startWaybillDetailActivity(waybillInfo)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val waybillInfo = adapter.getItem(position) as WaybillInfo
        // The action is chosen by the button's displayed text. Clickable children must be Buttons
        // whose labels match these strings exactly; any other label does nothing.
        when ((view as Button).text) {
            "签署合同" -> {
                startWaybillDetailActivity(waybillInfo)
            }
            "确认装货" -> {
                // When a check fails, checkLocationEnabled has already shown a prompt and returns
                // false, so the driver must tap again after granting.
                if (checkLocationEnabled()) {
                    //start location
                    startLocation(1, waybillInfo)
                }
            }
            "确认送达" -> {
                if (checkLocationEnabled()) {
                    startLocation(2, waybillInfo)
                }
            }
            "上传回单" -> {
                // upload return receipt
                UploadReceiptDialog(waybillInfo) {
                    resetPage()
                    requestData()
                }.show(childFragmentManager)
            }
            "评价" -> {
                EvaluateDialog(
                    waybillInfo.number,
                    waybillInfo.id,
                    waybillInfo.creator.toInt(),
                    waybillInfo.createName) {
                    // This callback resets the page, so the list reloads from page 1.
                    resetPage()
                    // Turns load-more back on if an earlier short page had switched it off with
                    // setNoMoreData(true).
                    binding.srlRefresh.setNoMoreData(false)
                    requestData()
                }.show(childFragmentManager)
            }
            "查看评价" -> {
                val intent = Intent(requireContext(), EvaluateDetailActivity::class.java)
                intent.putExtra("key_waybill_id", waybillInfo.id)
                startActivity(intent)
            }
        }
    }

    /**
     * The callback is handed to LocationUtil before startLocation is called, so the first fix
     * reaches it. Type 1 continues to the pre-load check and type 2 to the arrival screen; a null
     * result or a nonzero errorCode only shows a toast.
     */
    private fun startLocation(type: Int, waybillInfo: WaybillInfo){
        LocationUtil.initLocation(requireActivity(), requireActivity().supportFragmentManager, this) {
            if (it == null || it.errorCode != 0) {
                showShortToast("获取定位失败，请重试")
            } else {
                when (type) {
                    1 -> checkBeforeLoad(waybillInfo)
                    2 -> {
                        // Arrival is blocked only when insureCorrectstatus is exactly 0; null or
                        // any other value opens ConfirmArrivedActivity.
                        if (waybillInfo.insureCorrectstatus == null || waybillInfo.insureCorrectstatus != 0) {
                            val intent = Intent(requireContext(), ConfirmArrivedActivity::class.java)
                            intent.putExtra("key_waybill_info", waybillInfo)
                            mLauncher.launch(intent)
                        } else {
                            showShortToast("保单信息未完成更新，请联系发货人进行操作，操作完成后可继续进行卸车操作")
                        }
                    }
                }
            }
        }
        LocationUtil.startLocation()
    }

    /**装车前校验*/
    private fun checkBeforeLoad(waybillInfo: WaybillInfo){
        // Stored before the request so the result collector knows which waybill to pass to
        // ConfirmLoadActivity.
        mCurCheckWayBillOrder = waybillInfo
        mViewModel.checkBeforeLoading(waybillInfo.id)
    }

    private fun confirmLoad(){
        val intent = Intent(requireContext(), ConfirmLoadActivity::class.java)
        intent.putExtra("key_waybill_info", mCurCheckWayBillOrder)
        mLauncher.launch(intent)
    }

    /**
     * Checks run in order: foreground permission, then background location, then the GPS switch.
     * The first failing check prompts and returns false, and only when all three pass does it
     * return true. For example, with both permissions granted and GPS off,
     * OpenLocationSwitchDialog is shown and the result is false.
     */
    private fun checkLocationEnabled(): Boolean {
        if (!XXPermissions.isGranted(requireContext(), permission_locations)) {
            //没有授权定位
            requestLocationPerm(requireContext())
        } else if (!XXPermissions.isGranted(
                requireContext(),
                backgroundLocation
            )
        ) {
            // 没有授权后台定位
            requestBackgroundLocation(requireContext(), { _, _ ->
                OpenBgLocationDialog().show(childFragmentManager)
            }, null)
        } else if (!checkGpsIsOpen(requireContext())) {
            // 开启gps定位开关
            OpenLocationSwitchDialog().show(childFragmentManager)
        } else {
            return true
        }
        return false
    }

    /**
     * Launched through mLauncher rather than startActivity, so a RESULT_OK from the detail screen
     * refreshes the list.
     */
    private fun startWaybillDetailActivity(waybillInfo: WaybillInfo) {
        val intent = Intent(requireContext(), WaybillDetailActivity::class.java)
        intent.putExtra("key_waybill_id", waybillInfo.id)
        mLauncher.launch(intent)
    }

    fun resetPage() {
        mCurrentPage = 1
    }

    /**
     * Shows the activity's loading indicator, which the collector hides. The filter fields are
     * read from mWaybillFragment through with, so they reflect its current search input at call
     * time.
     */
    override fun requestData() {
        mActivity.showLoading()
        with(mWaybillFragment) {
            when (mWaybillType) {
                WAYBILL_TYPE_ORDER_ALL -> {
                    mViewModel.getWaybillPage(
                        mCurrentPage, mPageSize, null, null, waybillNumber,
                        startAddress, endAddress, sendNameOrMobile, receiveNameOrMobile, null
                    )
                }
                // Sends only the waybill-number filter, plus "waitConfirmed" as the last argument;
                // the address and contact filters are passed as null.
                105 -> {
                    mViewModel.getWaybillPage(
                        mCurrentPage, mPageSize, null, null, waybillNumber,
                        null, null, null, null, "waitConfirmed"
                    )
                }
                else -> {
                    // Same filters as the all-orders query, but mWaybillType goes into the third
                    // argument.
                    mViewModel.getWaybillPage(
                        mCurrentPage, mPageSize, mWaybillType, null, waybillNumber,
                        startAddress, endAddress, sendNameOrMobile, receiveNameOrMobile, null
                    )
                }
            }
        }
    }

    private fun launchAndCollect() {
        val waybillListResponse = mViewModel.waybillListResponse
        viewLifecycleOwner.lifecycleScope.launch {
            waybillListResponse.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    // a cached replay value is handled instead of the emitted one, then the cache is cleared
                    val replayed = waybillListResponse.replayCache.isNotEmpty()
                    val result = if (replayed) waybillListResponse.replayCache.last() else value
                    mActivity.hideLoading()
                    // Ends whichever gesture started the request. Requests started from dialogs or
                    // mLauncher leave the layout in another state, so nothing is finished.
                    when (binding.srlRefresh.state) {
                        RefreshState.Refreshing -> {
                            binding.srlRefresh.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            binding.srlRefresh.finishLoadMore()
                        }
                        else -> {

                        }
                    }
                    result.handleResult(successAction = {
                        val waybillList = mutableListOf<WaybillInfo>()
                        val list = result.data?.list ?: emptyList()
                        if (list.isEmpty() && mCurrentPage == 1) {
                            binding.srlRefresh.setNoMoreData(true)
                            mAdapter.showEmptyView(requireContext(), "暂无相关运单")
                        } else {
                            // Only the first row that is the driver's own and in transport gets a
                            // geofence, set at its consignee coordinates and fence radius.
                            val ongoingTrans = list.firstOrNull { it.oneselfStatus && it.status == WAYBILL_TRANSPORT }
                            if (ongoingTrans != null) {
                                mWaybillFragment.mGeoFenceHelper.addGeoFence(
                                    ongoingTrans.consigneeLat,
                                    ongoingTrans.consigneeLon,
                                    ongoingTrans.fenceRadius
                                )
                            }
                            // Later pages keep the rows already shown and append the new ones;
                            // page 1 replaces them.
                            if (mCurrentPage > 1) waybillList.addAll(mAdapter.data)
                            waybillList.addAll(list)
                            // With mPageSize 20, a page of 20 rows moves mCurrentPage from 1 to 2
                            // for the next load-more. A page of 7 rows stops load-more and leaves
                            // the page number unchanged.
                            if (list.size < mPageSize) {
                                binding.srlRefresh.setNoMoreData(true)
                            } else {
                                mCurrentPage++
                            }
                            mAdapter.run {
                                // Both display flags are re-read from MMKV on every result, before
                                // setList redraws the rows.
                                isDisplayState = MMKV.defaultMMKV().decodeBool("key_is_display_state")
                                isShowCaptain = MMKV.defaultMMKV().decodeBool("key_is_show_car_captain")
                                setList(waybillList)
                            }
                        }
                    })
                    if (replayed) waybillListResponse.resetReplayCache()
                }
        }
        val checkBeforeLoadingResult = mViewModel.checkBeforeLoadingResult
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is tied to the view's lifecycle, and it does not touch binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkBeforeLoadingResult.collect { value ->
                    val replayed = checkBeforeLoadingResult.replayCache.isNotEmpty()
                    val result = if (replayed) checkBeforeLoadingResult.replayCache.last() else value
                    mActivity.hideLoading()
                    result.handleResult(
                        successAction = {
                            LogUtils.aTag(TAG, "装车前置校验成功")
                            val data = result.data
                            if (data != null) {
                                // Loading goes ahead only when driverTransportStatus is exactly
                                // false and trunkTransportStatus is null; every other combination
                                // shows the notice dialog.
                                if(data.driverTransportStatus == false && data.trunkTransportStatus == null){
                                    confirmLoad()
                                }else{
                                    // Each part stays empty unless its condition holds. For
                                    // example, true plus a trunk value gives two lines, and only
                                    // true gives just the first line.
                                    val driverTransport = if (data.driverTransportStatus == true) "1.正在运输其他运单，待卸车后重试" else ""
                                    val trunkTransport = if (data.trunkTransportStatus != null) "2.车辆" + data.trunkTransportStatus + "正在运输其他运单，待卸车后重试" else ""
                                    // The newline is inserted only when both parts are non-empty,
                                    // so a single reason shows without a blank line.
                                    CommonDialog("提示","$driverTransport${if (driverTransport.isNotEmpty() && trunkTransport.isNotEmpty()) "\n" else ""}$trunkTransport", true, "知道了").show(requireActivity().supportFragmentManager)
                                }
                            }
                        }
                    )
                    if (replayed) checkBeforeLoadingResult.resetReplayCache()
                }
            }
        }
    }
}
