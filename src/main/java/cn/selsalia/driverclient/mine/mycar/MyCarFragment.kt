/*
 * Shows the driver's trucks in a paged list with pull-to-refresh and load-more. It lets the driver
 * open, edit or add a truck, view trailer info, and unlink or delete a truck after a confirmation
 * dialog. User actions go through loadData, removeAssociate or deleteTrunk, which show the
 * activity's loading state and call MyCarViewModel. Three lifecycle-bound collectors receive the
 * results, hide the loading state and update the adapter. The click handler writes mCurrentPage,
 * mRemoveItemPosition and mToastText before a request, and the collectors read them when the
 * result arrives.
 */
package cn.selsalia.driverclient.mine.mycar

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentMyCarBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * Serves as its own item and item-child click listener, so all row taps end up in onItemClick or
 * onItemChildClick.
 */
class MyCarFragment : BaseFragment<FragmentMyCarBinding>(), OnItemChildClickListener,
    OnItemClickListener {
    private lateinit var mActivity: MyCarActivity
    /**
     * Built on first access from initView, so the click listeners are attached before the adapter
     * is set on the RecyclerView.
     */
    private val mAdapter: MyCarAdapter by lazy {
        val carAdapter = MyCarAdapter()
        carAdapter.setOnItemChildClickListener(this)
        carAdapter.setOnItemClickListener(this)
        return@lazy carAdapter
    }
    private val mViewModel: MyCarViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * Both dictionary lists are read from CommonViewModel only once, the first time loadDictData
     * touches them, and are then handed to the adapter.
     */
    private val trunkColorList by lazy { mCommonViewModel.trunkColorList }
    private val trunkModelList by lazy {  mCommonViewModel.trunkModelList }

    /**
     * Stays -1 until a delete button is tapped. It is set at tap time, before the dialog is
     * confirmed, and both remove collectors later use it as the index to drop from the adapter
     * data.
     */
    private var mRemoveItemPosition = -1
    /**
     * Chosen from the tapped button's label and shown by the unlink collector only; the delete
     * collector uses its own fixed text.
     */
    private var mToastText = ""
    /**
     * The next page to request. With mPageSize 20, a full page of 20 on page 1 advances it to 2. A
     * page of 7 leaves it unchanged and marks the list as having no more data.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20

    override fun initView() {
        mActivity = requireActivity() as MyCarActivity
        val infoData = mActivity.intent.getParcelableExtra<Parcelable>("key_personal_identity_info")
                as? PersonalIdentityBean
        binding.rvMyCar.adapter = mAdapter
        // The add button is visible only when authStatus is 1 and either driverStatus is 2 or
        // captainFlag is 1. A missing or non-matching extra hides it.
        if (infoData != null) {
            if (infoData.authStatus == 1) {
                //审核已通过后的才进行以下操作
                if (infoData.driverStatus == 2) {
                    binding.btnMyCarAdd.visibility = View.VISIBLE
                } else {
                    if (infoData.captainFlag == 1) {
                        //司机身份-车队长才可添加车辆
                        binding.btnMyCarAdd.visibility = View.VISIBLE
                    } else {
                        binding.btnMyCarAdd.visibility = View.GONE
                    }
                }
            } else {
                binding.btnMyCarAdd.visibility = View.GONE
            }
        } else {
            binding.btnMyCarAdd.visibility = View.GONE
        }
        //订阅页面回退结果
        setResultListener()
        // Listeners and collectors are registered before the first loadData, so the first list
        // result is handled when it arrives.
        setViewListeners()
        launchAndCollect()
        //获取车颜色，车型等数据
        loadDictData()
        loadData()
    }

    private fun loadDictData() {
        mAdapter.setColorList(this.trunkColorList)
        mAdapter.setTrunkModelList(this.trunkModelList)
    }

    private fun setViewListeners() {
        binding.apply {
            //返回
            titleViewMyCar.setOnClickListener {
                requireActivity().finish()
            }
            //刷新
            srlRefresh.setOnRefreshListener {
                // Resetting to page 1 makes the collector replace the list instead of appending to
                // it.
                mCurrentPage = 1
                loadData()
            }
            //加载
            srlRefresh.setOnLoadMoreListener {
                // Keeps mCurrentPage as the collector left it, so the page after the last full one
                // is requested.
                loadData()
            }
            //添加车辆
            btnMyCarAdd.setOnClickListener {
                navigateCarDetailFragment(
                    isPageAdd = true,
                    isEdit = true,
                    trunkId = null,
                    isOnlyAddCar = true,
                    isShowState = false
                )
            }
        }
    }

    /**
     * Opens the detail page read-only, with the review state shown, for the tapped truck's id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //跳转详情入口
        val carInfo = adapter.data[position] as TrunkInfo
        navigateCarDetailFragment(
            isPageAdd = false,
            isEdit = false,
            trunkId = carInfo.id,
            isOnlyAddCar = false,
            isShowState = true
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            //删除车辆/取消关联
            R.id.btn_item_my_car_delete -> {
                // Stored before the dialog, because the result collectors run later and need the
                // row index.
                mRemoveItemPosition = position
                val item = (adapter.data[position] as TrunkInfo)
                val btnText = (view as Button).text
                // The action is chosen by the button's label. A label other than these two does
                // nothing.
                if (btnText == "取消关联") {
                    mToastText = "取消关联成功"
                    //取消关联
                    CommonDialog(
                        title = "提示",
                        content = "是否取消与该车辆的关联关系？",
                        gravity = Gravity.START,
                        positiveCallback = {
                            removeAssociate(item.id)
                        }
                    ).show(childFragmentManager)
                } else if (btnText == "删除") {
                    mToastText = "车辆删除成功"
                    //删除车辆
                    CommonDialog(
                        title = "提示",
                        content = "您确定要删除车辆${item.number}吗",
                        gravity = Gravity.START,
                        positiveCallback = {
                            mActivity.showLoading()
                            if (item.firstReview == 1) {
                                //未完善的车辆调用删除接口
                                deleteTrunk(item.id)
                            } else {
                                //其余车辆去除和司机的关联
                                removeAssociate(item.id)
                            }
                        }
                    ).show(childFragmentManager)
                }
            }
            //修改车辆信息
            R.id.btn_item_my_car_edit -> {
                // Opens the same detail page as a row tap, but in edit mode.
                val item = (adapter.data[position] as TrunkInfo)
                navigateCarDetailFragment(
                    isPageAdd = false,
                    isEdit = true,
                    trunkId = item.id,
                    isOnlyAddCar = false,
                    isShowState = true
                )
            }
            //挂车信息
            R.id.btn_item_my_car_trailer_info -> {
                val item = (adapter.data[position] as TrunkInfo)
                // Passes the whole TrunkInfo object, so the trailer page gets the row's data
                // rather than just an id.
                val bundle = bundleOf("key_trunk_info" to item)
                //跳转到挂车信息
                findNavController().navigate(
                    R.id.action_myCarFragment_to_trailerInfoFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Starts a request for the current page. The loading state is hidden by the trunkListResult
     * collector, not here.
     */
    private fun loadData() {
        mActivity.showLoading()
        mViewModel.getTrunkList(mCurrentPage, mPageSize)
    }

    /**
     * 取消车辆关联
     * @param trunkId Int
     */
    private fun removeAssociate(trunkId: Int) {
        mActivity.showLoading()
        mViewModel.trunkRemoveAssociatedDriver(trunkId)
    }

    /**
     * 删除车辆
     * @param trunkId Int
     */
    private fun deleteTrunk(trunkId: Int) {
        mActivity.showLoading()
        mViewModel.deleteTrunk(trunkId)
    }

    /**
     * 订阅回调
     */
    private fun launchAndCollect() {
        //车辆列表获取
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED. Collection stops
            // when the view is stopped and starts again when it is started.
            val trunkResult = mViewModel.trunkListResult
            trunkResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { listResult ->
                //缓存中有结果时优先使用缓存中的最新结果
                val result =
                    if (trunkResult.replayCache.isNotEmpty()) trunkResult.replayCache.last() else listResult
                mActivity.hideLoading()
                // Ends whichever indicator is active; a plain loadData call leaves both untouched.
                when (binding.srlRefresh.state) {
                    RefreshState.Refreshing -> {
                        //下拉刷新
                        binding.srlRefresh.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        //上拉加载
                        binding.srlRefresh.finishLoadMore()
                    }
                    else -> {}
                }
                result.handleResult({
                    val mNewListData: MutableList<TrunkInfo> = arrayListOf()
                    val listData: List<TrunkInfo> = (result.data?.list ?: listOf())
                    // An empty first page shows the empty view and disables load-more. An empty
                    // later page falls through, appends nothing and, since 0 is below mPageSize,
                    // also disables load-more.
                    if (listData.isEmpty() && mCurrentPage == 1) {
                        //如果首次为空，则显示空的view
                        binding.srlRefresh.setNoMoreData(true)
                        mAdapter.showEmptyView(requireContext(), "暂无车辆信息")
                    } else {
                        // For later pages the current rows are kept in front. For example, page 2
                        // with 20 existing and 20 new rows shows 40 and moves mCurrentPage to 3.
                        if (mCurrentPage > 1) {
                            mNewListData += mAdapter.data
                        }
                        mNewListData += listData
                        // A page shorter than mPageSize means the server has no more rows, so the
                        // counter is not advanced.
                        if (listData.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        } else {
                            mCurrentPage++
                        }
                        mAdapter.setList(mNewListData)
                    }
                })
                if (trunkResult.replayCache.isNotEmpty()) {
                    // The replay cache is cleared after handling. Otherwise, when collection
                    // restarts after a stop, the same result would be replayed and the same page
                    // appended again.
                    trunkResult.resetReplayCache()
                }
            }
        }

        //移除车辆的结果回调
        viewLifecycleOwner.lifecycleScope.launch {
            val removeTrunkResult = mViewModel.removeTrunkResult
            removeTrunkResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { removeResult ->
                val result = if (removeTrunkResult.replayCache.isNotEmpty())
                    removeTrunkResult.replayCache.last() else removeResult
                mActivity.hideLoading()
                result.handleResult({
                    // Only a true result removes the row. A false or null result leaves the list
                    // unchanged.
                    result.data?.let {
                        if (it) {
                            //列表移除该条数据
                            mAdapter.data.removeAt(mRemoveItemPosition)
                            mAdapter.notifyDataSetChanged()
                            showShortToast(mToastText)
                        }
                    }
                })
                // Cleared for the same reason as the list cache: a replayed removal would remove
                // another row at the same index.
                if (removeTrunkResult.replayCache.isNotEmpty()) {
                    removeTrunkResult.resetReplayCache()
                }
            }
        }

        //删除未完善车辆的结果回调
        viewLifecycleOwner.lifecycleScope.launch {
            val deleteTrunkResult = mViewModel.deleteTrunkResult
            deleteTrunkResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { deleteResult ->
                val result = if (deleteTrunkResult.replayCache.isNotEmpty())
                    deleteTrunkResult.replayCache.last() else deleteResult
                mActivity.hideLoading()
                // Same handling as the unlink result, but the toast text is fixed instead of
                // coming from mToastText.
                result.handleResult({
                    result.data?.let {
                        if (it) {
                            //列表移除该条数据
                            mAdapter.data.removeAt(mRemoveItemPosition)
                            mAdapter.notifyDataSetChanged()
                            showShortToast("车辆删除成功")
                        }
                    }
                })
                // Prevents the delete result from being reapplied when collection restarts.
                if (deleteTrunkResult.replayCache.isNotEmpty()) {
                    deleteTrunkResult.resetReplayCache()
                }
            }
        }
    }

    /**
     * A finished detail page sends key_page_is_finish; the list is then reloaded from page 1.
     */
    private fun setResultListener() {
        //订阅页面回退结果
        setFragmentResultListener("key_trunk_detail_page") { requestKey: String,
                                                             result: Bundle ->
            if (requestKey == "key_trunk_detail_page") {
                //获取回退结果监听，如果是trunk页面finish了，则刷新车列表
                if (result.getBoolean("key_page_is_finish", false)) {
                    // Starting again from page 1 makes the collector replace the whole list, so it
                    // reflects the edits made on the detail page.
                    mCurrentPage = 1
                    loadData()
                }
            }
        }
    }

    /**
     * Packs the flags under the keys the detail destination is given. isPageAdd selects between
     * page_type_add and page_type_detail. The add button passes a null trunkId with isOnlyAddCar
     * true, while row and edit taps pass the row's id.
     */
    private fun navigateCarDetailFragment(
        isPageAdd: Boolean,
        isEdit: Boolean,
        trunkId: Int?,
        isOnlyAddCar: Boolean,
        isShowState: Boolean
    ) {
        val bundle = bundleOf(
            "key_page_type" to if (isPageAdd) "page_type_add"
            else "page_type_detail",
            "key_is_edit" to isEdit,
            "key_trunk_id" to trunkId,
            "is_only_add_car" to isOnlyAddCar,
            "key_is_show_examine_state" to isShowState
        )
        findNavController().navigate(
            R.id.action_myCarFragment_to_carDetailFragment,
            bundle
        )
    }

}
