/*
 * Applies a picture response to the activity's loading, unloading, receipt and freeze sections.
 * Each editable list gets one empty WaybillPictureInfo appended while it is under its cap. The
 * list is then given to its adapter, or its RecyclerView is hidden when empty. The receipt and
 * freeze checks read mWaybillInfo, so they have an effect only after the waybill info has been
 * stored.
 */
package cn.selsalia.driverclient.waybill

import android.view.View
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.waybill.bean.WAYBILL_ARRIVED
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import cn.selsalia.driverclient.waybill.bean.WaybillPictureResponse

internal class WaybillDetailPicturesUpdate(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<WaybillPictureResponse>,
) : () -> Unit {
    public override fun invoke() {
        // When the response or its loading list is null, a fresh empty list is used.
        activity.mLoadPicList=result.data?.loading as? MutableList<WaybillPictureInfo> ?: arrayListOf()

        // For example, two pictures with editing allowed become three items, the last one empty.
        // Three pictures get no extra item.
        if (activity.mLoadPicCanEdit && activity.mLoadPicList.size < 3) {
            activity.mLoadPicList.add(WaybillPictureInfo())
        }
        // The list is empty only when there are no pictures and editing is off. This branch never
        // makes a hidden list visible again.
        if (activity.mLoadPicList.isNotEmpty()) {
            activity.mLoadAdapter.setList(activity.mLoadPicList)
        } else {
            activity.binding.rvLoadPicture.visibility = View.GONE
        }

        activity.mUnLoadPicList=result.data?.unloading as? MutableList<WaybillPictureInfo> ?: arrayListOf()

        if (activity.mUnloadPicCanEdit && activity.mUnLoadPicList.size < 3) {
            activity.mUnLoadPicList.add(WaybillPictureInfo())
        }
        if (activity.mUnLoadPicList.isNotEmpty()) {
            activity.mUnLoadAdapter.setList(activity.mUnLoadPicList)
        } else {
            activity.binding.rvUnloadPicture.visibility = View.GONE
        }

        // Arrived waybills show the punch-out group when they are the user's own and have no
        // receipts. They hide it when receipts exist, whoever owns them.
        if (result.data?.receipt.isNullOrEmpty()) {
            activity.mReceiptPicList = arrayListOf()
            if (activity.isOwnWaybill) {
                activity.mWaybillInfo?.run {
                    if (this.status == WAYBILL_ARRIVED) {
                        activity.binding.groupPunchOut.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            activity.mWaybillInfo?.run {
                if (this.status == WAYBILL_ARRIVED) {
                    activity.binding.groupPunchOut.visibility = View.GONE
                }
            }
            // A plain cast, so the response's own receipt list is used and the empty entry below
            // is appended to it.
            activity.mReceiptPicList=result.data?.receipt as MutableList<WaybillPictureInfo>
        }
        // The count is taken before the empty entry is added. For example, 4 receipts with editing
        // on give a count of 4 and a list of 5.
        val receiptCount = activity.mReceiptPicList.size
        if (activity.mReceiptPicCanEdit && activity.mReceiptPicList.size < 9) {
            activity.mReceiptPicList.add(WaybillPictureInfo())
        }
        if (activity.mReceiptPicList.isNotEmpty()) {
            activity.mReceiptAdapter.setList(activity.mReceiptPicList)

            // Only the first load passes the receipt count to setLimitDelNum. Clearing isFirstIn
            // keeps that first value on later refreshes.
            if (activity.isFirstIn) {
                activity.mReceiptAdapter.setLimitDelNum(receiptCount)
                activity.isFirstIn = false
            }
        } else {
            activity.binding.rvReceipt.visibility = View.GONE
        }
        activity.binding.tvReceiptInfo.text = result.data?.receiptUpTime

        // The freeze gallery is shown only when both the waybill's freeze audit status and the
        // freeze pictures are present. This code never hides it again.
        if (activity.mWaybillInfo?.freezeAuditStatus != null && result.data?.freeze.isNullOrEmpty().not()) {
            activity.binding.groupFreezePic.setVisible()
            activity.mFreezePicAdapter.setList(result.data?.freeze)
        }
    }
}
