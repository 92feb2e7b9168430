/*
 * Computes the great-circle distance in meters between two points given in degrees, using the
 * haversine formula on a spherical Earth, and checks it against 2000 m.
 */
package cn.selsalia.driverclient.utils

import android.util.Log
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {
    private const val EARTH_RADIUS = 6371000.0 // 地球平均半径，单位：米

    fun calculateDistance(
        startLat: Double, startLon: Double,
        endLat: Double, endLon: Double
    ): Double {
        val startLatRad = Math.toRadians(startLat)
        val startLonRad = Math.toRadians(startLon)
        val endLatRad = Math.toRadians(endLat)
        val endLonRad = Math.toRadians(endLon)

        // 哈弗辛公式
        val a = sin((endLatRad - startLatRad) / 2).pow(2) +
                cos(startLatRad) * cos(endLatRad) *
                sin((endLonRad - startLonRad) / 2).pow(2)
        // c is the central angle in radians; for example, points 1 degree of latitude apart give c
        // ≈ 0.01745, which is about 111,195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return EARTH_RADIUS * c
    }

    // 检查是否在2公里范围内
    fun check2KmLimit(
        startLat: Double, startLon: Double,
        endLat: Double, endLon: Double
    ): Boolean {
        val distance = calculateDistance(startLat, startLon, endLat, endLon)
        Log.e("liuchen","两点之间距离："+distance+"米")
        // The limit is inclusive, so exactly 2000 m passes.
        return distance <= 2000
    }
}
