/*
 * Applies one page of driver data to the fragment: sets tab 1's red dot, then either shows the
 * empty view or merges the rows and advances or closes paging.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingDriverInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindingDriverInfoResponse
import cn.selsalia.driverclient.utils.showEmptyView

class BindApplyShowDriverPageAction(
  private val bindFragment: BindApplyFragment,
  private val result: ApiResult<BindingDriverInfoResponse>
) : () -> Unit {
    override fun invoke() {
    // The dot stays on when this page has rows, or when a later page comes back empty but the
    // adapter already holds rows.
    bindFragment.mCarLeaderFragment.showTabRedDot(1, !result.data?.list.isNullOrEmpty() || (bindFragment.mCurrentPage > 1 && bindFragment.mAdapter.data.isNotEmpty()))
    val newList = mutableListOf<BandingDriverInfo>()
    val dataList = result.data?.list ?: listOf()
    if (dataList.isEmpty() && bindFragment.mCurrentPage == 1) {
        (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.setNoMoreData(true)
        bindFragment.mAdapter.showEmptyView(bindFragment.requireContext(), "暂时没有绑定申请的司机")
    } else {
        if (bindFragment.mCurrentPage > 1) {
            // Later pages append to the rows already shown, while page 1 replaces them.
            newList.addAll(bindFragment.mAdapter.data)
        }
        newList.addAll(dataList)
        // With a page size of 10, page 2 returning 4 rows gives 14 rows and ends paging, while 10
        // rows moves mCurrentPage to 3.
        if (dataList.size < bindFragment.mPageSize) {
            (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.setNoMoreData(true)
        } else {
            ++bindFragment.mCurrentPage
        }
        bindFragment.mAdapter.setList(newList)
    }
    }
}
