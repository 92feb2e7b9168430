package cn.selsalia.driverclient.mine.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * true: 已设置登录密码
     */
    val checkPasswordResult: MutableSharedFlow<ApiResult<Boolean>> = MutableSharedFlow(1)

    fun checkPasswordIsEmpty() {
        viewModelScope.launch {
            RemoteDataSource.checkPasswordIsEmpty().collect { checkPasswordResult.emit(it) }
        }
    }
}
