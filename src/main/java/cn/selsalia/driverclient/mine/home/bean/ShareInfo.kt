/*
 * A share with its comments, author details and counters.
 */
package cn.selsalia.driverclient.mine.home.bean

/**
 * Only likeCount lacks a default; it and liked are var, so like state can change in place.
 */
data class ShareInfo(
    val area: Area? = null,
    val comments: List<Comment>? = null,
    val content: String? = null,
    val createTime: String? = null,
    val images: List<String>? = null,
    var likeCount: Int,

    var liked: Boolean = false,

    val mobile: String? = null,
    val name: String? = null,
    val shareId: String? = null,
    val userId: Int? = null,
    val visitNumber: Int? = null
)
