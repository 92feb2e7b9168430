package cn.selsalia.driverclient.enums

/**
 *
 * 上报日志操作类型
 */
enum class LogOperateTypeEnum(val method: Int, val methodName: String) {

    /**
     * 装车
     */
    LOADING(1, "装车"),

    /**
     * 卸车
     */
    UNLOADING(2, "卸车"),

    /**
     * 轨迹上报
     */
    UPLOAD_LOCATION(3, "轨迹轮询上报")
}
