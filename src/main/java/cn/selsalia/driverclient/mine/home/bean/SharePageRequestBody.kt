/*
 * Request body for one page of share entries, optionally filtered by area.
 */
package cn.selsalia.driverclient.mine.home.bean

data class SharePageRequestBody(

    /**
     * 区域编码
     */
    val areaCode: Int?=null,
    val pageNo: Int,
    val pageSize: Int
)
