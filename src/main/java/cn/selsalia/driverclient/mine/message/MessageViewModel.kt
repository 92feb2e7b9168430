/*
 * Fetches message pages from the remote source and republishes each result through a replaying
 * shared flow for the UI to collect.
 */
package cn.selsalia.driverclient.mine.message

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.mine.message.bean.MessageResponse
import cn.selsalia.driverclient.net.RemoteDataSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MessageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * With replay of 1, a collector that subscribes late, such as a recreated fragment, still gets
     * the most recent result.
     */
    val messageResponse: MutableSharedFlow<ApiResult<MessageResponse>> =
        MutableSharedFlow(replay = 1)

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the ViewModel is
     * cleared. Every ApiResult the source emits is forwarded in order.
     */
    fun getListMessages(body: MessageRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getListMessages(body).collect {
                messageResponse.emit(it)
            }
        }
    }
}
