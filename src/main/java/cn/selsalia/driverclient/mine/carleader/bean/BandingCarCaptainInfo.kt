package cn.selsalia.driverclient.mine.carleader.bean

import java.io.Serializable

/**
 * 我已受车队长绑定
 */
data class BandingCarCaptainInfo(
    val applyType: String? = null,
    val bindingStatus: String? = null,
    val carCaptainId: Int,
    val carCaptainUserId: Int,
    val id: Int? = null,
    val mobile: String? = null,
    val name: String? = null,
    val updateTime: String? = null
) : Serializable
