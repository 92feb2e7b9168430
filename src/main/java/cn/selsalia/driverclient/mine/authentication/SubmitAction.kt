/*
 * Callback that runs the activity's submitOrNext when invoked.
 */
package cn.selsalia.driverclient.mine.authentication

private class SubmitAction(private val activity: DriverAuthenticationActivity) : () -> Unit {
    override fun invoke() {
        activity.submitOrNext()
    }
}
