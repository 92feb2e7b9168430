/*
 * Forwards the nullable color, length and model unchanged to
 * RemoteDataSource.apiService.getLengthAndModelAndColorAll; the response data type is itself
 * nullable, so callers must check it for null.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.LengthModelColorData

suspend fun getLengthAndModelAndColorAll(
    color: Int?,
    length: Double?,
    model: Int?
): BaseResponse<LengthModelColorData?> =
    RemoteDataSource.apiService.getLengthAndModelAndColorAll(color, length, model)
