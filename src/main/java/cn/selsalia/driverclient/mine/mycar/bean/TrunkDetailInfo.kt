package cn.selsalia.driverclient.mine.mycar.bean

import java.io.Serializable

/**
 * Every field has a default, so an empty instance can be built. Serializing fails if a non-null
 * trailer field holds a type that isn't Serializable. No serialVersionUID is declared, so changing
 * the fields can make previously serialized copies unreadable.
 */
data class TrunkDetailInfo(
    var boardLength: Double? = null,//车长
    var carCensusRegister: String? = null,//车辆登记本照片
    var color: Int? = null,//车辆颜色
    var curbWeight: Int? = null,//整车整备质量
    var energyType: String? = null,//能源种类
    var existTrailerInfo: Boolean = false,//是否有挂车
    val failReason: String? = null,//审核失败原因
    val firstReview: Int = 1,
    var grosssMass: Int? = null,//总质量
    var id: Int? = null,
    var idNumber: String? = null,//身份证号
    var license: String? = null,//车牌号
    var licenseExpiresDate: String? = null,//有效期
    var licenseIssueDate: String? =null,//发证日期
    var licensePhotoBack: String? = null,//驾驶证副本照片
    var licensePhotoFront: String? = null,//驾驶证正本照片
    var licensePhotoYear: String? = null,//驾驶证初次领证日期
    var manageLicenseNumber: String? = null,//管理编码
    var model: Int? = null,//车辆品牌id
    var name: String? = null,//车主姓名
    var nuclearLoadMass: Int? = null,//车辆额定载质量
    var number: String? = null,//发动机号码
    var ocrAuto: Boolean? = null,//是否为机器识别
    var registerDate: String? = null,//初次登记日期
    val status: Int = -1,
    var tractionMass: Int? = null,//准牵引总质量
    var trailerCreateReqVO: TrailerDetailInfo? = null,//挂车信息
    var trailerUpdateReqVO: TrailerDetailInfo? = null,//挂车信息
    val trailerGetRespVOList: List<TrailerInfo>? = null,//挂车信息
    var transLicenseFront: String? = null,//行驶证正面照片
    var transLicenseNumber: String? = null,//行驶证编号
    var type: String? = null,//车辆类型
    var useCharacter: String? = null//使用性质代码
):Serializable
