/*
 * Handles picture-upload responses for the confirm-arrived screen. For each emission, or the last
 * replayed value, it hides loading and rebuilds the activity's picture URL list. The non-empty
 * URLs already in the adapter chosen by mPicType come first, then one URL per response. The list
 * is stored in mPictureUrlList and the matching picture section is notified.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.bean.UploadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ConfirmArrivedPictureUploadCollector<T>(private val flow: MutableSharedFlow<T>,
                                    private val scope: CoroutineScope,
                                    private val activity: ConfirmArrivedActivity): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // a value left in the replay cache is handled instead of the emitted one, then cleared
        val replayed = flow.replayCache.isNotEmpty()
        val it = if (!replayed) {
            value
        } else flow.replayCache.last()
        it as List<UploadResponse>
        activity.hideLoading()
        val picList = arrayListOf<String>()
        // Type 1 reads the unload adapter and type 2 the receipt adapter. Any other value starts
        // from an empty list and notifies no section.
        when(activity.mPicType){
            1 -> {
                activity.mUnLoadAdapter.data.forEach { item ->
                    if (item.imgUrl.isNotEmpty()) picList.add(item.imgUrl)
                }
            }
            2 -> {
                activity.mReceiptAdapter.data.forEach { item ->
                    if (item.imgUrl.isNotEmpty()) picList.add(item.imgUrl)
                }

            }
        }
        it.forEach {
            // A null downloadUrl adds an empty string, so each response adds one entry. For
            // example, two existing URLs and three responses give five entries.
            picList.add(it.downloadUrl ?: "")
        }
        activity.mPictureUrlList = picList
        when(activity.mPicType){
            1 -> activity.notifyUnLoadPictureDataChanged()
            2 -> activity.notifyReceiptPictureDataChanged()
        }
        if (replayed) {
            flow.resetReplayCache()
        }
    }
}
