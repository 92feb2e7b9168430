/*
 * Holds one driver's certification data: driver's license and qualification certificate fields,
 * photo URLs, identity, tractor and trailer details, match flags and review status. Every property
 * has a default, so an empty instance can be built and filled field by field, though id, status,
 * failReason, trailer and firstReview cannot change afterwards. Serializing an instance also
 * serializes the nested identity, trunk and trailer objects, so their types must be Serializable
 * too.
 */
package cn.selsalia.driverclient.mine.authentication.bean

import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import java.io.Serializable

/**
 * The generated equals and hashCode cover every constructor property, nested objects included,
 * whereas contentEquals compares only the license and certificate fields.
 */
data class DriverInfo(
    /**
     * 驾驶证号
     */
    var driverLicense: String? = null,
    /**
     * 驾驶证 有效期截止
     */
    var driverLicenseDateEnd: String? = null,
    /**
     * 驾驶证 初始领证日期
     */
    var driverLicenseDateFirst: String? = null,
    /**
     * 驾驶证 有效期起始
     */
    var driverLicenseDateStart: String? = null,
    /**
     * 驾驶证签发机关
     */
    var driverLicenseIssuingAuthority: String? = null,
    /**
     * 准驾车型
     */
    var driverLicenseType: String? = null,
    /**
     * 驾驶证照片对应的 url
     */
    var driverLicenseUrl: String? = null,

    /**
     * 身份证和用户是否匹配
     */
    var idCardMark: Boolean = false,
    /**
     * 行驶证和用户是否匹配
     */
    var licenseMark: Boolean = false,
    /**
     * 驾驶证和用户是否匹配
     */
    var driverMark: Boolean = false,

    /**
     * 车辆信息是否填写
     */
    var existTrunkInfo: Boolean = false,

    val id: Int? = null,
    /**
     * 身份信息
     */
    var identity: UserIdentityBean? = null,

    /**
     * 是否需要人工复审
     */
    var ocrAuto: Boolean = false,

    /**
     * 从业资格证号
     */
    var qualificationLicense: String? = null,

    /**
     * 从业资格证 有效期截止
     */
    var qualificationLicenseDateEnd: String? = null,

    /**
     * 从业资格证照片对应的 url
     */
    var qualificationLicenseUrl: String? = null,
    val status: Int? = null,

    /**
     * 审核不通过原因
     */
    val failReason: String? = null,

    /**
     * 头车信息
     */
    var trunk: TrunkDetailInfo? = null,

    /**
     * 挂车信息
     */
    val trailer: TrailerDetailInfo? = null,

    /**
     * 是否需要复审
     */
    val firstReview: Int? = null
) : Serializable
