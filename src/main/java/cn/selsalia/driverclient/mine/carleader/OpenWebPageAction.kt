/*
 * A no-argument callback that, when invoked, asks the fragment to open the web page carried in the
 * result's data.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

/**
 * 打开web页面操作
 */
internal class OpenWebPageAction(
    private val fragment: BindApplyFragment,
    private val result: ApiResult<String>
) : () -> Unit {
    override fun invoke() {
        fragment.startToCommonWebActivity(result.data)
    }
}
