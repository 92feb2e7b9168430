package cn.selsalia.driverclient.mine.mycar.bean

/**
 * 判断车牌号是否存在
 */
data class TrunkExistInfo(
    val associated: Boolean,//	false	是否设置关联
    val belong: Boolean,//	false	是否为能够修改的用户拥有
    val exist: Boolean,//	false	是否已经注册或者更改
    val hasBelong: Boolean,//	false	是否拥有所属
    var trunkId: Int,//	0	车辆id
    val status: Int, //	0	0:未变更，1:已经申请信息变更，2已经年审，3：已经年审中 4:车主变更中
    var carNumber: String? = null,
)
