/*
 * Forwards a DriverOfferBody to the service's driverOffer call and returns its String response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.order.bean.DriverOfferBody

/**
 * 司机报价
 */
suspend fun driverOffer(body: DriverOfferBody): BaseResponse<String> {
    return RemoteDataSource.apiService.driverOffer(body)
}
