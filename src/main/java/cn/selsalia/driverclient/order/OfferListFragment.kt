/*
 * Shows a paged list of offer records inside the parent GoodsSourceFragment and lets the driver
 * quote a price on one. requestData asks WayBillViewModel for page mCurrentPage, filtered by the
 * parent's start and end address. Results come back through the view model's offerList flow,
 * collected in launchAndCollect, which fills the adapter and stops the refresh indicators.
 * Pull-to-refresh resets to page 1, while load-more requests the current page. initView must run
 * first, because it assigns the activity, parent fragment and view model.
 */
package cn.selsalia.driverclient.order

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentWaybillListBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.authentication.AuthenticationActivity
import cn.selsalia.driverclient.order.adapter.OfferListAdapter
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.order.bean.OfferRecordResponse
import cn.selsalia.driverclient.utils.showEmptyView
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.WayBillViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class OfferListFragment : BaseFragment<FragmentWaybillListBinding>(), OnItemChildClickListener {
	override val TAG = "wxm"
	private lateinit var mViewModel: WayBillViewModel
	private lateinit var mParentFragment: GoodsSourceFragment
	internal lateinit var mActivity: HomePageActivity

	/**
	 * Created on first access and registers this fragment as the child-click listener, so button
	 * taps reach onItemChildClick.
	 */
	internal val mAdapter by lazy {
		OfferListAdapter().apply {
			setOnItemChildClickListener(this@OfferListFragment)
		}
	}

	/**
	 * Decoded from MMKV once, on first use, and kept for the life of this fragment. It may be
	 * null, and every check uses safe calls.
	 */
	private val mPersonalIdentity by lazy {
		// 个人信息数据
		val mmkv = MMKV.defaultMMKV()
		mmkv.decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)
	}

	/**
	 * The page number the next request sends. It is advanced only after a full page arrives.
	 */
	internal var mCurrentPage = 1

	internal var mPageSize = 20

	override fun initView() {
		mActivity = requireActivity() as HomePageActivity
		mParentFragment = requireParentFragment() as GoodsSourceFragment
		mViewModel = getFragmentViewModel(WayBillViewModel::class.java)
		with(binding) {
			rvWaybillList.adapter = mAdapter
			srlRefresh.apply {
				setOnRefreshListener {
					resetPage()
					requestData()
				}
				setOnLoadMoreListener {
					requestData()
				}
			}
		}
		launchAndCollect()
	}

	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val item = adapter.getItem(position) as OfferRecordInfo
		when (view.id) {
			R.id.btn_offer -> {
				// 判断是否进行实名认证和身份认证
				val msg = when {
					// The price dialog is shown only when both checks pass. Its callback reloads
					// from page 1 and re-enables load-more.
					mPersonalIdentity?.authStatus == 1 && mPersonalIdentity?.driverStatus == 2 -> {
						PriceDialog(item) {
							resetPage()
							binding.srlRefresh.setNoMoreData(false)
							requestData()
						}.show(childFragmentManager)
						null
					}
					// A null identity lands here, since both inequalities hold for null.
					// authStatus 1 with driverStatus 0 falls to the next branch. authStatus 0 with
					// driverStatus 2 reaches else.
					mPersonalIdentity?.authStatus != 1 && mPersonalIdentity?.driverStatus != 2 -> {
						"实名认证和身份认证均未认证，无法报价，请先认证。"
					}
					mPersonalIdentity?.authStatus == 1 -> "身份认证未认证，无法报价，请先认证。"
					else -> "实名认证未认证，无法报价，请先认证。"
				}
				msg?.let { msgString ->
					// 提示去认证的对话框
					CommonDialog("提示", msgString, false, "去认证", positiveCallback = {
						startAuthActivity()
					}).show(childFragmentManager)
				}
			}
		}
	}

	override fun requestData() {
		// The loading indicator is hidden in the collector when a result arrives.
		mActivity.showLoading()
		mViewModel.getOfferPage(
			mCurrentPage,
			mPageSize,
			mParentFragment.startAddress,
			mParentFragment.endAddress
		)
	}

	internal fun resetPage() {
		mCurrentPage = 1
	}

	@Suppress("unchecked_cast")
	private fun launchAndCollect() {
		val offerList = mViewModel.offerList
		viewLifecycleOwner.lifecycleScope.launch {
			offerList.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.collect {
					// When the replay cache holds values, its last entry is used instead of the
					// emitted one, and the cache is cleared at the end.
					val subscriber = offerList.replayCache.isNotEmpty()
					val state = when {
						subscriber -> offerList.replayCache.last() as ApiResult<OfferRecordResponse>
						else -> it as ApiResult<OfferRecordResponse>
					}
					mActivity.hideLoading()
					with(binding) {
						// Only the indicator that is active is finished.
						when (srlRefresh.state) {
							RefreshState.Refreshing -> srlRefresh.finishRefresh()
							RefreshState.Loading -> srlRefresh.finishLoadMore()
							else -> Unit
						}
						state.handleResult(successAction = {
							val list = mutableListOf<OfferRecordInfo>()
							val dataList = state.data?.list ?: emptyList()
							if (dataList.isEmpty() && mCurrentPage == 1) {
								srlRefresh.setNoMoreData(true)
								mAdapter.showEmptyView(requireContext(), "暂无相关货源")
							} else {
								// Later pages are appended to the rows already shown, and page 1
								// replaces them.
								if (mCurrentPage > 1) {
									list.addAll(mAdapter.data)
								}
								list.addAll(dataList)
								// 数据少于页面大小，即没有更多了
								if (dataList.size < mPageSize) {
									srlRefresh.setNoMoreData(true)
								} else {
									mCurrentPage++
								}
								mAdapter.setList(list)
							}
						})
					}
					if (subscriber) {
						offerList.resetReplayCache()
					}
				}
		}
	}

	/**
	 * 显示认证中心
	 */
	private fun startAuthActivity() {
		// The title passed to the auth screen depends only on driverStatus.
		val title = if (mPersonalIdentity?.driverStatus == 2) {
			"实名认证"
		} else {
			"个人信息"
		}
		Intent(requireContext(), AuthenticationActivity::class.java).apply {
			putExtra("key_title_name", title)
			startActivity(this)
		}
	}
}
