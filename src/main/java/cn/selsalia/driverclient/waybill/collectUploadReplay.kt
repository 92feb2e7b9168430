/*
 * Rebuilds ConfirmLoadActivity's picture list from upload results in a shared flow, while the view
 * lifecycle is at least the given state. Each result hides the loading indicator and keeps the
 * non-empty image URLs already in the adapter. It then appends the newly uploaded URL, stores the
 * list in imgUrlList and pictureList, and refreshes the adapter. A result still in the replay
 * cache is used instead of the emitted value and is then cleared, so it is not applied twice.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadResponse
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend inline fun collectUploadReplay(
    viewLifecycleOwner: LifecycleOwner,
    collectState: Lifecycle.State,
    replayFlow: MutableSharedFlow<Any?>,
    activity: ConfirmLoadActivity
) {
    // repeatOnLifecycle suspends until the owner is destroyed. It restarts collection each time
    // the state is re-entered and cancels it when the lifecycle drops below that state.
    viewLifecycleOwner.repeatOnLifecycle(collectState) {
        replayFlow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A replayed result takes precedence and is consumed once handled
                if (replayFlow.replayCache.isNotEmpty()) {
                    val apiResult = replayFlow.replayCache.last() as ApiResult<UploadResponse>
                    activity.hideLoading()
                    // Built from the adapter's current items with empty URLs skipped, so any blank
                    // entry is dropped before the new URL is added.
                    val imgStringList: ArrayList<String> = arrayListOf()
                    activity.mAdapter.data.forEach {
                        if (it.imgUrl.isNotEmpty()) {
                            imgStringList.add(it.imgUrl)
                        }
                    }
                    // Missing data or downloadUrl adds no entry and shows the result's message.
                    apiResult.data?.downloadUrl?.takeIf { it.isNotEmpty() }
                        ?.let { imgStringList.add(it) } ?: showShortToast(apiResult.message)
                    activity.imgUrlList = imgStringList
                    activity.pictureList.clear()
                    for (str: String in imgStringList) {
                        activity.pictureList.add(WaybillPictureInfo(str))
                    }
                    // Below three pictures, an empty WaybillPictureInfo is appended. For example,
                    // two URLs give three items, and three URLs give three items with no blank
                    // entry.
                    if (activity.pictureList.size < 3) {
                        activity.pictureList.add(WaybillPictureInfo())
                    }
                    activity.mAdapter.setList(activity.pictureList)
                    replayFlow.resetReplayCache()
                } else {
                    // Without a replayed result, the emitted value itself is used, and the replay
                    // cache is left untouched.
                    val aliyunUploadImagesResult: ApiResult<UploadResponse> =
                        value as ApiResult<UploadResponse>

                    activity.hideLoading()
                    val imgStringList: ArrayList<String> = arrayListOf()
                    activity.mAdapter.data.forEach {
                        if (it.imgUrl.isNotEmpty()) {
                            imgStringList.add(it.imgUrl)
                        }
                    }
                    aliyunUploadImagesResult.data?.downloadUrl?.takeIf { it.isNotEmpty() }
                        ?.let { imgStringList.add(it) } ?: showShortToast(aliyunUploadImagesResult.message)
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
        })
    }
}
