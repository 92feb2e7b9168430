/*
 * Sets the activity's refresh flag before calling loadData.
 */
package cn.selsalia.driverclient.waybill

internal class RefreshListReloader(private val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.isRefreshList = true
        activity.loadData()
    }
}
