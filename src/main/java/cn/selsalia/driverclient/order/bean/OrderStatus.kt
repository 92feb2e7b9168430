/*
 * Order status codes as compile-time Int constants, stepping by ten from 10 to 60, then 90.
 */
package cn.selsalia.driverclient.order.bean

const val ORDER_WAIT_SIGN = 10  // 待签约
const val ORDER_WAIT_ORDER = 20  // 待接单
const val ORDER_NOT_START = 30  // 待装货

const val ORDER_PUBLIC = 40
const val ORDER_REJECT = 50
const val ORDER_COMPLETE = 60
const val ORDER_CLOSED = 90     // 已关闭
