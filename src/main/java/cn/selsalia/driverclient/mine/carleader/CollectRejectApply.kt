/*
 * Sends the reject request and suspends until its flow completes; RejectApplyCollector forwards
 * each result.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

internal suspend fun CarViewModel.collectRejectApply(body: BindBody) =
    RemoteDataSource.rejectApply(body).collect(RejectApplyCollector(this))
