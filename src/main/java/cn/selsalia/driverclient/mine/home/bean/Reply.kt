/*
 * Reply record; every field is nullable and defaults to null.
 */
package cn.selsalia.driverclient.mine.home.bean

import java.io.Serializable

/**
 * Implements Serializable, so instances can pass through Java object serialization.
 */
data class Reply(
    val mobile: String? = null,
    val name: String? = null,
    val reply: String? = null,
    val replyId: String? = null,
    val createTime: String? = null,
    val comment: String? = null
) :Serializable
