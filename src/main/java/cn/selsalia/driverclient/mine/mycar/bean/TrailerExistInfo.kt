package cn.selsalia.driverclient.mine.mycar.bean

/**
 * 挂车号是否存在
 */
data class TrailerExistInfo(
    val associated: Boolean,//	true	是否设置关联
    val belong: Boolean,//	true	是否为能够修改的用户拥有
    val exist: Boolean,//	false	是否已经注册或者更改
    val hasBelong: Boolean,//	true	是否拥有所属
    val trailerId: Int,//	0	挂车ID
    val status: Int, //	0	0:未变更，1:已经申请信息变更，2已经年审，3：已经年审中 4:车主变更中
    val sameAreaFlag: Boolean = false,//区域验证
    val numberPlateFlag: Boolean = false,//车牌验证
    val ownUserFlag: Boolean = false,//是否是当前用户的车辆
    val associatedFlag: Boolean = false,//是否已被其他牵引车绑定
    val associatedExamineFlag: Boolean = false,//是否已被关联车辆审核中
)
