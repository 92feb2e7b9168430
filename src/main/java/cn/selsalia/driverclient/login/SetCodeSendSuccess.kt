/*
 * Marks the SMS code as sent successfully on the activity.
 */
package cn.selsalia.driverclient.login

private class SetCodeSendSuccess(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.isCodeSendSuccess = true
    }
}
