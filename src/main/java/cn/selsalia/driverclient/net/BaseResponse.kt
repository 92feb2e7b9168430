/*
 * Wraps each API reply as a result code, a payload of type T and a message.
 */
package cn.selsalia.driverclient.net

data class BaseResponse<out T> (val code: Int, val data: T, val msg: String)
