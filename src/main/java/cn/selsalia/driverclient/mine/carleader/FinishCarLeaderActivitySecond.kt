package cn.selsalia.driverclient.mine.carleader

/**
 * Finishes the hosting car leader activity.
 */
internal class FinishCarLeaderActivitySecond(
    private val fragment: ApplyLeaderOrJoinFragment
) : () -> Unit {

    override fun invoke() {
        // Closes the host activity, ending every fragment it holds.
        fragment.mActivity.finish()
    }
}
