/*
 * Callback that sets the activity's refresh-list flag and, only while a picture upload is in
 * progress, notifies the picture data matching mPicType.
 */
package cn.selsalia.driverclient.waybill

internal class WaybillDetailActivityLaunchAndCollect12Refresh(
    private val activity: WaybillDetailActivity,
) : () -> Unit {
    public override fun invoke() {
        activity.isRefreshList = true
        if (activity.isUploadPic) {
            // Each of the values 0, 1 and 2 selects one notify call; any other mPicType notifies
            // nothing.
            when (activity.mPicType) {
                0 -> activity.notifyLoadPictureDataChanged()
                1 -> activity.notifyUnLoadPictureDataChanged()
                2 -> activity.notifyReceiptPictureDataChanged()
            }
        }
    }
}
