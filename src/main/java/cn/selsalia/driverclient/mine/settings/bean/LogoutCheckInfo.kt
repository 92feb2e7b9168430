/*
 * Holds five boolean results of a logout check, one flag per pending condition.
 */
package cn.selsalia.driverclient.mine.settings.bean

data class
LogoutCheckInfo(
    val captainUnbound: Boolean, // 队长未解绑
    val outstandingWaybill: Boolean, // 有未完成运单
    val uncashBalance: Boolean, // 有未提现余额
    val trunkUnbound: Boolean, // 主车未解绑
    val trailerUnbound: Boolean // 挂车未解绑
)
