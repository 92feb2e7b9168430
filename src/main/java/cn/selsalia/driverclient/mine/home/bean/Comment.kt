package cn.selsalia.driverclient.mine.home.bean

import java.io.Serializable

/**
 * 评论及其回复
 */
data class Comment(
    val commentId: String? = null,
    val comment: String? = null,
    val reply: List<Reply>? = null,
    val name: String? = null,
    val mobile: String? = null,
    val createTime: String? = null,
) : Serializable
