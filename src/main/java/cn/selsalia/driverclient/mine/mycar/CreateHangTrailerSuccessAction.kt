/*
 * Reports that the hanging trailer was created, posts a finish result under
 * key_trailer_confirm_page_finish with key_page_is_finish set to true, then navigates up.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 创建挂车信息成功
 */
class CreateHangTrailerSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("创建挂车成功")
        //回调完成页面
        fragment.setFragmentResult(
            "key_trailer_confirm_page_finish",
            bundleOf("key_page_is_finish" to true)
        )
        // The result is posted before leaving, so the screen listening on that key can read it
        // when it becomes active again.
        fragment.findNavController().navigateUp()
    }
}
