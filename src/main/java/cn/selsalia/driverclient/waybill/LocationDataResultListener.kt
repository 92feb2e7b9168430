/*
 * Logs the outcome of a location upload reported through the locationsdk OnResultListener under
 * the post_spt_data tag. The success map's contents are not logged, and the failure arguments may
 * be null.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log
import com.android.szzl.locationsdk.interfaces.OnResultListener

/**
 * auth 位置信息采集接口
 */
class LocationDataResultListener : OnResultListener {
    override fun onFailure(p0: String?, p1: String?) {
        //数据上传失败回调
        Log.d("post_spt_data", "auth onFailure: $p0 with: $p1")
    }

    override fun onSuccess(p0: MutableMap<String, String>?) {
        //数据上传成功回调
        Log.d("post_spt_data", "auth onSuccess: post success")
    }
}
