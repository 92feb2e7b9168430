/*
 * Passes all six arguments unchanged to RemoteDataSource.takeRobOrder and suspends until its
 * result flow completes, with each result sent to contractSignStatus.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal suspend fun WayBillViewModel.takeRobOrder(carId: Int, driverUserId: Int, mark: Boolean, orderId: Int, trailerCarId: Int?, unitPrice: Double?) {
    RemoteDataSource.takeRobOrder(carId, driverUserId, mark, orderId, trailerCarId, unitPrice)
        .collect(TakeRobOrderCollector(this))
}
