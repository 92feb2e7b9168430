/*
 * Passes result.data unchanged to the fragment's startToCommonWebActivity.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

class BindApplyOpenSigningPageAction(
  private val bindFragment: BindApplyFragment,
  private val result: ApiResult<String>
) : () -> Unit {
    override fun invoke() {
    bindFragment.startToCommonWebActivity(result.data)
    }
}
