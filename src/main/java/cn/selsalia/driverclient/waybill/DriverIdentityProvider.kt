/*
 * Reads the stored personal identity from the default MMKV instance under a fixed key, and returns
 * null when none is stored.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.mine.PersonalIdentityBean
import com.tencent.mmkv.MMKV

object DriverIdentityProvider : () -> PersonalIdentityBean? {
    override fun invoke(): PersonalIdentityBean? {
        return MMKV.defaultMMKV().decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)
    }
}
