/*
 * Forwards each request to RemoteDataSource and republishes every ApiResult its flow yields on a
 * matching shared flow that the UI collects. Each public method launches one coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Calls are not
 * deduplicated: two overlapping calls each emit into the same flow in arrival order. No request
 * depends on another having run first.
 */
package cn.selsalia.driverclient.mine.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplayResponse
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody
import cn.selsalia.driverclient.mine.home.bean.CommentContentBody
import cn.selsalia.driverclient.mine.home.bean.ShareBody
import cn.selsalia.driverclient.mine.home.bean.ShareInfo
import cn.selsalia.driverclient.mine.home.bean.SharePageRequestBody
import cn.selsalia.driverclient.mine.home.bean.SharePageResponse
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class JsHomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * With replay = 1, a collector that subscribes late, such as a screen recreated after
     * rotation, at once gets the latest result; before any request it gets nothing.
     */
    val sharePageResponse = MutableSharedFlow<ApiResult<SharePageResponse>>(replay = 1)
    val commentResponse = MutableSharedFlow<ApiResult<CommentAndReplayResponse>>(replay = 1)
    val replayResponse = MutableSharedFlow<ApiResult<CommentAndReplayResponse>>(replay = 1)
    val shareDetail = MutableSharedFlow<ApiResult<ShareInfo>>(replay = 1)
    val publishComment= MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val publishReply= MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val publishShare= MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val likeShare= MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val areaInfo= MutableSharedFlow<ApiResult<List<AreaInfo>>>(replay = 1)

    /**
     * Every value the source flow yields is emitted, so if it sends two results for one call, such
     * as a loading state then data, collectors see both and only the last stays replayed.
     */
    fun getShareList(body:SharePageRequestBody){
        viewModelScope.launch {
            RemoteDataSource.getShareList(body).collect{
                sharePageResponse.emit(it)
            }
        }
    }

    fun getMyReply(body:CommentAndReplyBody){
        viewModelScope.launch {
            RemoteDataSource.getMyReply(body).collect{
                replayResponse.emit(it)
            }
        }
    }

    fun getMyComments(body:CommentAndReplyBody){
        viewModelScope.launch {
            RemoteDataSource.getMyComments(body).collect{
                commentResponse.emit(it)
            }
        }
    }

    fun getShareDetail(shareId:String){
        viewModelScope.launch {
            RemoteDataSource.getShareDetail(shareId).collect{
                shareDetail.emit(it)
            }
        }
    }

    /**
     * Comment and reply publishing take the same body type but report on separate flows, so a
     * listener on one never sees the other's outcome.
     */
    fun publishComment(body:CommentContentBody){
        viewModelScope.launch {
            RemoteDataSource.publishComment(body).collect{
                publishComment.emit(it)
            }
        }
    }

    fun publishReply(body:CommentContentBody){
        viewModelScope.launch {
            RemoteDataSource.publishReply(body).collect{
                publishReply.emit(it)
            }
        }
    }

    fun publishShare(body: ShareBody){
        viewModelScope.launch {
            RemoteDataSource.publishShare(body).collect{
                publishShare.emit(it)
            }
        }
    }

    fun likeShare(shareId:String){
        viewModelScope.launch {
            RemoteDataSource.likeShare(shareId).collect{
                likeShare.emit(it)
            }
        }
    }

    /**
     * Takes no arguments; the whole area list arrives as one emitted result.
     */
    fun getAreaInfoTree() {
        viewModelScope.launch {
            RemoteDataSource.getAreaInfoTree().collect{
                areaInfo.emit(it)
            }
        }
    }
}
