/*
 * Permission callback that opens DefinedActivity from the index fragment once permissions are
 * granted.
 */
package cn.selsalia.driverclient.index

import android.content.Intent
import cn.selsalia.driverclient.order.DefinedActivity
import com.hjq.permissions.OnPermissionCallback

class IndexPermissionCallback(private val indexFragment: IndexFragment) : OnPermissionCallback {
    /**
     * The all flag is not checked, so the page opens even when only some of the requested
     * permissions were granted.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // 权限已授予，直接进入页面
        indexFragment.startActivity(Intent(indexFragment.requireContext(), DefinedActivity::class.java))
    }
}
