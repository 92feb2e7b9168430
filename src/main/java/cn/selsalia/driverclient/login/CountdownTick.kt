/*
 * Shows the remaining countdown value in the get-code button; for example, 42 becomes 重新获取(42).
 */
package cn.selsalia.driverclient.login

private class CountdownTick(private val activity: LoginActivity) : (Int) -> Unit {
    override fun invoke(millisUntilFinished: Int) {
        activity.binding.tvLoginGetCode.text = "重新获取($millisUntilFinished)"
    }
}
