/*
 * Holds the signed-in user's id and phone numbers. The class writes itself to a Parcel field by
 * field so that MMKV can store it, and getUserInfo reads it back.
 */
package cn.selsalia.driverclient.bean

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * 用户信息，存于 MMKV "key_user_info"
 */
data class UserInfo(
    val id: Int = 0,
    val mobile: String? = null,
    val alternateMobile: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(mobile)
        dest.writeString(alternateMobile)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Reads in the same order writeToParcel writes: the id as a boxed value, then the two
         * nullable strings.
         */
        override fun createFromParcel(source: Parcel) = UserInfo(
            source.readValue(Int::class.java.classLoader) as Int,
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
    }
}

/**
 * 存于 MMKV "key_user_info" 的用户信息，未存时为 null
 */
fun getUserInfo(): UserInfo? = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
