/*
 * Sends the OcrRequestBody to apiService.qualificationOcr and returns a BaseResponse of
 * QualificationInfo; because invoke is suspend, it must run in a coroutine.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo

internal class QualificationOcrRequest(private val body: OcrRequestBody) {
    suspend operator fun invoke(): BaseResponse<QualificationInfo> {
        return RemoteDataSource.apiService.qualificationOcr(body)
    }
}
