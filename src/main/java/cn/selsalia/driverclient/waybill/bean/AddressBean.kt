package cn.selsalia.driverclient.waybill.bean

import java.io.Serializable

/**
 * 装货/收货地址及联系人。isReceive 为收货方，index 为同类地址中的序号，allIndex 为全部地址中的序号，
 * isMore 为存在多段路线
 */
data class AddressBean(
    var isReceive: Boolean? = null,
    var index: Int? = null,
    var allIndex: Int? = null,
    var isMore: Boolean? = null,
    val fixedPhone: String? = null,
    val provinceCode: String? = null,
    val cityCode: String? = null,
    val areaCode: String? = null,
    val isDefault: Boolean? = null,
    val type: Int? = null,
    val sort: Int? = null,
    val name: String? = null,
    val mobile: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val address: String? = null,
    val addressOld: String? = null,
) : Serializable
