/*
 * One flow record: bizFlowNo and orderType are required, the rest default to null, and tranAmount
 * is held as a string.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class FlowRecordInfo(val bizFlowNo:String, val orderType:Int, val remark:String? = null, val shipperEntName:String? = null, val status:Int? = null, val tradingDateTime:String? = null, val tranAmount:String? = null, val waybillNo:String? = null)
