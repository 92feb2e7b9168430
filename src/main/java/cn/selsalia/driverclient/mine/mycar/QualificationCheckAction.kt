/*
 * Acts on the driver info fetched after a vehicle is saved. A null or empty qualification license
 * URL prompts the user to upload one. Otherwise the page posts its finish result under
 * key_trailer_confirm_page_finish and navigates up.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo

class QualificationCheckAction(
    private val apiResult: ApiResult<DriverInfo>,
    private val fragment: ConfirmTrailerInfoFragment
) : () -> Unit {
    override fun invoke() {
        // When the result carries no data, neither branch runs and the user stays on the page.
        apiResult.data?.also {
            if (it.qualificationLicenseUrl.isNullOrEmpty()) {
                fragment.showRemindUploadQualification()
            } else {
                //回调完成页面
                fragment.setFragmentResult(
                    "key_trailer_confirm_page_finish",
                    bundleOf("key_page_is_finish" to true)
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
