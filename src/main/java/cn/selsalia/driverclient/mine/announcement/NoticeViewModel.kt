/*
 * Fetches a page of notices and re-emits each result into a replayed flow that the list screen
 * collects.
 */
package cn.selsalia.driverclient.mine.announcement

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NoticeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Replay 1: a collector that restarts gets the latest page again, which the screen has to
     * skip.
     */
    val noticeResponse = MutableSharedFlow<ApiResult<NoticeResponse>>(replay = 1)

    /**
     * appType 2: the notices of the driver app, as the home screen asks for them.
     */
    fun getNoticeList(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            RemoteDataSource.getNoticeList(pageNo, pageSize, 2).collect { noticeResponse.emit(it) }
        }
    }
}
