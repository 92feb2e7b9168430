/*
 * Turns integer codes into display labels for goods unit, pricing method and billing mode,
 * returning an empty string for null or unlisted codes.
 */
package cn.selsalia.driverclient.common

private val pricingMethodMap = mapOf(
    0 to "按单价计算",
    1 to "单车一口价"
)

/**
 * For example, getCalculationMode(3) yields "就低原则", while 4 or null yields "".
 */
private val calculationModeMap = mapOf(
    0 to "一口价",
    1 to "按装车数量",
    2 to "按卸车数量",
    3 to "就低原则"
)

private val goodsWeightMap = mapOf(
    0 to "吨",
    1 to "方",
    2 to "车"
)

//获取货物单位
fun getGoodsWeightUnit(unitType: Int?): String = goodsWeightMap[unitType] ?: ""

//获取货物计价方式
fun getPricingMethod(type: Int?): String = pricingMethodMap[type] ?: ""

//获取货物计费方式
fun getCalculationMode(type: Int?): String = calculationModeMap[type] ?: ""
