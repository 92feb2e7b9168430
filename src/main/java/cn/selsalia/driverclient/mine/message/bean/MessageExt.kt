package cn.selsalia.driverclient.mine.message.bean

/**
 * 消息扩展信息
 * @param waybillId: 运单ID
 * @param reason: 修改原因
 * @param rejectReason: 拒绝原因
 * @param orderId: 订单ID
 * @param originFreight: 原价
 * @param newFreight: 修改后的价格
 * @param type: 修改类型 0：改价 4：更改地址
 * @param status: 订单/运单状态: 1：已同意 2：已拒绝 3：已撤销 4：已取消 0：未回复
 * @param oldAddress: 原地址
 * @param newAddress: 新地址
 * @param supplementFlag: 是否补充地址
 * @param evaluateId: 评价id
 */
data class MessageExt(
    val id: Int? = null,
    val waybillId: Int? = null,
    val evaluateId: String? = null,
    val type: Int? = null,
    val status: Int? = null,
    val reason: String? = null,
    val rejectReason: String? = null,
    val orderId: Int? = null,
    val originFreight: Double? = null,
    val newFreight: Double? = null,
    val oldAddress: String? = null,
    val newAddress: String? = null,
    val supplementFlag: Boolean? = null
)
