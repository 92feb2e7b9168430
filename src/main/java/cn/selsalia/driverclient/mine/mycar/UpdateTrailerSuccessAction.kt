/*
 * After vehicle info is updated, shows a toast and hands off to the fragment's checkQualification,
 * which decides whether the page closes.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 修改车辆信息成功
 */
class UpdateTrailerSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("修改车辆信息成功")
        fragment.checkQualification()
    }
}
