/*
 * Callable that picks one of four sign dialogs on the fragment from the returned status and the
 * search type; null data shows none.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus

internal class SearchFragmentShowSignDialogAction(
  private val result: ApiResult<AuthStatus>,
  private val fragment: SearchFragment
) : () -> Unit {
  override fun invoke() {
    result.data?.run {
      // E.g. status 1 with type 1 gives the captain auto-sign dialog; status 2 with type 0 gives
      // the driver sign dialog.
      if (status == 1) {// 已签约
        if (fragment.mSearchType == 1) {
          fragment.showCaptainAutoSignDialog()
        } else {
          fragment.showDriverAutoSignDialog()
        }
      } else { //未签约
        if (fragment.mSearchType == 1) {
          fragment.showCaptainSignDialog()
        } else {
          fragment.showDriverSignDialog()
        }
      }
    }
  }
}
