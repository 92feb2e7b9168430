/*
 * Page number, page size and a yearMonth string, each optional and null by default.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class FlowRecordBody(val pageNo:Int? = null, val pageSize:Int? = null, val yearMonth:String? = null)
