/*
 * One page of orders: a nullable list plus a nullable total count.
 */
package cn.selsalia.driverclient.order.bean

data class OrderResponse(
        val list: List<OrderInfo>? = null,
        val total: Int? = null
)
