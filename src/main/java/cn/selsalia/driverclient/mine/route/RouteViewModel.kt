/*
 * Starts route create, page and delete requests in viewModelScope and re-emits every ApiResult
 * from each remote flow into the matching shared flow. With replay = 1, each flow keeps its latest
 * result, so a collector that subscribes after the request still receives it.
 */
package cn.selsalia.driverclient.mine.route

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RouteViewModel(
    application: Application
) : BaseViewModel(application) {
    val createRouteResult = MutableSharedFlow<ApiResult<Int>>(replay = 1)
    val routeResponse = MutableSharedFlow<ApiResult<RouteResponse>>(replay = 1)
    val deleteRouteResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun createRoute(body: RouteInfo) {
        viewModelScope.launch {
            RemoteDataSource.createRoute(body).collect {
                createRouteResult.emit(it)
            }
        }
    }

    /**
     * Earlier requests are not cancelled, so two page loads in flight both emit to routeResponse
     * in whichever order they finish, and the last one stays replayed.
     */
    fun getRoutePage(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            RemoteDataSource.getRoutePage(pageNo, pageSize).collect {
                routeResponse.emit(it)
            }
        }
    }

    fun deleteRoute(id:Int){
        viewModelScope.launch {
            RemoteDataSource.deleteRoute(id).collect {
                deleteRouteResult.emit(it)
            }
        }
    }
}
