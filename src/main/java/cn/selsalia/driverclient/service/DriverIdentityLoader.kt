/*
 * Loads the persisted identity bean from the default MMKV store under a fixed key; as a function
 * type, an instance is simply invoked to get it.
 */
package cn.selsalia.driverclient.service

import cn.selsalia.driverclient.mine.PersonalIdentityBean
import com.tencent.mmkv.MMKV

class DriverIdentityLoader : () -> PersonalIdentityBean? {
    override fun invoke(): PersonalIdentityBean? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeParcelable(
            "key_personal_identity_info",
            PersonalIdentityBean::class.java
        )
    }
}
