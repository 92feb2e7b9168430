/*
 * Connects the driver and fleet-captain binding screens to RemoteDataSource. Each public method
 * launches a coroutine in viewModelScope, collects the flow RemoteDataSource returns and re-emits
 * every ApiResult into one matching MutableSharedFlow field, which screens observe. Each field
 * keeps its latest result in a one-slot replay cache, so a collector that subscribes later still
 * receives it. Several actions come in pairs: one variant publishes a String into a ...Url field,
 * and its auto... twin publishes a Boolean.
 */
package cn.selsalia.driverclient.mine.carleader

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingDriverInfoResponse
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds no request state beyond the flows below; coroutines are cancelled with viewModelScope when
 * the ViewModel is cleared, so a request still in flight then ends without emitting.
 */
class CarViewModel(application: Application) : BaseViewModel(application) {

    //查询车队长绑定信息
    val bandingCarCaptainInfo = MutableSharedFlow<ApiResult<List<BandingCarCaptainInfo>>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //获取车队长邀请链接
    val bandingCarCaptainUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //绑定车队长
    val bandingCarCaptain = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //查询司机绑定信息
    val bandingDriverInfoResponse = MutableSharedFlow<ApiResult<BindingDriverInfoResponse>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //获取车队长申请链接
    val applyCarCaptainUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //自动申请成为车队长
    val autoApplyCarCaptain = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //查询司机及车队长信息
    val driverCaptainInfo = MutableSharedFlow<ApiResult<DriverCaptainInfo>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //司机处理解绑
    val driverHandleUnbindResult = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长处理解绑
    val captainHandleUnbindResult = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //司机或车队长取消解绑
    val unbindResult = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //司机同意车队长邀请并获取签章链接
    val driverAgreeInviteUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //司机自动同意车队长邀请
    val driverAutoAgreeInvite = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //司机拒绝车队长邀请
    val driverRejectInvite = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长同意司机申请并获取签章链接
    val agreeApplyUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长自动同意司机申请
    val autoAgreeApply = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长拒绝司机申请
    val rejectApply = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长重新邀请并获取签章链接
    val captainInviteAgainUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长重新邀请
    val captainInviteAgain = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长二次确认
    val driverOrCaptainConfirm = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长删除
    val deleteCaptain = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )
    //车队长邀请司机
    val inviteDriverUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )

    //车队长邀请司机
    val autoInviteDriver = MutableSharedFlow<ApiResult<Boolean>>(
        replay = 1,
        extraBufferCapacity = 0
    )

    //车队长合约预览地址
    val captainContractPreview = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * Fed only by getApplyOrInviteOrAgreeContractUrl, and separate from captainContractPreview,
     * which getApplyCarCaptainContractUrl fills.
     */
    val contractUrl = MutableSharedFlow<ApiResult<String>>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * Re-running this replaces the replayed list rather than appending to it.
     */
    fun queryBandingCarCaptainInfo() {
        viewModelScope.launch {
            // With replay = 1 and no extra buffer, emit overwrites the cached value without
            // suspending when no one collects, but waits while a subscriber has not yet taken the
            // previous value.
            RemoteDataSource.queryBandingCarCaptainInfo().collect { bandingCarCaptainInfo.emit(it) }
        }
    }

    /**
     * Publishes a String result, while autoDriverBandingCarCaptain sends the same BindingBody and
     * publishes a Boolean to a different field.
     */
    fun driverBandingCarCaptain(body: BindingBody) {
        viewModelScope.launch {
            RemoteDataSource.driverBandingCarCaptain(body).collect { bandingCarCaptainUrl.emit(it) }
        }
    }


    fun autoDriverBandingCarCaptain(body: BindingBody) {
        viewModelScope.launch {
            RemoteDataSource.autoDriverBandingCarCaptain(body).collect { bandingCarCaptain.emit(it) }
        }
    }

    /**
     * Arguments pass straight through; each page replaces the replayed response, so collectors
     * must merge pages themselves.
     */
    fun queryBandingDriverInfo(bindingStatus: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            // Every call launches its own coroutine, so requesting pageNo 1 then 2 quickly runs
            // both at once, and whichever finishes last stays in the replay cache.
            RemoteDataSource.queryBandingDriverInfo(bindingStatus, pageNo, pageSize).collect {
                bandingDriverInfoResponse.emit(it)
            }
        }
    }

    /**
     * Shares no field with autoApplyCarCaptain; a screen must observe applyCarCaptainUrl for this
     * variant.
     */
    fun applyCarCaptain() {
        viewModelScope.launch {
            RemoteDataSource.applyCarCaptain().collect { applyCarCaptainUrl.emit(it) }
        }
    }

    fun autoApplyCarCaptain() {
        viewModelScope.launch {
            // Every value the remote flow emits is forwarded in order, so if it emits more than
            // one, collectors see each and late subscribers only the final one.
            RemoteDataSource.autoApplyCarCaptain().collect {
                autoApplyCarCaptain.emit(it)
            }
        }


    }

    /**
     * Results land in captainContractPreview, not contractUrl.
     */
    fun getApplyCarCaptainContractUrl() {
        viewModelScope.launch {
            RemoteDataSource.getApplyCarCaptainContractUrl().collect {
                captainContractPreview.emit(it)
            }
        }
    }

    fun getApplyOrInviteOrAgreeContractUrl() {
        viewModelScope.launch {
            RemoteDataSource.getApplyOrInviteOrAgreeContractUrl().collect {
                contractUrl.emit(it)
            }
        }
    }

    /**
     * Shares driverCaptainInfo with queryDriverInfo, and a value carries no marker of which query
     * produced it.
     */
    fun queryCarCaptainInfo(mobile: String) {
        viewModelScope.launch {
            RemoteDataSource.queryCarCaptainInfo(mobile).collect { driverCaptainInfo.emit(it) }
        }
    }

    /**
     * If both queries run, the one that emits last decides what the replay cache holds.
     */
    fun queryDriverInfo(mobile: String) {
        viewModelScope.launch {
            RemoteDataSource.queryDriverInfo(mobile).collect { driverCaptainInfo.emit(it) }
        }
    }

    /**
     * Driver-side and captain-side unbind take the same BindBody but report to separate fields, so
     * each screen must watch the field matching its role.
     */
    fun driverHandleUnBind(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.driverHandleUnBind(body).collect { driverHandleUnbindResult.emit(it) }
        }
    }

    fun captainHandleUnBind(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.captainHandleUnBind(body).collect { captainHandleUnbindResult.emit(it) }
        }
    }

    /**
     * The only call taking UnBindBody; its result goes to unbindResult.
     */
    fun driverOrCaptainUnbind(body: UnBindBody) {
        viewModelScope.launch {
            RemoteDataSource.driverOrCaptainUnbind(body).collect { unbindResult.emit(it) }
        }
    }

    /**
     * String variant of accepting an invite; driverAutoAgreeInvite accepts with a Boolean result
     * instead.
     */
    fun driverAgreeInvite(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.driverAgreeInvite(body).collect { driverAgreeInviteUrl.emit(it) }
        }
    }
    fun driverAutoAgreeInvite(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.driverAutoAgreeInvite(body).collect { driverAutoAgreeInvite.emit(it) }
        }
    }

    /**
     * A Boolean result feeds driverRejectInvite, the field sharing this method's name.
     */
    fun driverRejectInvite(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.driverRejectInvite(body).collect { driverRejectInvite.emit(it) }
        }
    }

    /**
     * Captain-side counterpart of driverAgreeInvite: String result here, Boolean from
     * autoAgreeApply.
     */
    fun agreeApply(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.agreeApply(body).collect { agreeApplyUrl.emit(it) }
        }
    }
    fun autoAgreeApply(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.autoAgreeApply(body).collect { autoAgreeApply.emit(it) }
        }
    }

    /**
     * Publishes to rejectApply, the field sharing this method's name.
     */
    fun rejectApply(body: BindBody) {
        viewModelScope.launch {
            RemoteDataSource.rejectApply(body).collect { rejectApply.emit(it) }
        }
    }

    /**
     * Result goes to captainInviteAgainUrl; autoCarCaptainAgainInvite reports to
     * captainInviteAgain.
     */
    fun carCaptainAgainInvite(body: BindBody){
        viewModelScope.launch {
            RemoteDataSource.carCaptainAgainInvite(body).collect { captainInviteAgainUrl.emit(it) }
        }
    }

    fun autoCarCaptainAgainInvite(body: BindBody){
        viewModelScope.launch {
            RemoteDataSource.autoCarCaptainAgainInvite(body).collect { captainInviteAgain.emit(it) }
        }
    }
    /**
     * Takes no arguments, so the request carries nothing from the caller.
     */
    fun deleteCarCaptain(){
        viewModelScope.launch {
            RemoteDataSource.deleteCarCaptain().collect { deleteCaptain.emit(it) }
        }
    }

    /**
     * String result in inviteDriverUrl; autoInviteDriver below reports a Boolean to its own field.
     */
    fun inviteDriver(body: BindBody){
        viewModelScope.launch {
            RemoteDataSource.inviteDriver(body).collect { inviteDriverUrl.emit(it) }
        }
    }

    /**
     * Runs independently of inviteDriver, so calling both yields two separate results in two
     * fields.
     */
    fun autoInviteDriver(body: BindBody){
        viewModelScope.launch {
            RemoteDataSource.autoInviteDriver(body).collect { autoInviteDriver.emit(it) }
        }
    }

}
