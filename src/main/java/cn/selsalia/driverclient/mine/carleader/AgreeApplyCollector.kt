/*
 * Relays each ApiResult<String> from the agree-apply flow, unchanged, into the view model's
 * agreeApplyUrl.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AgreeApplyCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<String>> {

    override suspend fun emit(value: ApiResult<String>) {
        viewModel.agreeApplyUrl.emit(value)
    }


}
