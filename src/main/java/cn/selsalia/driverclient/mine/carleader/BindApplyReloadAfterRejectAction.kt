/*
 * Resets mCurrentPage to 1 and then calls loadData, so the next load starts from page one.
 */
package cn.selsalia.driverclient.mine.carleader

class BindApplyReloadAfterRejectAction(
  private val bindFragment: BindApplyFragment
) : () -> Unit {
    override fun invoke() {
    bindFragment.mCurrentPage = 1
    bindFragment.loadData()
    }
}
