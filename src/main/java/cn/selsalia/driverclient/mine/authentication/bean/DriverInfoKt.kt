/*
 * Compares two DriverInfo objects on their ten license and certificate string fields only; Java
 * callers reach it as a static DriverInfoKt method.
 */
@file:JvmName("DriverInfoKt")

package cn.selsalia.driverclient.mine.authentication.bean

/**
 *
 * 比较指定内容是否相同
 * */
fun DriverInfo.contentEquals(info: DriverInfo): Boolean {
    // == on nullable strings treats two nulls as equal, but null and an empty string as different.
    return this.driverLicense == info.driverLicense && this.driverLicenseDateEnd == info.driverLicenseDateEnd && this.driverLicenseDateFirst == info.driverLicenseDateFirst && this.driverLicenseDateStart == info.driverLicenseDateStart
            && this.driverLicenseIssuingAuthority == info.driverLicenseIssuingAuthority && this.driverLicenseType == info.driverLicenseType && this.driverLicenseUrl == info.driverLicenseUrl
            && this.qualificationLicense == info.qualificationLicense && this.qualificationLicenseDateEnd == info.qualificationLicenseDateEnd && this.qualificationLicenseUrl == info.qualificationLicenseUrl
}
