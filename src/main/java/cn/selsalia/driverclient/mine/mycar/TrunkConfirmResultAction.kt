/*
 * Handles a Boolean result for the truck confirm step. True posts the finish result under
 * key_trunk_confirm_page_finish and pops the fragment. False or null data shows the qualification
 * reminder, whose button also posts that result and navigates up.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.ApiResult

internal class TrunkConfirmResultAction(
    private val apiResult: ApiResult<Boolean>,
    private val fragment: CarDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (apiResult.data == true) {
            fragment.setFragmentResult(
                "key_trunk_confirm_page_finish", bundleOf("key_page_is_finish" to true)
            )
            fragment.findNavController().navigateUp()
        } else {
            fragment.showRemindUploadQualification()
        }

    }

}
