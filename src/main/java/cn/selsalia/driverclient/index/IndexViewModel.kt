/*
 * Fetches home-screen data through RemoteDataSource and republishes each ApiResult on a dedicated
 * shared flow for the UI to collect. Each method launches a coroutine in viewModelScope, so
 * requests stop when the view model is cleared, and forwards every item the source flow produces.
 * Calls are independent, so repeated calls run in parallel and their results arrive in the order
 * they finish.
 */
package cn.selsalia.driverclient.index

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.index.bean.AppVersionInfo
import cn.selsalia.driverclient.index.bean.BannerInfo
import cn.selsalia.driverclient.index.bean.BannerRequestBody
import cn.selsalia.driverclient.index.bean.GeoBody
import cn.selsalia.driverclient.index.bean.IndexPopupMessage
import cn.selsalia.driverclient.index.bean.MarkReadBody
import cn.selsalia.driverclient.mine.announcement.NoticeItem
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class IndexViewModel(application: Application):BaseViewModel(application){

    /**
     * Each flow replays one value, so a collector that subscribes after a request completes still
     * receives the latest result.
     */
    val bannerList:MutableSharedFlow<ApiResult<List<BannerInfo>>> = MutableSharedFlow(1)
    val noticeList:MutableSharedFlow<ApiResult<List<NoticeItem>>> = MutableSharedFlow(1)
    val appVersionInfo:MutableSharedFlow<ApiResult<AppVersionInfo>> = MutableSharedFlow(1)
    val indexPopupMessages:MutableSharedFlow<ApiResult<List<IndexPopupMessage>>> = MutableSharedFlow(1)
    val markRead:MutableSharedFlow<ApiResult<Boolean>> = MutableSharedFlow(1)


    fun getBannerList(body: BannerRequestBody){
        viewModelScope.launch {
            RemoteDataSource.getBannerList(body).collect {
                bannerList.emit(it)
            }
        }
    }

    /**
     * A null noticeType is passed through unchanged, so RemoteDataSource decides how it is
     * handled.
     */
    fun getIndexNoticeList(appType: Int, status: Int,noticeType:Int? = null){
        viewModelScope.launch {
            RemoteDataSource.getIndexNoticeList(appType,status,noticeType).collect {
                noticeList.emit(it)
            }
        }
    }

    fun getAppVersion(typeEnum:Int = 1){
        viewModelScope.launch {
            RemoteDataSource.getAppVersion(typeEnum).collect {
                appVersionInfo.emit(it)
            }
        }
    }

    fun updateDriverGeo(body: GeoBody){
        viewModelScope.launch {
            // Collecting with no action runs the request only for its effect, and the result is
            // not published to any flow here.
            RemoteDataSource.updateDriverGeo(body).collect()
        }
    }

    fun indexPopup(){
        viewModelScope.launch {
            RemoteDataSource.indexPopup().collect {
                indexPopupMessages.emit(it)
            }
        }
    }

    /**
     * The result goes to markRead rather than indexPopupMessages, so marking a message as read
     * does not refresh the popup list.
     */
    fun readPopupMessage(body: MarkReadBody){
        viewModelScope.launch {
            RemoteDataSource.readPopupMessage(body).collect {
                markRead.emit(it)
            }
        }
    }

}
