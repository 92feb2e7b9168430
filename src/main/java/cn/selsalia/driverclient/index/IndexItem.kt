/*
 * Holds one index entry: a title, title_en text and an image id.
 */
package cn.selsalia.driverclient.index

data class IndexItem(val title: String, val title_en:String, val imgId: Int)
