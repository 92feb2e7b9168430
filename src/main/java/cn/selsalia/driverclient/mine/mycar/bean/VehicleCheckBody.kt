package cn.selsalia.driverclient.mine.mycar.bean

/**
 * 车辆标准检测：车长与车头、挂车的各项质量
 */
data class VehicleCheckBody(
    val length: Double? = null,
    val curbMass: Int? = null,
    val grossMass: Int? = null,
    val loadMass: Int? = null,
    val tractionMass: Int? = null,
    val trailerCurbMass: Int? = null,
    val trailerGrossMass: Int? = null,
    val trailerLoadMass: Int? = null,
)
