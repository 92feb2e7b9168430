/*
 * Carries an area tree node through a Parcel. writeToParcel writes the name, the two codes, the
 * children and the selected flag, and createFromParcel reads them back in that same order, so the
 * two must change together.
 */
package cn.selsalia.driverclient.mine.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 区域树节点，存于 MMKV "key_share_area"
 */
data class AreaInfo(
    val name: String? = null,
    val areaCode: Int? = null,
    val parentCode: Int? = null,
    val childList: List<AreaInfo>? = null,
    var isSelected: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // writeValue keeps a null code null, which writeInt could not do; readValue in
        // createFromParcel restores it as Int?.
        dest.writeValue(areaCode)
        dest.writeValue(parentCode)
        // Children are written as a typed list and rebuilt recursively through CREATOR.
        dest.writeTypedList(childList)
        // The Boolean is stored as 1 or 0 and read back as true only for 1.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AreaInfo> {
        override fun createFromParcel(source: Parcel) = AreaInfo(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(CREATOR),
            source.readInt() == 1,
        )

        override fun newArray(size: Int) = arrayOfNulls<AreaInfo>(size)
    }
}
