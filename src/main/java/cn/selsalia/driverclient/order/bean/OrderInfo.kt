package cn.selsalia.driverclient.order.bean

import cn.selsalia.driverclient.waybill.bean.ShipmentAddress
import java.io.Serializable

/**
 * 货源列表内容
 */
data class OrderInfo(
    /**不限时装货*/
    var anytimeLoad: Boolean = false,
    /**增值服务*/
    var appreciationService:Boolean = false,
    /**收货人*/
    var consignee:Boolean = false,
    /**收货人详细地址*/
    var consigneeAddress: String? = null,
    /**收货人所在地区*/
    var consigneeArea: String? = null,
    /**收货人所在地区*/
    var consigneeCity: String? = null,
    /**收货人固定电话*/
    var consigneeFixedPhone: String? = null,
    /**收货人经纬度*/
    var consigneeLat: Double? = null,
    /**收货人经纬度*/
    var consigneeLon: Double? = null,
    var consigneeMobile: String? = null,
    var consigneeName: String? = null,
    /**收货人所在地区*/
    var consigneeProvince: String? = null,
    /**收货人所在地区*/
    var consigneeTown: String? = null,
    /**收货人地址编码*/
    var consigneeZoningCode: String? = null,
    /**发货人*/
    var consignor:Boolean = true,
    /**发货人详细地址*/
    var consignorAddress: String? = null,
    /**发货人地区*/
    var consignorArea: String? = null,
    /**发货人市*/
    var consignorCity: String? = null,
    /**发货人固定电话*/
    var consignorFixedPhone: String? = null,
    /**发货人经纬度*/
    var consignorLat: Double? = null,
    /**发货人经纬度*/
    var consignorLon: Double? = null,
    var consignorMobile: String? = null,
    var consignorName: String? = null,
    /**发货人省*/
    var consignorProvince: String? = null,
    /**发货人县*/
    var consignorTown: String? = null,
    /**发货人地址编码*/
    var consignorZoningCode: String? = null,
    var createMobile: String? = null,
    var createName: String? = null,
    var createTime: String? = null,
    var creator: String? = null,
    var deptName: String? = null,
    var entName: String? = null,
    var expectedLoadingEndTime: String? = null,
    var expectedLoadingStartTime: String? = null,
    var flowId: String? = null,
    /*费用计算方式*/
    var freightCalculationMode: Int? = null,
    var goodsName: String? = null,
    var goodsQuantity: Int? = null,
    var goodsType: String? = null,
    var goodsValue: Double? = null,
    var goodsWeight: Double? = null,
    /**货物体积*/
    var goodsWeightCube: Double? = null,
    /**计费方式*/
    var computeType:Int = 0,
    var id: Int? = null,
    var needCarLength: Double? = null,
    var needCarModel: Int? = null,
    var needCarNum: Int? = null,
    /**订单编号*/
    var number: String? = null,
    /**原始订单编号*/
    val originNumber: String? = null,
    var remarks: String? = null,
    var robOrderEndTime: String? = null,
    var robOrderStartTime: String? = null,
    /**计付周期*/
    var paymentCycle: Int? = null,
    /**计算方式*/
    var pricingMethod: Int = 1,
    /**装运备注*/
    var shippingRemarks: String? = null,
    val status: Int? = null,
    val tenantId: String? = null,
    /**类型*/
    var type: Int? = null,
    val unitPrice: Double? = null,
    var waybillId: Int? = null,
    /**发货人详细地址*/
    var consignorAddressOld: String? = null,
    /**收货人详细地址*/
    var consigneeAddressOld: String? = null,
    //地址详情
    var shipmentAddress: ShipmentAddress? = null
) :Serializable{}
