/*
 * Sets mCurrentPage back to 1 before calling loadData, so the next load starts from the first
 * page.
 */
package cn.selsalia.driverclient.mine.carleader

class BindApplyReloadAfterAgreeAction(
  private val bindFragment: BindApplyFragment
) : () -> Unit {
    override fun invoke() {
    bindFragment.mCurrentPage = 1
    bindFragment.loadData()
    }
}
