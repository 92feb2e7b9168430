/*
 * Request body holding a list of string ids, like the list okCallback receives.
 */
package cn.selsalia.driverclient.index.bean

data class MarkReadBody(val ids: List<String>)
