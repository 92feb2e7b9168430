/*
 * Holds a possibly null list of image strings, each possibly null, tagged with an integer type.
 */
package cn.selsalia.driverclient.waybill.bean

data class ImgBase(val imgUrl: List<String?>? = null, val type: Int)
