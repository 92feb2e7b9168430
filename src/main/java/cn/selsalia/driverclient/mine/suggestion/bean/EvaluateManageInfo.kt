package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价统计: how many of the driver's evaluations are of each level.
 */
data class EvaluateManageInfo(val goodCount: Int = 0, val mediumCount: Int = 0, val badCount: Int = 0)
