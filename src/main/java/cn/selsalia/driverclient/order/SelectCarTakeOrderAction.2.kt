package cn.selsalia.driverclient.order

/**
 * Wraps takeOrder() as a no-argument function for callers needing that type.
 */
class SelectCarTakeOrderAction(
    private val activity: SelectCarActivity
) : (() -> kotlin.Unit) {
    override fun invoke() {
        activity.takeOrder()
    }
}
