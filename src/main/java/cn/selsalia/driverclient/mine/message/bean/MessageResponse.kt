/*
 * One page of messages plus a total count; either field may be absent.
 */
package cn.selsalia.driverclient.mine.message.bean

data class MessageResponse(
    val list: List<MessageInfo>? = null,
    val total: Int? = null
)
