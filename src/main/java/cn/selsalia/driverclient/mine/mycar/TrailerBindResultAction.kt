/*
 * Ends the trailer binding flow whatever the API returned.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 关联接口请求结果
 */
class TrailerBindResultAction (private val apiResult: ApiResult<Boolean>, private val fragment: ConfirmTrailerInfoFragment) :
    () -> Unit {
    override fun invoke() {
        // Only data equal to true counts as success. Both false and null show the failure toast.
        showShortToast(if (apiResult.data == (true)) "关联成功" else "关联失败")

        // The finish result and navigation run after a failure too, so the page closes either way.
        fragment.setFragmentResult(
            "key_trailer_confirm_page_finish",
            bundleOf("key_page_is_finish" to true)
        )
        fragment.findNavController().navigateUp()
    }
}
