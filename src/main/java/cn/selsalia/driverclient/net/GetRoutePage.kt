package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.route.RouteResponse

/**
 *@desc: 分页获取路线列表
 */
suspend fun getRoutePage(pageNo: Int, pageSize: Int): BaseResponse<RouteResponse?> =
    RemoteDataSource.apiService.getRoutePage(pageNo, pageSize)
