/*
 * Pairs an ApiStatus with a nullable payload, an optional code and a message.
 */
package cn.selsalia.driverclient.base

data class ApiResult<out T>(
    val status: ApiStatus,
    val data: T?,
    val code: Int = 0,
    val message: String = "",
)
