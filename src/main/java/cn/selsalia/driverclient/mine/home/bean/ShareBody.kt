/*
 * Payload for a new share: optional area, text and image list.
 */
package cn.selsalia.driverclient.mine.home.bean

data class ShareBody(val area: Area? = null, val content: String? = null, val images: List<String>? = null)
