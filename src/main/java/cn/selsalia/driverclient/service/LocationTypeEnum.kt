/*
 * Lists the load, unload and pass-through stop kinds, each with a numeric code and a display
 * label.
 */
package cn.selsalia.driverclient.service

enum class LocationTypeEnum(
    val type: Int,
    val typeName: String
) {
    LOAD(1, "装车点"),
    UNLOAD(2, "卸车点"),
    PASS(3, "途经点")
}
