package cn.selsalia.driverclient.mine.home.bean

/**
 * 我的评论/回复分页请求
 */
data class CommentAndReplyBody(val pageNo: Int, val pageSize: Int)
