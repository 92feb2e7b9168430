/*
 * Dispatches an ApiResult by its status: SUCCESS runs successAction, and LOADING runs
 * loadingAction if one is given. ERROR runs errorAction, or shows a short toast with the result's
 * message when none is given. Any other status does nothing.
 */
@file:JvmName("BaseViewModelKt")

package cn.selsalia.driverclient.base

import cn.selsalia.driverclient.utils.showShortToast

inline fun <T> ApiResult<T>.handleResult(
    successAction: () -> Unit,
    noinline loadingAction: (() -> Unit)? = null,
    noinline errorAction: (() -> Unit)? = null
) {
    when (this.status) {
        ApiStatus.ERROR -> if (errorAction != null) {
            errorAction.invoke()
        } else {
            showShortToast(this.message)
        }
        ApiStatus.SUCCESS -> successAction.invoke()
        ApiStatus.LOADING -> loadingAction?.invoke()
        else -> {}
    }
}

/**
 * The same as [ApiResult.handleResult], with the result as the first argument.
 */
inline fun <T> handleResult(result: ApiResult<T>, success: () -> Unit, noinline error: (() -> Unit)? = null) =
    result.handleResult(success, errorAction = error)
