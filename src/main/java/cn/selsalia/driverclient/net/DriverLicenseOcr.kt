/*
 * Sends an OcrRequestBody to the service's driverLicenseOcr call and hands back the recognised
 * DriverCardInfo wrapped in BaseResponse; being suspend, it must run inside a coroutine.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody

/**
 * 司机证件识别
 */
suspend fun driverLicenseOcr(body: OcrRequestBody): BaseResponse<DriverCardInfo> {
    return RemoteDataSource.apiService.driverLicenseOcr(body)
}
