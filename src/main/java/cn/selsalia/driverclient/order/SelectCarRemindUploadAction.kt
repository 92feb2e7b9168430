/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package cn.selsalia.driverclient.order

object SelectCarRemindUploadAction : (() -> kotlin.Unit) {
    override fun invoke() {

    }

}
