/*
 * Loads the user info and personal identity for the 我的 screen and binds or unbinds the push
 * registration id. Each call launches in viewModelScope, collects the matching RemoteDataSource
 * flow and re-emits its results into the shared flows.
 */
package cn.selsalia.driverclient.mine

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 我的: 用户信息、个人认证信息与极光推送 id 的绑定. The flows replay their latest result.
 */
class CenterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Replay 1: a screen that starts collecting again gets the latest result at once.
     */
    val userInfo: MutableSharedFlow<ApiResult<UserInfo>> = MutableSharedFlow(1)
    /**
     * Like userInfo, each new call's result replaces the replayed one.
     */
    val personalIdentity: MutableSharedFlow<ApiResult<PersonalIdentityBean>> = MutableSharedFlow(1)

    fun getUserInfo() {
        viewModelScope.launch {
            RemoteDataSource.getUserInfo().collect { userInfo.emit(it) }
        }
    }

    /**
     * type 1: 司机
     */
    fun getPersonalIdentity(type: Int = 1) {
        viewModelScope.launch {
            RemoteDataSource.getPersonalIdentity(type).collect { personalIdentity.emit(it) }
        }
    }

    /**
     * The result is not shown; the empty collect is what sends the request.
     */
    fun bindJPushId(registrationId: String, userId: Int) {
        viewModelScope.launch {
            RemoteDataSource.bindJPushId(registrationId, userId).collect()
        }
    }

    fun unbindJPushId(userId: Int) {
        viewModelScope.launch {
            // Same as bindJPushId: the collect sends the request, and its result is dropped.
            RemoteDataSource.unbindJPushId(userId).collect()
        }
    }
}
