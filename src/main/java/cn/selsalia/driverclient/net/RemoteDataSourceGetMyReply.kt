/*
 * Built the same way as getMyComments, but hands the CommentAndReplyBody to
 * RemoteDataSource.apiService.getMyReply instead.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.CommentAndReplayResponse
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody

suspend fun getMyReply(body: CommentAndReplyBody): BaseResponse<CommentAndReplayResponse> =
    RemoteDataSource.apiService.getMyReply(body)
