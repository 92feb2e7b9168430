/*
 * Acts on the response saying whether a login password is set. Any data other than true, including
 * null, stores a flag in MMKV and shows a prompt whose buttons hand off to the negative and
 * positive callbacks; true goes straight on to requesting popup messages and starting location.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.tencent.mmkv.MMKV

internal class IndexPasswordCheck(private val result: ApiResult<Boolean>,
                        private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        // A null data is handled the same as false, so a missing answer still shows the prompt.
        if (result.data != true) {
            // 首先设置已经显示密码弹窗
            MMKV.defaultMMKV().encode("key_already_show_password", true)

            // 未设置密码
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent("请设置您的登录密码")
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_323233)
                .setNegativeButtonText("暂不设置")
                .setNegativeCallback(IndexPasswordNegativeCallback(indexFragment))
                .setPositiveButtonText("立刻设置")
                .setPositiveCallback(IndexPasswordPositiveCallback(indexFragment))
                .showOnFragment(indexFragment)
        } else {
            // 有密码，走后续流程
            indexFragment.run {
                // These are the same two steps the negative callback runs, so declining the prompt
                // and already having a password lead to the same follow-up.
                requestIndexPopupMessage()
                mActivity?.startLocation()
            }
        }
    }
}
