/*
 * Hides the loading indicator, then passes the Boolean result to handleResult with
 * BindApplyReloadAfterAgreeAction, which resets paging to page 1 and reloads.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult

class BindApplyLaunch3Runnable(
  private val bindFragment: BindApplyFragment,
  private val result: ApiResult<Boolean>
) : Runnable {
    override fun run() {
    bindFragment.mActivity.hideLoading()
    handleResult(result, BindApplyReloadAfterAgreeAction(bindFragment))
    }
}
