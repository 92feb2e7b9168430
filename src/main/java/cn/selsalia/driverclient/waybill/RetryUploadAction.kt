/*
 * Each call increments the activity's shared retry counter and re-uploads the location; once the
 * counter reaches 2, calls do nothing.
 */
package cn.selsalia.driverclient.waybill

internal class RetryUploadAction(
    private val activity: ConfirmArrivedActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.retryCount < 2) {
            // 最多重试上传位置两次
            activity.retryCount++
            activity.uploadLocation()
        }
    }
}
