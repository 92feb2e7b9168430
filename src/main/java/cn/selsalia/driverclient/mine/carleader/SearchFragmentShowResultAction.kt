/*
 * Callable that shows one search result in the fragment's adapter, or an empty view when the
 * result carries no data.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo
import cn.selsalia.driverclient.utils.showEmptyView

//搜索车队长
internal class SearchFragmentShowResultAction(
  private val result: ApiResult<DriverCaptainInfo>,
  private val fragment: SearchFragment
) : () -> Unit {
  override fun invoke() {
    val data = result.data
    if (data == null) {
      // Search type 0 selects the captain-not-found message; every other value selects the driver
      // one.
      fragment.mAdapter.showEmptyView(
        fragment.requireContext(),
        if (fragment.mSearchType == 0) "暂未搜索到车队长信息" else "暂未搜索到司机信息"
      )
    } else {
      // A present result replaces the adapter's contents with a single-item list.
      fragment.mAdapter.setList(listOf(data))
    }
  }
}
