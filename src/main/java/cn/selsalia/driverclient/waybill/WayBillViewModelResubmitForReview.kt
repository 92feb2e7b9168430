/*
 * Resubmits a waybill for review, re-emitting each response on resubmitForReview.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

/**
 * 重新提交审核
 */
suspend fun WayBillViewModel.resubmitForReview(waybillId: Int) =
    RemoteDataSource.resubmitForReview(waybillId).collect {
        resubmitForReview.emit(it)
    }
