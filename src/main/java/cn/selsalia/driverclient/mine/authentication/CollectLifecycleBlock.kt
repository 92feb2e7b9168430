package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UploadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 照片上传结果: OCR runs on the uploaded photo ([ApplyUploadedPhoto]); a failure is shown and the
 * loading hidden ([UploadDoneAction]). Each result is handled once, then the replay cache is
 * cleared.
 */
suspend fun CoroutineScope.collectLifecycleBlock(
    flow: MutableSharedFlow<ApiResult<UploadResponse>>,
    activity: DriverAuthenticationActivity
) {
    flow.collect { apiResult ->
        apiResult.handleResult(ApplyUploadedPhoto(activity, apiResult), errorAction = UploadDoneAction(apiResult, activity))
        flow.resetReplayCache()
    }
}
