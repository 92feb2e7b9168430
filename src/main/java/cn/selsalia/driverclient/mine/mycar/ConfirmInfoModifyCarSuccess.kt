/*
 * Callback run after car details are modified: shows a toast, then starts the fragment's
 * qualification check again.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 修改车辆信息成功
 */
internal class ConfirmInfoModifyCarSuccess(
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        showShortToast("修改车辆信息成功")
        fragment.checkQualificationByNewCar()
    }
}
