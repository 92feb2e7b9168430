/*
 * Comment or reply payload for a share; only shareId is required.
 */
package cn.selsalia.driverclient.mine.home.bean

data class CommentContentBody(val comment: String? = null, val commentId: String? = null, val reply: String? = null, val shareId: String)
