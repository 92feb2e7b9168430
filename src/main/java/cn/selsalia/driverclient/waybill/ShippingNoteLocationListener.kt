/*
 * Receives shipping-note results from the location library and only logs them under the tag
 * post_spt; the contents of the success list are never read.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener

class ShippingNoteLocationListener : OnResultListener {
    override fun onSuccess(list: List<ShippingNoteInfo>) {
        Log.d("post_spt", "auth onSuccess: post success")
    }

    override fun onFailure(s: String, s1: String) {
        Log.d("post_spt", "auth onFailure: $s with: $s1")
    }
}
