package cn.selsalia.driverclient.mine.authentication

/**
 * Type identifiers for the driver card front and the qualification; keep the two values distinct.
 */
const val TYPE_DRIVER_CARD_FRONT = "type_driver_card_front"

const val TYPE_QUALIFICATION = "type_qualification"
