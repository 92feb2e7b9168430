package cn.selsalia.driverclient.waybill

/**
 * The arrival position was taken: the arrival is confirmed.
 */
class LaunchAndCollect1Callback1(private val activity: ConfirmArrivedActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.confirmArrived()
    }
}
