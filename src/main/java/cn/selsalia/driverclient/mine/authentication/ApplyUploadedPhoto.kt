/*
 * Photo upload success callback: stores the returned download URL on the activity, then starts OCR
 * with it.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadResponse

internal class ApplyUploadedPhoto(
    private val activity: DriverAuthenticationActivity,
    private val apiResult: ApiResult<UploadResponse>
) : ()-> Unit {

    /**
     * 照片上传成功回调
     */
    override fun invoke() {
        val data = apiResult.data;
        // Null data or a null downloadUrl stores an empty string.
        activity.mPhotoUrl = data?.downloadUrl ?: ""

        activity.executeOcr(activity.mPhotoUrl)
    }
    }
