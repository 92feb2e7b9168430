/*
 * Requests one page of records filtered by bindingStatus and forwards each result to
 * bandingDriverInfoResponse.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.net.RemoteDataSource

/**
 * bindingStatus, pageNo and pageSize are passed through unchanged.
 */
suspend fun queryBandingDriverInfo(bindingStatus: Int, pageNo: Int, pageSize: Int, viewModel: CarViewModel)
        = RemoteDataSource.queryBandingDriverInfo(bindingStatus, pageNo, pageSize).collect {
    viewModel.bandingDriverInfoResponse .emit(it)
}
