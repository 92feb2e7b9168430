package cn.selsalia.driverclient.mine.home.bean

/**
 * 我的评论/回复分页
 */
data class CommentAndReplayResponse(val list: List<CommentAndReplyInfo>? = null, val total: Int? = null)
