/*
 * Date-picker callback for the licence issue date: shows the picked text and stores it in the
 * request, with no expiry check.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.databinding.ActivityDriverAuthenticationBinding

private class DriverLicenseFirstDate(private val binding: ActivityDriverAuthenticationBinding, private val activity: DriverAuthenticationActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.itemDriverReleaseTime.content = it
        activity.mDriverInfoRequest.driverLicenseDateFirst = it
    }
}
