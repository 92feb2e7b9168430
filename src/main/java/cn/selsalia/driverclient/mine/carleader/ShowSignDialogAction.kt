/*
 * A callback that picks which signing dialog the fragment shows from a fetched AuthStatus: status
 * 1 gives the auto-sign dialog, any other status gives the plain one, and null data shows nothing.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus

/**
 * 显示签约弹窗操作工具类
 */
internal class ShowSignDialogAction(
    private val result: ApiResult<AuthStatus>,
    private val fragment: BindApplyFragment
) : () -> Unit {
    override fun invoke() {
        result.data?.let {
            if (it.status == 1) {
                fragment.showCaptainAutoSignDialog()
            } else {
                fragment.showCaptainSignDialog()
            }
        }
    }
}
