/*
 * Saves the fetched personal identity to MMKV's default store and copies it onto the order screen.
 * It then runs the auth check that comes before taking the order.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.PersonalIdentityBean

import com.tencent.mmkv.MMKV

class PersonalIdentityHandler(private val result: ApiResult<PersonalIdentityBean>, private val activity: OrderDetailActivity) :
    () -> Unit {
    override fun invoke() {
        MMKV.defaultMMKV()
            .encode("key_personal_identity_info", result.data)
        activity.mPersonalIdentity = result.data
        activity.checkUserAuthBeforeTakeOrder()
    }
}
