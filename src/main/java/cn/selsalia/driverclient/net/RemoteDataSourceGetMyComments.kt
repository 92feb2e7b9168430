/*
 * Passes a CommentAndReplyBody unchanged to RemoteDataSource.apiService.getMyComments; getMyReply
 * uses the same body type and the same CommentAndReplayResponse type.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.CommentAndReplayResponse
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody

suspend fun getMyComments(body: CommentAndReplyBody): BaseResponse<CommentAndReplayResponse> =
    RemoteDataSource.apiService.getMyComments(body)
