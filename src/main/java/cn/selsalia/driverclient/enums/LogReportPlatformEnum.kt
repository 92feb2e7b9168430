package cn.selsalia.driverclient.enums

/**
 *
 * 日志上报平台类型
 */
enum class LogReportPlatformEnum(val method: Int, val methodName: String) {

    /**
     * 默认网货平台
     */
    DEFAULT_PLATFORM(0, "网货平台"),

    /**
     * 省监管
     */
    PROVINCE_PLATFORM(1, "省监管"),

    /**
     * 大数据
     */
    BIGDATA_PLATFORM(2, "大数据")
}
