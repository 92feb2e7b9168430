/*
 * Wraps submitting a consult body as a no-argument suspend call, usable as a Data2FlowBlock block.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.bean.ConsultBody

internal class CreateConsultCall(val body:ConsultBody):suspend ()-> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        return RemoteDataSource.apiService.createConsult(body)
    }

}
