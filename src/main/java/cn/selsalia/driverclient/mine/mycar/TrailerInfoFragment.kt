/*
 * Shows the trailers linked to one truck and lets the user add, view, edit, unlink or delete them.
 * initView reads the truck from the arguments, loads the list through MyCarViewModel, and starts
 * three collectors for the list, delete and unlink results. Before a delete or unlink call, the
 * click handler stores the row position and the toast text in fields, and the matching collector
 * reads them when the result arrives. Add, view and edit go to the trailer detail page, and the
 * list reloads when that page posts its finish result.
 */
package cn.selsalia.driverclient.mine.mycar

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
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.FragmentTrailerInfoBinding
import cn.selsalia.driverclient.mine.mycar.bean.TrailerInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 描述：我的挂车页面
 */
class TrailerInfoFragment : BaseFragment<FragmentTrailerInfoBinding>(),
    OnItemChildClickListener, OnItemClickListener {

    /**
     * Set in initView by casting the host activity, so this fragment only works inside
     * MyCarActivity; it shows and hides the loading indicator.
     */
    private lateinit var mActivity: MyCarActivity
    /**
     * Null when the arguments carry no TrunkInfo; every request then sends -100 as the truck id.
     */
    private var mTrunkInfo: TrunkInfo? = null
    /**
     * Created on first use with this fragment as both the row-click and child-click listener.
     */
    private val mAdapter by lazy { TrailerInfoAdapter().apply {
        setOnItemClickListener(this@TrailerInfoFragment)
        setOnItemChildClickListener(this@TrailerInfoFragment)
    } }
    private val mViewModel: MyCarViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mTrailerList = mutableListOf<TrailerInfo>()
    /**
     * The row that a confirmed delete or unlink will remove; it is set at click time and read
     * later in the result collectors.
     */
    private var mRemoveItemPosition = -1 //用来记录删除的item项
    /**
     * Toast text for an unlink result, chosen by which dialog was confirmed: "取消关联成功" or "车辆删除成功".
     */
    private var mToastText = ""
    /**
     * Lazy, so the dictionary list is read from CommonViewModel the first time initView needs it.
     */
    private val trailerModelList: List<DictInfo> by lazy { mCommonViewModel.trailerModelList }

    override fun initView() {
        mActivity = requireActivity() as MyCarActivity
        // The safe cast gives null instead of throwing when the argument is missing or has another
        // type.
        mTrunkInfo = arguments?.getSerializable("key_trunk_info") as? TrunkInfo
        mAdapter.setTrunkInfo(mTrunkInfo)
        binding.titleViewTrailerInfo.setTitleBackListener {
            findNavController().navigateUp()
        }
        binding.rvTrailerInfo.adapter = mAdapter
        binding.btnTrailerInfoAdd.apply {
            // The add button shows only when belong is true; it stays hidden when belong is false
            // or the truck is null.
            visibility = if (mTrunkInfo?.belong == true) View.VISIBLE else View.GONE
            setOnClickListener { navigateTrailerDetailPage("page_type_add", true) }
        }
        // Passes the trailer model dictionary to the adapter.
        mAdapter.setTrailerModelList(trailerModelList)
        //监听从挂车详情页面返回的结果
        setFragmentResultListener("key_trailer_detail_page_finish") { requestKey, _ ->
            if (requestKey == "key_trailer_detail_page_finish") {
                // Reloads the list after the detail page reports that it finished, so adds and
                // edits appear here.
                loadData()
            }
        }
        // Collectors start before the first load, so the first list result has a collector.
        launchAndCollect()
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the detail page read-only, with the review state shown.
        val info = adapter.data[position] as TrailerInfo
        navigateTrailerDetailPage("page_type_detail", false, info.id, true)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.data[position] as TrailerInfo
        when (view.id) {
            R.id.btn_item_trailer_info_edit -> {
                // Same page as a row click, but editable.
                navigateTrailerDetailPage("page_type_detail", true, info.id, true)
            }
            R.id.btn_item_trailer_info_delete -> {
                // The default trailer is refused here before any dialog or request.
                if (info.defaultTrailer) {
                    showShortToast("默认挂车不能删除")
                    return
                }
                // Stored before the dialog shows, so it must still match the adapter row when the
                // server result comes back.
                mRemoveItemPosition = position
                // The button's current label chooses the action; a label other than these two does
                // nothing.
                when ((view as Button).text) {
                    "取消关联" -> {
                        mToastText = "取消关联成功"
                        // Confirming sends an unlink request; its result reaches the
                        // removeTrailerAssociateResult collector.
                        CommonDialog("提示", "是否取消与该车辆的关联关系？", false,
                            positiveCallback = {
                                mViewModel.trunkRemoveAssociatedTrailer(info.id, mTrunkInfo?.id ?: -100)
                            }
                        ).show(childFragmentManager)
                    }
                    "删除" -> {
                        mToastText = "车辆删除成功"
                        CommonDialog("提示", "您确定要删除车辆${info.number}吗", false,
                            positiveCallback = {
                                mActivity.showLoading()
                                if (info.firstReview == 0 && info.belong) {
                                    mViewModel.trunkRemoveAssociatedTrailer(info.id, mTrunkInfo?.id ?: -100)
                                } else {
                                    mViewModel.removeTrailer(info.id, mTrunkInfo?.id ?: -100)
                                }
                            }
                        ).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mActivity.showLoading()
        // The loading indicator shown here is hidden by the trailerListResult collector when the
        // result arrives.
        mViewModel.getTrailerList(mTrunkInfo?.id ?: -100)
    }

    /**
     * 观察数据变化
     */
    private fun launchAndCollect() {
        val trailerListResult = mViewModel.trailerListResult // SharedFlow
        viewLifecycleOwner.lifecycleScope.launch {
            trailerListResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // If the flow still holds a replayed value, that last cached result is used
                // instead of the emitted one.
                if (trailerListResult.replayCache.isNullOrEmpty().not()) {
                    val result = trailerListResult.replayCache.last()
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            result.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    // The backing list is cleared and refilled, so the adapter
                                    // gets the full fresh result each time.
                                    mTrailerList.clear()
                                    mTrailerList.addAll(data)
                                    mAdapter.setList(mTrailerList)
                                } else {
                                    // An empty success shows the empty view; a null data field
                                    // changes nothing.
                                    mAdapter.showEmptyView(requireContext(), "暂无挂车数据")
                                }
                            }
                        }
                    )
                    // Clearing the cache means a later re-collection, such as after the view
                    // returns to STARTED, does not replay the same result and refresh the list
                    // again.
                    trailerListResult.resetReplayCache()
                    return@collect
                } else {
                    // With no replay cache, the emitted value is handled directly; the success
                    // handling matches the cached branch.
                    val result = it
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            result.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    mTrailerList.clear()
                                    mTrailerList.addAll(data)
                                    mAdapter.setList(mTrailerList)
                                } else {
                                    mAdapter.showEmptyView(requireContext(), "暂无挂车数据")
                                }
                            }
                        }
                    )
                }
            }
        }

        // Handles results of removeTrailer with the same cached-or-emitted pattern as the list
        // collector.
        val deleteTrailerResult = mViewModel.deleteTrailerResult
        viewLifecycleOwner.lifecycleScope.launch {
            deleteTrailerResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                if (deleteTrailerResult.replayCache.isNullOrEmpty().not()) {
                    val result = deleteTrailerResult.replayCache.last()
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            if (result.data == true) {
                                // Removes the row stored in mRemoveItemPosition only when the
                                // server returns true; a false or failed result leaves the list
                                // unchanged.
                                mAdapter.data.removeAt(mRemoveItemPosition)
                                mAdapter.notifyDataSetChanged()
                                showShortToast("删除挂车成功")
                            }
                        }
                    )
                    deleteTrailerResult.resetReplayCache()
                    return@collect
                } else {
                    val result = it
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            if (result.data == true) {
                                mAdapter.data.removeAt(mRemoveItemPosition)
                                mAdapter.notifyDataSetChanged()
                                showShortToast("删除挂车成功")
                            }
                        }
                    )
                }
            }
        }

        // Handles unlink results, including deletes sent through the unlink call.
        val removeTrailerAssociateResult = mViewModel.removeTrailerAssociateResult
        viewLifecycleOwner.lifecycleScope.launch {
            removeTrailerAssociateResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                if (removeTrailerAssociateResult.replayCache.isNullOrEmpty().not()) {
                    val result = removeTrailerAssociateResult.replayCache.last()
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            if (result.data == true) {
                                mAdapter.data.removeAt(mRemoveItemPosition)
                                mAdapter.notifyDataSetChanged()
                                // The text depends on the dialog that started the request.
                                showShortToast(mToastText)
                            }
                        }
                    )
                    removeTrailerAssociateResult.resetReplayCache()
                    return@collect
                } else {
                    val result = it
                    mActivity.hideLoading()
                    handleResult(result,
                        success = {
                            if (result.data == true) {
                                mAdapter.data.removeAt(mRemoveItemPosition)
                                mAdapter.notifyDataSetChanged()
                                showShortToast(mToastText)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * 跳转到挂车详情页面
     */
    private fun navigateTrailerDetailPage(pageType: String, isEditable: Boolean,
                                          trailerId: Int? = null, isShowState: Boolean = false) {
        // Optional ids go into the bundle as null when missing, for example when adding or when
        // mTrunkInfo is null.
        val bundle = bundleOf(
            "key_page_type" to pageType, // 标识是添加挂车还是挂车详情
            "key_trunk_id" to mTrunkInfo?.id,
            "key_trailer_id" to trailerId,
            "key_is_edit" to isEditable,
            "key_is_show_examine_state" to isShowState, // 是否显示“审核状态”
            "is_only_trailer" to true // 是只有挂车，没有车头
        )
        // The detail page is reached through the navigation action, and its finish result comes
        // back through the listener set in initView.
        findNavController().navigate(R.id.action_trailerInfoFragment_to_trailerDetailFragment, bundle)
    }

    override val TAG: String = "wxm"
}
