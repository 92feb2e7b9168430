package cn.selsalia.driverclient.mine.home.bean

/**
 * 我的评论/回复：所在分享及评论内容
 */
data class CommentAndReplyInfo(
    val shareId: String? = null,
    val content: String? = null,
    val images: List<String>? = null,
    val visitNumber: Int? = null,
    val likeCount: Int? = null,
    val comment: Comment? = null,
    val reply: Reply? = null,
)
