/*
 * Runs the requests for real-name and driver verification and for document OCR. Each method
 * launches in viewModelScope, collects the matching RemoteDataSource flow and emits into its own
 * shared flow. Repeated calls of one kind share that flow, so the latest result replaces the
 * replayed one. identityUrl and idCardInfo have no replay or buffer, so their emit only reaches
 * collectors present at that moment. A result that comes while no screen is collecting is dropped.
 */
package cn.selsalia.driverclient.mine.authentication

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.mine.authentication.bean.RoadTransportLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.utils.showShortToast
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 实名认证、司机认证与证件 OCR. The ApiResult streams replay their latest result; identityUrl and
 * idCardInfo carry only the data (null on failure, after a toast) and replay nothing, so the
 * verification page is not opened again when the screen comes back.
 */
class AuthenticationViewModel(application: Application) : BaseViewModel(application) {

    // 实名认证返回的认证地址
    val identityUrl = MutableSharedFlow<String?>()

    // 身份证 OCR 结果
    val idCardInfo = MutableSharedFlow<IdCardInfo?>()

    /**
     * The current identity and driver data that the form is filled from.
     */
    val identityAndDriverInfo = MutableSharedFlow<ApiResult<DriverInfo>>(replay = 1)
    /**
     * Result of adding a driver; replayed, so a returning screen sees it again.
     */
    val addDriverResult = MutableSharedFlow<ApiResult<Int>>(replay = 1)
    /**
     * Result of updating an existing driver; replayed like addDriverResult.
     */
    val updateDriverResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    // 驾驶证 OCR 结果
    val driverCardInfo = MutableSharedFlow<ApiResult<DriverCardInfo>>(replay = 1)

    // 从业资格证 OCR 结果
    val qualificationInfo = MutableSharedFlow<ApiResult<QualificationInfo>>(replay = 1)

    // 行驶证 OCR 结果
    val drivingLicenseInfo = MutableSharedFlow<ApiResult<DrivingLicenseInfo>>(replay = 1)

    // 道路运输证 OCR 结果
    val roadTransportLicenseInfo = MutableSharedFlow<ApiResult<RoadTransportLicenseInfo>>(replay = 1)

    fun identity(body: UserIdentityBean) {
        viewModelScope.launch {
            // A failure is shown as a toast here, and null is emitted in place of an address.
            RemoteDataSource.identity(body).collect { identityUrl.emit(it.dataOrToast()) }
        }
    }

    fun idCardOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            // Same toast-and-null handling as identity, for the ID card reading.
            RemoteDataSource.idCardOcr(body).collect { idCardInfo.emit(it.dataOrToast()) }
        }
    }

    /**
     * Loads the data that identityAndDriverInfo replays.
     */
    fun getIdentityAndDriverInfo_2() {
        viewModelScope.launch {
            RemoteDataSource.getIdentityAndDriverInfo().collect { identityAndDriverInfo.emit(it) }
        }
    }

    /**
     * Emits every result of the add request, including failures, for the screen to handle.
     */
    fun addDiver(body: DriverInfo) {
        viewModelScope.launch {
            RemoteDataSource.addDiver(body).collect { addDriverResult.emit(it) }
        }
    }

    fun updateDriver(body: DriverInfo) {
        viewModelScope.launch {
            RemoteDataSource.updateDriver(body).collect { updateDriverResult.emit(it) }
        }
    }

    /**
     * Unlike idCardOcr, errors are not shown here; the full result goes to the screen.
     */
    fun driverLicenseOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.driverLicenseOcr(body).collect { driverCardInfo.emit(it) }
        }
    }

    fun qualificationOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.qualificationOcr(body).collect { qualificationInfo.emit(it) }
        }
    }

    fun vehicleLicenseOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.vehicleLicenseOcr(body).collect { drivingLicenseInfo.emit(it) }
        }
    }

    fun transportLicenseOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.transportLicenseOcr(body).collect { roadTransportLicenseInfo.emit(it) }
        }
    }

    /**
     * Only ApiStatus.ERROR shows a toast. Any other status passes its data on as it is, which may
     * be null.
     */
    private fun <T> ApiResult<T>.dataOrToast(): T? {
        if (status == ApiStatus.ERROR) showShortToast(message)
        return data
    }
}
