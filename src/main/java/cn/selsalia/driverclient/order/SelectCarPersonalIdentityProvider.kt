/*
 * Loads the personal identity record stored as a Parcelable in the default MMKV instance, yielding
 * null when absent.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.mine.PersonalIdentityBean
import com.tencent.mmkv.MMKV

object SelectCarPersonalIdentityProvider : (() -> PersonalIdentityBean?) {
    override fun invoke(): PersonalIdentityBean? {
        return MMKV.defaultMMKV().decodeParcelable(
            "key_personal_identity_info",
            PersonalIdentityBean::class.java
        )
    }
}
