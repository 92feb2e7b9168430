/*
 * Reports that the hanging trailer was updated, posts a finish result under
 * key_trailer_confirm_page_finish with key_page_is_finish set to true, then navigates up.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 修改挂车信息成功
 */
class UpdateHangTrailerSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("挂车信息修改成功")
        //回调完成页面
        fragment.setFragmentResult(
            "key_trailer_confirm_page_finish",
            bundleOf("key_page_is_finish" to true)
        )
        // Navigation follows the result so the listener on that key receives it once its screen is
        // active again.
        fragment.findNavController().navigateUp()
    }
}
