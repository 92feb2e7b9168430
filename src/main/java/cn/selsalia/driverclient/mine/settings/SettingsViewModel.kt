/*
 * Holds one replaying shared flow per settings request. Each request method launches a coroutine
 * in viewModelScope, collects the matching RemoteDataSource flow and re-emits every value onto its
 * stream. Screens start collecting a stream and then call its method, reading the answer from the
 * stream rather than a return value. With replay 1, an answer emitted while nothing collects is
 * kept as the latest value and handed to the next collector. The two password streams are each fed
 * by two methods, so a collector must track which call it made.
 */
package cn.selsalia.driverclient.mine.settings

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.mine.settings.bean.LogoutCheckInfo
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody
import cn.selsalia.driverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.driverclient.net.RemoteDataSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 设置: passwords, phone numbers, customer service, log out and account cancellation. Every
 * stream replays its latest result to a new collector.
 */
class SettingsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * data true: a login password is set.
     */
    val checkPasswordResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Each call starts its own coroutine; if two are in flight both emit, and whichever emits last
     * becomes the replayed value.
     */
    fun checkPasswordIsEmpty() {
        viewModelScope.launch {
            RemoteDataSource.checkPasswordIsEmpty().collect { checkPasswordResult.emit(it) }
        }
    }

    /**
     * data true: a pay password is set.
     */
    val payPasswordIsExist = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun checkPayPasswordIsNull() {
        viewModelScope.launch {
            // Feeds payPasswordIsExist; PayPasswordFragment reads data true as a pay password
            // being set.
            RemoteDataSource.checkPayPasswordIsNull().collect { payPasswordIsExist.emit(it) }
        }
    }

    /**
     * One stream for every scene's code request; the scene travels in the request body, not on the
     * stream.
     */
    val smsCodeResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun getSmsCode(body: SmsCodeRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getSmsCode(body).collect { smsCodeResult.emit(it) }
        }
    }

    /**
     * Setting a first login password and changing it answer on this one stream.
     */
    val updatePasswordResult = MutableSharedFlow<ApiResult<Any?>>(replay = 1)
    /**
     * Emits onto updatePasswordResult, the same stream as updatePasswordByCode.
     */
    fun setOrResetPassword(body: ResetPasswordBody) {
        viewModelScope.launch {
            RemoteDataSource.setOrResetPassword(body).collect { updatePasswordResult.emit(it) }
        }
    }

    /**
     * SetPasswordFragment calls this only when the check said a login password exists.
     */
    fun updatePasswordByCode(body: PasswordBody) {
        viewModelScope.launch {
            RemoteDataSource.updatePasswordByCode(body).collect { updatePasswordResult.emit(it) }
        }
    }

    /**
     * Setting a first pay password and changing it answer on this one stream.
     */
    val updatePayPasswordResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Emits onto updatePayPasswordResult, the same stream as updatePayPasswordBySmsCode.
     */
    fun setPayPassword(payPassword: String) {
        viewModelScope.launch {
            RemoteDataSource.setPayPassword(payPassword).collect { updatePayPasswordResult.emit(it) }
        }
    }

    /**
     * Used by PayPasswordFragment with an empty old password and the SMS code.
     */
    fun updatePayPasswordBySmsCode(body: PayPasswordBody) {
        viewModelScope.launch {
            RemoteDataSource.updatePayPasswordBySmsCode(body).collect { updatePayPasswordResult.emit(it) }
        }
    }

    /**
     * Answer to a login phone change.
     */
    val updatePhoneNumberResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun updatePhoneNumber(body: PhoneNumberBody) {
        viewModelScope.launch {
            RemoteDataSource.updatePhoneNumber(body).collect { updatePhoneNumberResult.emit(it) }
        }
    }

    /**
     * Answer for UpdateAlternatePhoneDialog, whose success hands the new number to its callback.
     */
    val updateAlternatePhoneResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun updateAlternatePhoneNumber(body: PhoneNumberBody) {
        viewModelScope.launch {
            RemoteDataSource.updateAlternatePhoneNumber(body).collect { updateAlternatePhoneResult.emit(it) }
        }
    }

    val customerPhone = MutableSharedFlow<ApiResult<String>>(replay = 1)
    /**
     * contactEnum is forwarded as given.
     */
    fun getCustomerPhone(contactEnum: String) {
        viewModelScope.launch {
            RemoteDataSource.getCustomerPhone(contactEnum).collect { customerPhone.emit(it) }
        }
    }

    val exitResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun exit() {
        viewModelScope.launch {
            RemoteDataSource.exit().collect { exitResult.emit(it) }
        }
    }

    val logoutCheckInfo = MutableSharedFlow<ApiResult<LogoutCheckInfo?>>(replay = 1)
    /**
     * The check's info may be null, as the stream's type allows.
     */
    fun logoutCheck() {
        viewModelScope.launch {
            RemoteDataSource.logoutCheck().collect { logoutCheckInfo.emit(it) }
        }
    }

    val logoutResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    fun logout() {
        viewModelScope.launch {
            RemoteDataSource.logout().collect { logoutResult.emit(it) }
        }
    }
}
