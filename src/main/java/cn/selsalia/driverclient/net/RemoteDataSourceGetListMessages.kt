/*
 * Sends the MessageRequestBody as is to RemoteDataSource.apiService.getListMessages and returns
 * the resulting MessageResponse wrapped in BaseResponse.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.mine.message.bean.MessageResponse

suspend fun getListMessages(body: MessageRequestBody): BaseResponse<MessageResponse> =
    RemoteDataSource.apiService.getListMessages(body)
