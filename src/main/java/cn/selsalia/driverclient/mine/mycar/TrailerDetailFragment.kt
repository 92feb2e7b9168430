package cn.selsalia.driverclient.mine.mycar

/**
 * Private to this file, so only code in this file can use these keys.
 */
private const val TYPE_DRIVING_LICENSE_CHECK = "type_driving_license_check"

private const val TYPE_DRIVING_LICENSE_FIRST = "type_driving_license_first"

private const val TYPE_DRIVING_LICENSE_SECOND = "type_driving_license_second"
