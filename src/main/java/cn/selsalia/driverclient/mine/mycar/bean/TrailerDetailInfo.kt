package cn.selsalia.driverclient.mine.mycar.bean

import java.io.Serializable

/**
 * 挂车信息
 */
data class TrailerDetailInfo(
    var id: Int? = null,
    var trunkId: Int? = null,
    var name: String? = null,//车主姓名
    var idNumber: String? = null,//身份证号
    var license: String? = null,//车牌号
    var number: String? = null,
    var type: String? = null,//车辆类型
    var useCharacter: String? = null,//使用性质
    var model: Int? = null,
    var color: Int? = null,
    var boardLength: Double? = null,//车长
    var curbWeight: Int? = null,//整备质量
    var grosssMass: Int? = null,//总质量
    var nuclearLoadMass: Int? = null,//核定载质量
    var registerDate: String? = null,
    var licenseIssueDate: String? = null,
    var licenseExpiresDate: String? = null,
    var licensePhotoFront: String? = null,
    var licensePhotoBack: String? = null,
    var licensePhotoYear: String? = null,
    var ocrAuto: Boolean? = null,
    val status: Int = -1,
    val failReason: String? = null,
) : Serializable
