/*
 * Gives SelectCarActivity one collector per request flow, all built on collectResult. Each result
 * therefore hides the loading dialog and, through handleResult, hands a success to its matching
 * SelectCar*Action. Collection runs only while the owner is at least the given state, and it
 * starts again each time the owner returns to that state. The replay cache is read first and
 * cleared after handling, so one cached result is not handled again on a later restart.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TrunkOnlineInfo
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Collects [flow] while [owner] is at least [state], as SelectCarQualificationCheckCollector and
 * SelectCarPaymentLimitCheckCollector do: the newest cached result is handled once, the loading
 * dialog closes and a success goes to [action]'s SelectCar*Action.
 */
private suspend fun <T> collectResult(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<T>>,
    activity: SelectCarActivity,
    action: (ApiResult<T>) -> () -> Unit
) = owner.repeatOnLifecycle(state) {
    flow.collect {
        // When the cache is empty, for example after an earlier reset, the emitted value itself is
        // handled.
        val result = if (flow.replayCache.isNotEmpty()) flow.replayCache.last() else it
        activity.hideLoading()
        result.handleResult(action(result))
        // Because of this reset, a restart of repeatOnLifecycle finds an empty cache and does not
        // replay this result.
        flow.resetReplayCache()
    }
}

/**
 * Each public collector only fixes the flow's result type and the action it builds; all the
 * handling happens in collectResult.
 */
suspend fun collectDriverList(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<List<TransportDriverInfo>>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarDriverListAction(activity, it) }

suspend fun collectCaptainRobOrder(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<WaybillInfo?>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarTakeOrderAction(it, activity) }

suspend fun collectTrunkOnlineInfo(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<TrunkOnlineInfo?>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarOnlineStatusAction(activity, it) }

suspend fun collectContractSignStatus(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<ContractSignStatus>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarContractStatusAction(activity, it) }

/**
 * The authorisation page, like the contract page, takes the order again once it returns.
 */
suspend fun collectAutoSignUrl(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<String>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarReloadContractWebAction(activity, it) }

/**
 * Uses the same action as collectAutoSignUrl; only the flow differs.
 */
suspend fun collectContractUrl(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<String>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarReloadContractWebAction(activity, it) }

/**
 * Once signed automatically, the order is taken again and its contract status opens the waybill.
 */
suspend fun collectAutoSignContractResult(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<Boolean>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarTakeOrderAction(activity) }

/**
 * The list of Ints from the check before taking the order goes to SelectCarRemindAction, together
 * with the activity.
 */
suspend fun collectCheckBeforeCaptainRobOrder(
    owner: LifecycleOwner, state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<List<Int>>>, activity: SelectCarActivity
) = collectResult(owner, state, flow, activity) { SelectCarRemindAction(it, activity) }
