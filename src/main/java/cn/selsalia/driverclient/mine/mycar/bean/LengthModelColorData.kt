package cn.selsalia.driverclient.mine.mycar.bean

/**
 * 可选的车长、车型与车牌颜色
 */
data class LengthModelColorData(
    val lengthList: List<String> = emptyList(),
    val modelList: List<String> = emptyList(),
    val colorList: List<String> = emptyList(),
)
