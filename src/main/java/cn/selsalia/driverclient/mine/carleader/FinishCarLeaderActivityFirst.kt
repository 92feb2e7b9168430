package cn.selsalia.driverclient.mine.carleader

/**
 * Finishes the hosting car leader activity.
 */
internal class FinishCarLeaderActivityFirst(
    private val fragment: ApplyLeaderOrJoinFragment
) : () -> Unit {

    override fun invoke() {
        // Finishes the whole host activity, not just this fragment.
        fragment.mActivity.finish()
    }
}
