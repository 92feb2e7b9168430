package cn.selsalia.driverclient.waybill

/**
 * The arrival position was taken: the arrival is confirmed.
 */
class ConfirmArrivedLocationUploadedAction(private val activity: ConfirmArrivedActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.confirmArrived()
    }
}
