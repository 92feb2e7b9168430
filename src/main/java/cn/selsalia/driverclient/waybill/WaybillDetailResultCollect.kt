/*
 * Collects a shared flow of API results only while the owner's lifecycle is at least the given
 * state, giving each value to a WaybillDetailResultCollector that holds the flow, repeat scope,
 * activity and handler.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun <T> WaybillDetailActivity.collectWaybillDetailResult(owner: LifecycleOwner, state: Lifecycle.State, flow: MutableSharedFlow<ApiResult<T>>, dealtWithResult: WaybillDetailActivity.(ApiResult<T>) -> Unit) = owner.repeatOnLifecycle(state) {
    flow.collect(WaybillDetailResultCollector(flow, this, this@collectWaybillDetailResult, dealtWithResult))
}
