/*
 * Record with board length, distance cap and audit fields, all nullable.
 */
package cn.selsalia.driverclient.waybill.bean

import java.io.Serializable

/**
 * Every property has a null default, so a no-argument constructor exists.
 */
data class CarPriceInfo (
    var boardLength: Double? = null,
    var createTime: String? = null,
    var creator: String? = null,
    var deleted: Boolean? = null,
    var id: Int? = null,
    var kmMax: Double? = null,
    var remark: String? = null,
    var updateTime: String? = null,
    var updater: String? = null
): Serializable
