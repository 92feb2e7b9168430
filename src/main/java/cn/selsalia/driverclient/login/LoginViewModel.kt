/*
 * Holds the login screens' network results. Each public method launches a coroutine in
 * viewModelScope that collects one RemoteDataSource call and re-emits every item into a shared
 * flow with a replay of one. Screens collect these flows, and because the ViewModel survives
 * activity recreation, a collector that subscribes late still receives the latest result.
 */
package cn.selsalia.driverclient.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.login.bean.LoginBody
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.PasswordLoginBody
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.bean.UnlockBody
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.ResetTokenPasswordBody
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 登录、短信验证码、账号解锁与重置密码的请求. Each flow replays its latest result, so a screen that
 * comes back to the foreground still gets an answer that arrived while it was stopped.
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Replay of one and no extra buffer, so emit can suspend while a subscriber has not yet taken
     * the previous value.
     */
    val smsCodeFlow: MutableSharedFlow<ApiResult<Boolean>> = MutableSharedFlow(1)

    /**
     * 短信验证码登录的结果; LoginActivity then checks for a first login after an unlock.
     */
    val loginResponseFLow: MutableSharedFlow<ApiResult<LoginResponse>> = MutableSharedFlow(1)

    /**
     * 密码登录的结果; LoginActivity then checks the token, the retry count and the password state.
     */
    val smsLoginResponseFLow: MutableSharedFlow<ApiResult<LoginResponse>> = MutableSharedFlow(1)
    val unlockAccountResponseFLow: MutableSharedFlow<ApiResult<Boolean>> = MutableSharedFlow(1)
    val resetPasswordResponseFLow: MutableSharedFlow<ApiResult<Boolean>> = MutableSharedFlow(1)

    /**
     * Overlapping calls each emit into smsCodeFlow, and its single replay slot keeps only the
     * latest, whichever request it came from.
     */
    fun getSmsCode(body: SmsCodeRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getSmsCode(body).collect { smsCodeFlow.emit(it) }
        }
    }

    /**
     * 登录场景(scene 1)的短信验证码
     */
    fun getLoginSmsCode(captchaVerification: String, mobile: String) =
        getSmsCode(SmsCodeRequestBody(captchaVerification, mobile, 1))

    fun login(body: LoginBody) {
        viewModelScope.launch {
            RemoteDataSource.login(body).collect { loginResponseFLow.emit(it) }
        }
    }

    /**
     * Results of this call go to smsLoginResponseFLow, while login feeds loginResponseFLow.
     */
    fun loginByPassword(body: PasswordLoginBody) {
        viewModelScope.launch {
            RemoteDataSource.loginByPassword(body).collect { smsLoginResponseFLow.emit(it) }
        }
    }

    fun unlockAccount(body: UnlockBody) {
        viewModelScope.launch {
            RemoteDataSource.unlockAccount(body).collect { unlockAccountResponseFLow.emit(it) }
        }
    }

    /**
     * 用登录时拿到的重置凭证设置新密码
     */
    fun resetTokenUpdatePassword(body: ResetTokenPasswordBody) {
        // Shares resetPasswordResponseFLow with updatePasswordByCode, so one collector handles
        // both the token path and the SMS-code path.
        viewModelScope.launch {
            RemoteDataSource.resetTokenUpdatePassword(body).collect { resetPasswordResponseFLow.emit(it) }
        }
    }

    /**
     * 用短信验证码设置新密码
     */
    fun updatePasswordByCode(body: PasswordBody) {
        viewModelScope.launch {
            RemoteDataSource.updatePasswordByCode(body).collect { resetPasswordResponseFLow.emit(it) }
        }
    }
}
