/*
 * Decides, from a version-check response, whether to offer an app update or go on to the password
 * check; when the response has no data, neither step runs.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.index.bean.AppVersionInfo
import com.blankj.utilcode.util.AppUtils

/**
 * 检查app升级
 */
internal class IndexAppVersionCheck(private val result: ApiResult<AppVersionInfo>,
                        private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        val data = result.data
        if (data != null) {
            indexFragment.run {
                // Only a strictly greater server version shows the update dialog: 12 against an
                // installed code of 11 shows it, while 11 against 11 goes on to checkHasPassword.
                if (data.version.toInt() > AppUtils.getAppVersionCode()) {
                    AppUpdateDialog.newInstance(data).show(childFragmentManager)
                } else {
                    // 当前已经是最新版本
                    checkHasPassword()
                }
            }
        }
    }
}
