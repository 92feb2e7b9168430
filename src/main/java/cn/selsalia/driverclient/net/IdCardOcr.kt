package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody

/**
 * @description Ocr 识别身份证
 * @methodName idCardOcr
 * @param body OcrRequestBody 请求值
 * @return BaseResponse<IdCardInfo>
 */
suspend fun idCardOcr(body: OcrRequestBody) = RemoteDataSource.apiService.idCardOcr(body)
