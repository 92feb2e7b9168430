/*
 * Holds a driver's identity state and passes it between components as a Parcelable written by
 * hand. writeToParcel and createFromParcel must agree field by field on order and type. The two
 * nested objects are flattened into a presence flag followed by their fields.
 */
package cn.selsalia.driverclient.mine

import android.os.Parcel
import android.os.Parcelable
import cn.selsalia.driverclient.mine.bean.WaybillCountBalanceInfo

/**
 * 个人认证信息，存于 MMKV "key_personal_identity_info"
 */
data class PersonalIdentityBean(
    val name: String? = null,
    val idCard: String? = null,
    val authStatus: Int? = null,
    val driverStatus: Int? = null,
    val trunkNumber: String? = null,
    val captainFlag: Int? = null,
    val haveCaptain: Boolean? = null,
    val haveRedFlag: Boolean? = null,
    val hasUnReadMessage: UnReadMessage? = null,
    val wayCountBanlanceRespVO: WaybillCountBalanceInfo? = null,
    val captainUserId: Int? = null,
) : Parcelable {
    /**
     * 未读消息：运单消息与其他消息
     */
    data class UnReadMessage(val waybillMessage: Boolean? = null, val otherMessage: Boolean? = null)

    /**
     * The order here is the only contract with createFromParcel: a field added, removed or moved
     * must change both sides at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(idCard)
        /**
         * writeValue keeps null for the boxed numbers and booleans, which a plain writeInt could
         * not.
         */
        dest.writeValue(authStatus)
        dest.writeValue(driverStatus)
        dest.writeString(trunkNumber)
        dest.writeValue(captainFlag)
        dest.writeValue(haveCaptain)
        dest.writeValue(haveRedFlag)
        /**
         * The flag is followed by both fields even when the object is null, so the reader always
         * consumes three values. With null, false, null, null is written and read back as
         * UnReadMessage(null, null), which takeIf turns into null.
         */
        dest.writeValue(hasUnReadMessage != null)
        dest.writeValue(hasUnReadMessage?.waybillMessage)
        dest.writeValue(hasUnReadMessage?.otherMessage)
        /**
         * Same scheme with four values: the flag, then balance, waybill count and completed count.
         */
        dest.writeValue(wayCountBanlanceRespVO != null)
        dest.writeValue(wayCountBanlanceRespVO?.banlance)
        dest.writeValue(wayCountBanlanceRespVO?.waybillCount)
        dest.writeValue(wayCountBanlanceRespVO?.waybillCompleteCount)
        dest.writeValue(captainUserId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PersonalIdentityBean> {
        /**
         * readValue needs a class loader to rebuild the boxed values written by writeValue.
         */
        private fun Parcel.read(): Any? = readValue(PersonalIdentityBean::class.java.classLoader)

        override fun createFromParcel(source: Parcel) = PersonalIdentityBean(
            source.readString(),
            source.readString(),
            source.read() as Int?,
            source.read() as Int?,
            source.readString(),
            source.read() as Int?,
            source.read() as Boolean?,
            source.read() as Boolean?,
            (source.read() as Boolean).let { has ->
                UnReadMessage(source.read() as Boolean?, source.read() as Boolean?).takeIf { has }
            },
            (source.read() as Boolean).let { has ->
                WaybillCountBalanceInfo(source.read() as Double?, source.read() as Int?, source.read() as Int?)
                    .takeIf { has }
            },
            source.read() as Int?,
        )

        override fun newArray(size: Int) = arrayOfNulls<PersonalIdentityBean>(size)
    }
}
