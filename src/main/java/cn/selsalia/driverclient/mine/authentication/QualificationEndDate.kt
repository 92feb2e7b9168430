/*
 * Date-picker callback for the qualification end date: shows and stores the date, then reruns the
 * expiry check under the 从业资格证 key.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.databinding.ActivityDriverAuthenticationBinding

private class QualificationEndDate(private val binding: ActivityDriverAuthenticationBinding, private val activity: DriverAuthenticationActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.itemQualificationTo.content = it
        activity.mDriverInfoRequest.qualificationLicenseDateEnd = it
        activity.checkDate(it, "从业资格证")
    }
}
