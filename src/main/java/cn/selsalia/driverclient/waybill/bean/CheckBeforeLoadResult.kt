/*
 * Reports transport status for the driver as a Boolean and for the trunk as a String.
 */
package cn.selsalia.driverclient.waybill.bean

/**
 * Plain class, not data, so there is no generated equals or copy.
 */
class CheckBeforeLoadResult(

    /**司机运力是否可用 true：可用*/
    val driverTransportStatus:Boolean? = null,
    val trunkTransportStatus:String? = null
)
