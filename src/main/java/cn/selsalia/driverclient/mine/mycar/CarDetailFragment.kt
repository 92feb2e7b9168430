package cn.selsalia.driverclient.mine.mycar

/**
 * Plain string tags for the four image types, so each value must stay distinct.
 */
private const val TYPE_DRIVING_LICENSE_FIRST = "type_driving_license_first"
private const val TYPE_DRIVING_LICENSE_SECOND = "type_driving_license_second"
private const val TYPE_DRIVING_LICENSE_CHECK = "type_driving_license_check"
private const val TYPE_ROAD_TRANSPORT = "type_road_transport"
