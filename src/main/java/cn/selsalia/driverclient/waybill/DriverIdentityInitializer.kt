/*
 * Reads the stored personal identity from the default MMKV instance, yielding null when absent.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.mine.PersonalIdentityBean

import com.tencent.mmkv.MMKV

internal val driverIdentityInitializer: () -> PersonalIdentityBean? = {
    MMKV.defaultMMKV()
        .decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)
}
