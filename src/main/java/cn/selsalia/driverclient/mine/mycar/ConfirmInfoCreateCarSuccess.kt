/*
 * Callback run after a car is created: shows a toast, then starts the fragment's qualification
 * check for the new car.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 创建车辆成功、进行资质审核
 */
internal class ConfirmInfoCreateCarSuccess(
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        showShortToast("创建车辆成功")
        fragment.checkQualificationByNewCar()
    }
}
