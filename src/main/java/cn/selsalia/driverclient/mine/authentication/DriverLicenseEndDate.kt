/*
 * Date-picker callback for the licence end date: shows the picked date, stores it in the request,
 * then reruns the expiry check under the 驾驶证 key.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.databinding.ActivityDriverAuthenticationBinding

private class DriverLicenseEndDate(private val binding: ActivityDriverAuthenticationBinding, private val activity: DriverAuthenticationActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.itemDriverTo.content = it
        activity.mDriverInfoRequest.driverLicenseDateEnd = it
        activity.checkDate(it, "驾驶证")
    }
}
