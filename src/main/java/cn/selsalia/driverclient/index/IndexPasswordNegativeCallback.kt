/*
 * Runs when the password prompt is declined and continues with popup messages and location, as the
 * password-set path does.
 */
package cn.selsalia.driverclient.index

internal class IndexPasswordNegativeCallback(private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        indexFragment.run {
            // 未设置密码，弹窗点击取消，后续也要走此流程
            requestIndexPopupMessage()
            mActivity?.startLocation()
        }
    }
}
