/*
 * Runs the my-car requests through RemoteDataSource and republishes each answer on its own stream
 * for the pages to collect. request forwards every ApiResult unchanged, while requestData forwards
 * only the data of a successful, non-null answer. Each public method launches a new coroutine in
 * viewModelScope, so the work is cancelled with the view model. Calling a method twice starts two
 * collections that both emit into the same stream. replay = 1 lets a page that starts collecting
 * after the answer has arrived still receive it, and it also hands the previous answer to any
 * later collector.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.mycar.bean.LengthModelColorData
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerExistInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkExistInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkListResponse
import cn.selsalia.driverclient.mine.mycar.bean.VehicleCheckBody
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 我的车辆: trucks (头车/牵引车) and their trailers. The ApiResult streams replay their latest
 * result; trunkDetailResult, trunkExistInfo, associateTrunkResult and checkQualificationResponse
 * carry only successful data (a failure is toasted here).
 */
class MyCarViewModel(application: Application) : BaseViewModel(application) {

    /**
     * ApiResult streams: collectors receive every status that the RemoteDataSource flow emits, and
     * must check that status themselves.
     */
    val trunkListResult = MutableSharedFlow<ApiResult<TrunkListResponse>>(replay = 1)
    val removeTrunkResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val deleteTrunkResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * These four hold plain values and are fed only through requestData, so they never see a
     * loading or failed state.
     */
    val trunkDetailResult = MutableSharedFlow<TrunkDetailInfo>(replay = 1)
    val trunkExistInfo = MutableSharedFlow<TrunkExistInfo>(replay = 1)
    val associateTrunkResult = MutableSharedFlow<Boolean>(replay = 1)
    val checkQualificationResponse = MutableSharedFlow<Boolean>(replay = 1)

    // 车辆类型是否为牵引车（需要挂车）
    val isTractor = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val createTrunkResult = MutableSharedFlow<ApiResult<Int>>(replay = 1)
    val updateTrunkResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val lengthModelColorData = MutableSharedFlow<ApiResult<LengthModelColorData>>(replay = 1)
    /**
     * This is LiveData, not a shared flow. Its value is set from viewModelScope, which runs on the
     * main thread, as setValue requires.
     */
    val vehicleCheckResult = MutableLiveData<ApiResult<Boolean>>()

    val trailerListResult = MutableSharedFlow<ApiResult<List<TrailerInfo>>>(replay = 1)
    val deleteTrailerResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val removeTrailerAssociateResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val trailerDetailResult = MutableSharedFlow<ApiResult<TrailerDetailInfo>>(replay = 1)
    val trailerExistInfo = MutableSharedFlow<ApiResult<TrailerExistInfo>>(replay = 1)
    val trunkAssociatedTrailerResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val createTrailerResult = MutableSharedFlow<ApiResult<Int>>(replay = 1)
    val updateTrailerResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    private fun <T> request(call: suspend () -> Flow<ApiResult<T>>, into: MutableSharedFlow<ApiResult<T>>) {
        // Each item is emitted as it comes, so a flow that sends a loading result before its
        // answer delivers both, in that order.
        viewModelScope.launch { call().collect { into.emit(it) } }
    }

    // Only a successful, non-null answer reaches [into]; a failure shows its message.
    private fun <T> requestData(call: suspend () -> Flow<ApiResult<T>>, into: MutableSharedFlow<T>) {
        viewModelScope.launch {
            // A successful result with null data emits nothing, so its collectors see no change at
            // all.
            call().collect { result -> result.handleResult({ result.data?.let { into.emit(it) } }) }
        }
    }

    fun getTrunkList(pageNo: Int, pageSize: Int) =
        request({ RemoteDataSource.getTrunkList(pageNo, pageSize) }, trunkListResult)

    fun trunkRemoveAssociatedDriver(trunkId: Int) =
        request({ RemoteDataSource.trunkRemoveAssociatedDriver(trunkId) }, removeTrunkResult)

    fun deleteTrunk(id: Int) = request({ RemoteDataSource.deleteTrunk(id) }, deleteTrunkResult)

    fun getTrunkDetail(id: Int) = requestData({ RemoteDataSource.getTrunkDetail(id) }, trunkDetailResult)

    /**
     * A null plate number is sent as an empty string; id is passed on as given.
     */
    fun checkTrunkExist(number: String?, id: Int?) =
        requestData({ RemoteDataSource.checkTrunkExist(number.orEmpty(), id) }, trunkExistInfo)

    /**
     * 关联车辆与当前司机
     */
    fun trunkAssociatedDriver(trunkId: Int) =
        requestData({ RemoteDataSource.trunkAssociatedDriver(trunkId) }, associateTrunkResult)

    fun checkQualification(carId: String, driverId: Int) =
        requestData({ RemoteDataSource.checkQualification(carId, driverId) }, checkQualificationResponse)

    /**
     * The answer to whether this truck type needs a trailer lands in isTractor.
     */
    fun checkTrunkType(trunkType: String) = request({ RemoteDataSource.checkTrunkType(trunkType) }, isTractor)

    fun createTrunk(body: TrunkDetailInfo) = request({ RemoteDataSource.createTrunk(body) }, createTrunkResult)

    fun updateTrunk(body: TrunkDetailInfo) = request({ RemoteDataSource.updateTrunk(body) }, updateTrunkResult)

    fun getLengthAndModelAndColorAll(color: Int?, length: Double?, model: Int?) {
        viewModelScope.launch {
            RemoteDataSource.getLengthAndModelAndColorAll(color, length, model).collect {
                // This bypasses request and builds a new ApiResult from the four fields of each
                // item before emitting it.
                lengthModelColorData.emit(ApiResult(it.status, it.data, it.code, it.message))
            }
        }
    }

    fun vehicleStandardCheck(body: VehicleCheckBody) {
        viewModelScope.launch {
            // Each result replaces the previous value, so an observer that is not active sees only
            // the latest one.
            RemoteDataSource.vehicleStandardCheck(body).collect { vehicleCheckResult.value = it }
        }
    }

    fun getTrailerList(trunkId: Int) = request({ RemoteDataSource.getTrailerList(trunkId) }, trailerListResult)

    /**
     * removeTrailer answers on deleteTrailerResult, while trunkRemoveAssociatedTrailer answers on
     * removeTrailerAssociateResult; a page must collect the one matching its call.
     */
    fun removeTrailer(trailerId: Int, trunkId: Int) =
        request({ RemoteDataSource.removeTrailer(trailerId, trunkId) }, deleteTrailerResult)

    fun trunkRemoveAssociatedTrailer(trailerId: Int, trunkId: Int) =
        request({ RemoteDataSource.trunkRemoveAssociatedTrailer(trailerId, trunkId) }, removeTrailerAssociateResult)

    fun getTrailerDetail(id: Int) = request({ RemoteDataSource.getTrailerDetail(id) }, trailerDetailResult)

    /**
     * A null plate number is sent as an empty string.
     */
    fun checkTrailerExist(number: String?, trunkId: Int) =
        request({ RemoteDataSource.checkTrailerExist(number.orEmpty(), trunkId) }, trailerExistInfo)

    fun trunkAssociatedTrailer(trailerId: Int, trunkId: Int) =
        request({ RemoteDataSource.trunkAssociatedTrailer(trailerId, trunkId) }, trunkAssociatedTrailerResult)

    fun createTrailer(body: TrailerDetailInfo) = request({ RemoteDataSource.createTrailer(body) }, createTrailerResult)

    fun updateTrailer(body: TrailerDetailInfo) = request({ RemoteDataSource.updateTrailer(body) }, updateTrailerResult)
}
