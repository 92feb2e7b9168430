/*
 * Popup message text plus its id, which the dialog collects once the message is shown.
 */
package cn.selsalia.driverclient.index.bean

data class IndexPopupMessage(val content: String, val id: String)
