/*
 * Uploads one multipart part through the API service and returns the UploadResponse wrapped in
 * BaseResponse.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.bean.UploadResponse
import okhttp3.MultipartBody

suspend fun upload(
    part: MultipartBody.Part,
    isImage: Boolean,
    addWatermark: Boolean?
): BaseResponse<UploadResponse> {
    // A null addWatermark is handed on as null, not replaced by a default.
    return RemoteDataSource.apiService.upload(
        part,
        isImage,
        addWatermark
    )
}
