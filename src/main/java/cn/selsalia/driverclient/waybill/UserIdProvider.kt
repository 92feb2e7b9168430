/*
 * Returns the stored user's id, or null when getUserInfo returns null.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.bean.getUserInfo

internal object UserIdProvider : () -> Int? {
    override fun invoke(): Int? = getUserInfo()?.id
}
