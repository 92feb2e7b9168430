/*
 * Only a true result counts as qualified; false or null data leads the activity to prompt a
 * qualification upload.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

class SelectCarQualificationAction(
    private val result: ApiResult<Boolean>,
    private val activity: SelectCarActivity
) : (() -> kotlin.Unit) {
    override fun invoke() {
        if (result.data == true) {
            activity.checkQualificationSuc()
        } else {
            activity.remindUploadQualification()
        }
    }
}
