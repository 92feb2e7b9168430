/*
 * Callable that hands the result's string data unchanged to the fragment's
 * startToCommonWebActivity when invoked.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

internal class SearchFragmentOpenSigningPageAction(
  private val fragment: SearchFragment,
  private val result: ApiResult<String>
) : () -> Unit {
  override fun invoke() {
    fragment.startToCommonWebActivity(result.data)
  }
}
