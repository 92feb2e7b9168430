/*
 * Turns fragment.loadData() into a no-argument function value that can be passed around.
 */
package cn.selsalia.driverclient.mine.carleader

/**
 * Reloads the fragment's data.
 */
internal class ReloadLeaderData(
    private val fragment: ApplyLeaderOrJoinFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loadData()
    }
}
