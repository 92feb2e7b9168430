/*
 * Marks the activity's result as RESULT_OK, then finishes it so the caller receives that result.
 */
package cn.selsalia.driverclient.waybill

import android.app.Activity

internal class FinishActivityAction(private val activity: ConfirmArrivedActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
