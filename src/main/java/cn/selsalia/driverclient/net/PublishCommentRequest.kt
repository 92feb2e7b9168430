/*
 * Sends the CommentContentBody to apiService.publishComment; PublishReplyRequest sends the same
 * body type to publishReply instead.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.CommentContentBody

internal class PublishCommentRequest(private val body: CommentContentBody) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.publishComment(body)
    }
}
