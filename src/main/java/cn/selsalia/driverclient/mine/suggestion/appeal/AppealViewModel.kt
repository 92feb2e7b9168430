/*
 * Fetches waybill and appeal data for the driver appeal screens, with one RemoteDataSource call
 * per public function. Each function launches in viewModelScope and re-emits every collected
 * ApiResult into its own shared flow, which observers collect. The four request and flow pairs
 * share no state.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppealViewModel(application: Application) : BaseViewModel(application) {
    /**
     * replay = 1 keeps the latest result, so a collector that starts after the response has
     * arrived still receives it; each later call replaces the replayed value.
     */
    val waybillList = MutableSharedFlow<ApiResult<List<WaybillInfo>>>(replay = 1)
    fun getFreezeWaybill() {
        viewModelScope.launch {
            RemoteDataSource.getFreezeWaybill().collect { waybillList.emit(it) }
        }
    }

    val freezeInfoList = MutableSharedFlow<ApiResult<List<AppealInfo>>>(replay = 1)
    fun getAppealByDriver() {
        viewModelScope.launch {
            RemoteDataSource.getAppealByDriver().collect { freezeInfoList.emit(it) }
        }
    }

    val appealInfo = MutableSharedFlow<ApiResult<AppealInfo>>(replay = 1)
    fun getAppealInfo(id: String) {
        viewModelScope.launch {
            RemoteDataSource.getAppealInfo(id).collect { appealInfo.emit(it) }
        }
    }

    val saveAppealResult = MutableSharedFlow<ApiResult<String>>(replay = 1)
    fun saveAppeal(body: AppealBody) {
        viewModelScope.launch {
            RemoteDataSource.saveAppeal(body).collect { saveAppealResult.emit(it) }
        }
    }
}
