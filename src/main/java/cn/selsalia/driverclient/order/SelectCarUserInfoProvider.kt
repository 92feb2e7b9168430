/*
 * Loads the cached user info Parcelable from the default MMKV instance, or null when none is
 * stored.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.bean.UserInfo
import com.tencent.mmkv.MMKV

object SelectCarUserInfoProvider : (() -> UserInfo?) {

    override fun invoke(): UserInfo? {
        return MMKV.defaultMMKV()
            .decodeParcelable("key_user_info", UserInfo::class.java)
    }
}
