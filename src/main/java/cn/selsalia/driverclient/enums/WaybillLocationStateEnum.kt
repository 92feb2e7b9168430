/*
 * Polling states, each pairing an Int code with a display name.
 */
package cn.selsalia.driverclient.enums

/**
 * 轨迹轮询状态
 */
enum class WaybillLocationStateEnum(val method: Int, val methodName: String) {

    NONE(0, "未开始"),

    START(1, "开启"),

    PAUSE(2, "暂停"),

    STOP(3, "停止")
}
