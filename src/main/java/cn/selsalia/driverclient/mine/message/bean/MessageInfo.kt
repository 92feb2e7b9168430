/*
 * One message entry with its content, creation time in milliseconds, optional extension details
 * and tag.
 */
package cn.selsalia.driverclient.mine.message.bean

data class MessageInfo(
    val content: String? = null,
    val createTime: Long,
    val ext: MessageExt? = null,
    val tag: String? = null
) {
    companion object {
        const val MT_042 = "MT_042"
        const val MT_043 = "MT_043"
    }
}
