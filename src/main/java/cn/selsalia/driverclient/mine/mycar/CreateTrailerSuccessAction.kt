/*
 * After a vehicle is created, shows a toast and hands off to the fragment's checkQualification
 * instead of leaving, so whether the page closes depends on that check.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 创建车辆信息成功
 */
class CreateTrailerSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("创建车辆成功")
        fragment.checkQualification()
    }
}
