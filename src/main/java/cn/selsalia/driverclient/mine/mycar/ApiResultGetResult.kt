package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.ApiStatus

/**
 * The data of a successful result. A failed one hands its message to [onError] and gives null, as
 * does a result still loading.
 */
internal inline fun <T> ApiResult<T>.getResult(onError: (String) -> Unit): T? = when (status) {
    ApiStatus.SUCCESS -> data
    ApiStatus.ERROR -> {
        onError(message)
        null
    }
    ApiStatus.LOADING -> null
}
