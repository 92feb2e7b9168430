package cn.selsalia.driverclient.mine.suggestion

/**
 * 评价等级: 1 好评, 2 中评, 3 差评.
 */
fun evaluateLevelText(level: Int?) = when (level) {
    1 -> "好评"
    2 -> "中评"
    3 -> "差评"
    else -> ""
}
