/*
 * Implements the location SDK's result callback by only logging, under the tag post_spt_data,
 * either the two failure strings or a fixed success message.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log
import com.android.szzl.locationsdk.interfaces.OnResultListener

class LocationMapResultListener : OnResultListener {
    override fun onFailure(p0: String?, p1: String?) {
        Log.d("post_spt_data", "auth onFailure: $p0 with: $p1")
    }

    override fun onSuccess(p0: MutableMap<String, String>?) {
        Log.d("post_spt_data", "auth onSuccess: post success")
    }
}
