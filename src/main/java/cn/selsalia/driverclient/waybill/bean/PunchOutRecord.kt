package cn.selsalia.driverclient.waybill.bean

/**
 * Every field defaults to an empty string, so a record can be built with no arguments.
 */
data class PunchOutRecord(val address: String = "", val date: String = "", val time: String = "")
