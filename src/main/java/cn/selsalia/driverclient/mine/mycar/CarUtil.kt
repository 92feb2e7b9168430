/*
 * Validates a truck's weights by board length. For every length, the curb weight must lie in
 * 6000..15000, and so must the traction weight when it is not null; only the range allowed for the
 * load weight changes. A null board length fails outright.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo

/**
 * 按车厢长度校验整备质量、核定载质量和牵引质量是否在合理范围内，
 * 牵引质量为空时不校验。
 */
fun TrunkDetailInfo.checkWeight(): Boolean {
    if (boardLength == null) return false
    if (boardLength!! <= 4.2) {
        //最大4.2
        return curbWeight in 6000..15000 && nuclearLoadMass in 1400..1600 && (tractionMass == null || tractionMass in 6000..15000)
    }
    // A length of exactly 4.2 is handled by the branch above, not here.
    if (boardLength!! in 4.2..6.2) {
        //最大6.2
        return curbWeight in 6000..15000 && nuclearLoadMass in 6000..15000 && (tractionMass == null || tractionMass in 6000..15000)
    }
    // Lengths between the bands, such as 6.5 or 9.8, match none of these checks and fall through
    // to the final default return.
    if (boardLength!! in 6.8..9.6) {
        //最小6.8
        return curbWeight in 6000..15000 && nuclearLoadMass in 9000..10000  && (tractionMass == null || tractionMass in 6000..15000)
    }
    if (boardLength!! >= 10) {
        //最小10
        return curbWeight in 6000..15000 && nuclearLoadMass in 30000..34000   && (tractionMass == null || tractionMass in 6000..15000)
    }
    // 其余长度按默认核载范围校验
    return curbWeight in 6000..15000 && nuclearLoadMass in 1400..1600 && (tractionMass == null || tractionMass in 6000..15000)
}
