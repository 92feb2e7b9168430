/*
 * Holds one driver's record (captain contact, cities, trucks, selection flags, order count and
 * unit price), where every property has a default so an instance can be built with no arguments.
 */
package cn.selsalia.driverclient.order.bean

/**
 * Because this is a data class, equals, hashCode and copy use all nineteen properties, so changing
 * a var such as isSelect or selectTrunk changes equality and the hash.
 */
data class TransportDriverInfo(
    var authStatus:Int?=null,
    val capacityTrunks:MutableList<TransportTrunkInfo>?=null,
    val captainId:Int?=null,
    val captainMobile:String?=null,
    val captainName:String?=null,
    val captainUserId:Int?=null,
    val consigneeCity:String?=null,
    val consignorCity:String?=null,
    var selectTrunk: TransportTrunkInfo?=null,
    val id:Int?=null,
    var isSelect:Boolean=false,
    var isSelectCaptain:Boolean=true,
    val mobile:String?=null,
    val name:String?=null,
    var orderNum:Int=0,
    var status:Int?=null,
    var trunkList: List<TransportTrunkInfo>?=null,
    var unitPrice:String?=null,
    val userId:Int?=null
)
