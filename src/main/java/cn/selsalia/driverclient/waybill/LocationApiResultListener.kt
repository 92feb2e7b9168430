/*
 * Receives the outcome of a location-data upload through the locationlib OnResultListener and only
 * logs it under the post_spt tag. On failure, both strings are written to the log.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener

/**
 * auth 位置信息采集接口
 */
class LocationApiResultListener: OnResultListener {
    override fun onSuccess(list: List<ShippingNoteInfo>) {
        //数据上传成功回调
        Log.d("post_spt", "auth onSuccess: post success")
    }

    override fun onFailure(s: String, s1: String) {
        //数据上传失败回调
        Log.d("post_spt", "auth onFailure: $s with: $s1")
    }
}
