package cn.selsalia.driverclient.mine.mycar.bean

import java.io.Serializable

/**
 * Serializable, so any added field must be serializable too; firstReview and status use separate
 * code sets.
 */
data class TrunkInfo(
    val belong: Boolean,//	1	判断车辆是属于个人或企业车辆
    val boardLength: Double,//	300	板长
    val firstReview: Int,// 审核状态 -1未审核  0审核未通过  1审核通过
    val id: Int,//	0	车辆id
    val model: Int,//	0	1:厢式，2：集装箱，3：板车
    val number: String,//	车辆编号
    val checkStatus: Int,//	0	0:未变更，1:已经申请信息变更，2已经年审，3：已经年审中 4:车主变更中
    val status: Int, //	0	1:正常，0：已被注销，2：待提交审核（车辆未认证通过可修改）3：待审核 4：审核通过 5：审核未通过
    val tractor: Boolean,
) : Serializable {
}
