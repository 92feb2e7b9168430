/*
 * Function object that asks the activity to resubmit for review.
 */
package cn.selsalia.driverclient.waybill

internal class ResubmitReviewAction(val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.resubmitForReview()
    }
}
