/*
 * Positive-button callback that only triggers the fragment's submit.
 */
package cn.selsalia.driverclient.mine.mycar

/**
 * 提交
 */
internal class ConfirmInfoSubmitAction(
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.submit()
    }
}
