package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadResponse
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo

/**
 * A load photo uploaded: its URL joins the ones shown, and the list gets an add slot again while
 * it holds fewer than 3 photos.
 */
class ConfirmLoadPictureUploadedAction(
    private val activity: ConfirmLoadActivity,
    private val result: ApiResult<UploadResponse>
) : () -> Unit {
    override fun invoke() {
        val imgStringList: ArrayList<String> = arrayListOf()
        activity.mAdapter.data.forEach {
            if (it.imgUrl.isNotEmpty()) {
                imgStringList.add(it.imgUrl)
            }
        }
        imgStringList.add(result.data?.downloadUrl ?: "")
        activity.imgUrlList = imgStringList
        activity.pictureList.clear()
        for (str: String in imgStringList) {
            activity.pictureList.add(WaybillPictureInfo(str))
        }
        if (activity.pictureList.size < 3) {
            activity.pictureList.add(WaybillPictureInfo())
        }
        activity.mAdapter.setList(activity.pictureList)
    }
}
