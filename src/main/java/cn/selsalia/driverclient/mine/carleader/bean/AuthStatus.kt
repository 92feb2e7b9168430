/*
 * Holds a single integer status code, which must always be supplied.
 */
package cn.selsalia.driverclient.mine.carleader.bean

data class AuthStatus(val status: Int)
