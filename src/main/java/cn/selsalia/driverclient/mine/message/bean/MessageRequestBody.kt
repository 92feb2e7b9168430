/*
 * Paging request for messages of one messageType, by page number and size.
 */
package cn.selsalia.driverclient.mine.message.bean

data class MessageRequestBody(
    val messageType: Int,
    val pageNo: Int,
    val pageSize: Int,
)
