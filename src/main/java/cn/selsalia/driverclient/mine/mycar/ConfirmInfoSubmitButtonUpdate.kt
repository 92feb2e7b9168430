/*
 * Sets the submit button label from the truck's status, its firstReview flag and whether the
 * server reports a trailer, and records that trailer flag on the truck detail. It then tells the
 * fragment whether to show the model and length fields.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.databinding.FragmentConfirmInfoBinding

/**
 * 更新提交按钮的内容
 */
internal class ConfirmInfoSubmitButtonUpdate(
    private val fragment: ConfirmInfoFragment,
    private val result: ApiResult<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The label can become "下一步" only when status is not 2 and firstReview is 1; every other
        // path shows "提交" and leaves existTrailerInfo unchanged.
        if (fragment.mActivity.trunkDetailInfo.status != 2) {
            if (fragment.mActivity.trunkDetailInfo.firstReview == 1) { //一次认证
                if (result.data == true) { //有挂车,下一步
                    fragment.binding.btnConfirmSubmit.text = "下一步"
                    fragment.mActivity.trunkDetailInfo.existTrailerInfo = true
                } else { //无挂车，提交
                    fragment.binding.btnConfirmSubmit.text = "提交"
                    fragment.mActivity.trunkDetailInfo.existTrailerInfo = false
                }
            } else { //非一次认证，提交按钮
                fragment.binding.btnConfirmSubmit.text = "提交"
            }
        } else {
            fragment.binding.btnConfirmSubmit.text = "提交"
        }

        // Runs on every path: it passes true when data is false or null and false only when it is
        // true, whatever the status or firstReview.
        fragment.updateModelAndLengthVisible(result.data != true)
    }
}
