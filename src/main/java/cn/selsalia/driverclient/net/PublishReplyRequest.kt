/*
 * Forwards a CommentContentBody to apiService.publishReply rather than publishComment, returning
 * the Boolean-typed response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.CommentContentBody

internal class PublishReplyRequest(private val body: CommentContentBody) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.publishReply(body)
    }
}
