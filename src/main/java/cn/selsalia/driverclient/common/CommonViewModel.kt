/*
 * Supplies shared data to screens: dictionary lists and a region tree stored in the Room database,
 * plus file, image and log uploads and auth calls to the remote source. getDictDatas and
 * getAreaInfoTree fetch on the IO dispatcher, clear the matching tables and refill them. The lazy
 * properties read those tables once, through a helper that blocks until the query ends, and keep
 * the result for the ViewModel's lifetime. Each network call runs in viewModelScope and passes its
 * results into one of the replaying shared flows that the UI collects. A list read before its
 * table is filled stays empty for the life of this instance.
 */
package cn.selsalia.driverclient.common

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UploadLogBody
import cn.selsalia.driverclient.bean.UploadResponse
import cn.selsalia.driverclient.database.AppDatabase
import cn.selsalia.driverclient.database.City
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.ProvinceWithCity
import cn.selsalia.driverclient.database.RegionBean
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus
import cn.selsalia.driverclient.net.RemoteDataSource

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each flow has replay = 1, so a collector that subscribes after a call finishes still gets
     * the latest result. uploadResponse is shared by upload and uploadLogFile.
     */
    val uploadResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)
    val uploadImageResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)
    val uploadImageListResponse = MutableSharedFlow<List<UploadResponse>>(replay = 1)
    val autoSignUrl = MutableSharedFlow<ApiResult<String>>(replay = 1)
    val authStatus = MutableSharedFlow<ApiResult<AuthStatus>>(replay = 1)
    val uploadLogResponse = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    /**
     * The first access blocks the calling thread until the region query and tree rebuild finish,
     * and the tree is then kept as is.
     */
    val areaTree by lazy {
        queryAddressDatas()
    }

    private val mDatabase by lazy {
        AppDatabase.getInstance(BaseApplication.application)
    }

    /**
     * Each dictionary list reads the rows of one type on first access and is not refreshed when
     * getDictDatas later rewrites the table.
     */
    val trunkModelList by lazy {
        queryDictDatas("trunk_model")
    }

    val trailerModelList by lazy {
        queryDictDatas("trailer_model")
    }

    val trunkTypeList by lazy {
        queryDictDatas("trunk_type")
    }

    val trunkColorList by lazy {
        queryDictDatas("trunk_color")
    }

    val trunkLengthList by lazy {
        queryDictDatas("trunk_length")
    }

    val energyTypeList by lazy {
        queryDictDatas("energy_type")
    }

    val trailerTypeList by lazy {
        queryDictDatas("trailer_type")
    }

    val goodsTypeList by lazy {
        queryDictDatas("goods_type")
    }

    /**
     * 司机投诉车队长 标签
     */
    val complaintLeaderLabelList by lazy {
        queryDictDatas("driver_complaints_captain")
    }

    /**
     * 司机投诉货主 标签
     */
    val complaintLabelList by lazy {
        queryDictDatas("driver_complaints_shipper")
    }

    /**
     * 司机评价好评标签
     */
    val evaluateGoodLabelList by lazy {
        queryDictDatas("driver_evaluate_good_lab")
    }

    /**
     * 司机评价中评标签
     */
    val evaluateMidLabelList by lazy {
        queryDictDatas("driver_evaluate_medi_lab")
    }

    /**
     * 司机评价差评标签
     */
    val evaluateBadLabelList by lazy {
        queryDictDatas("driver_evaluate_poor_lab")
    }

    /**
     * Fetches the given dictionary types and, inside the handleResult block, saves the refresh
     * time and app version in MMKV before replacing the table.
     */
    fun getDictDatas(list: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            RemoteDataSource.getDictDatas(list)
                .collect { result ->
                    result.handleResult({
                        MMKV.defaultMMKV().encode("key_last_time", System.currentTimeMillis())
                        MMKV.defaultMMKV().encode("key_last_version", AppUtils.getAppVersionCode())

                        result.data?.let {
                            // All dictionary rows are deleted, including types not in the
                            // requested list, and then each non-empty value list is inserted. If
                            // data is null, the timestamps are still written but the table is left
                            // as it was.
                            mDatabase.dictDao().deleteDictInfo()
                            it.forEach { mapEntry ->
                                if (mapEntry.value.isNotEmpty()) {
                                    mDatabase.dictDao().insertAll(mapEntry.value)
                                }
                            }
                        }
                    })
                }
        }
    }

    /**
     * Launches the Room query on the IO dispatcher and spins on the calling thread checking
     * job.isCompleted, so the caller gets the rows synchronously. datas keeps its empty default
     * until the job assigns it.
     */
    private fun queryDictDatas(dictType: String): List<DictInfo> {
        var datas: List<DictInfo> = emptyList()
        val job = viewModelScope.launch(Dispatchers.IO) {
            datas = mDatabase.dictDao().getDictInfoByName(dictType)
        }
        // 阻塞等待查询完成
        while (true) {
            if (job.isCompleted) {
                break
            }
        }

        return datas
    }

    /**
     * Passes every value of the upload flow into uploadResponse without inspecting it.
     */
    fun upload(body: MultipartBody.Part) {
        viewModelScope.launch {
            RemoteDataSource.upload(body).collect { uploadResponse.emit(it) }
        }
    }

    fun uploadLogFile() {
        viewModelScope.launch {
            // 需要先关闭日志开关
            LogUtils.getConfig().setLogSwitch(false)
            val logFile = FileUtils.getFileByPath(LogUtils.getCurrentLogFilePath())
            LogUtils.dTag("wxm", "log size: ${logFile.length()}")
            val requestFile = RequestBody.create(MediaType.parse("text/*"), logFile)
            val file = MultipartBody.Part.createFormData("file", logFile.name, requestFile)

            try {
                RemoteDataSource.upload(file, false).collect {
                    // Logging is switched back on once the upload flow ends, whether it emits a
                    // value, ends empty or throws.
                    uploadResponse.emit(it)
                }
            } finally {
                // 上传完成后再恢复日志开关
                LogUtils.getConfig().setLogSwitch(true)
            }
        }
    }

    /**
     * The Uri is converted to a File and the multipart part is built on the caller's thread; only
     * the request itself runs in viewModelScope.
     */
    fun uploadImageFile(fileUri: Uri, addWatermark: Boolean? = false) {
        val imgPath = UriUtils.uri2File(fileUri)
        val requestFile = RequestBody.create(MediaType.parse("image/*"), imgPath)
        val file = MultipartBody.Part.createFormData("file", imgPath.name, requestFile)

        viewModelScope.launch {
            RemoteDataSource.upload(file, addWatermark = addWatermark).collect {
                uploadImageResponse.emit(it)
            }
        }
    }

    /**
     * Builds one "file" part per path first, then uploads them in sequence. map waits for the last
     * value of each upload flow, so the next upload starts only after the previous one ends.
     */
    fun uploadImageFile(imgPathList: List<String>, addWatermark: Boolean? = false) {
        val files = mutableListOf<MultipartBody.Part>()
        imgPathList.forEach {
            val imgPath = FileUtils.getFileByPath(it)
            val requestFile = RequestBody.create(MediaType.parse("image/*"), imgPath)
            val file = MultipartBody.Part.createFormData("file", imgPath.name, requestFile)
            files.add(file)
        }
        val responseList = mutableListOf<UploadResponse>()
        viewModelScope.launch {
            files.asFlow().map {
                // 重点！如果 map 操作符中的内容收集需要错误处理，可以在 last 之前增加 try-catch
                RemoteDataSource.upload(it, addWatermark = addWatermark).last()
            }.onCompletion { cause: Throwable? ->
                if (cause != null) {
                    // If an upload throws, or a flow ends with no value so last() throws,
                    // onCompletion receives the cause and the collected list is not emitted.
                    Log.i("wxm", "uploadImageFile onCompletion")
                } else {
                    // On normal completion the list is emitted once and holds only the kept
                    // results. For example, with three paths where the second result has null
                    // data, the list holds two responses in upload order.
                    uploadImageListResponse.emit(responseList)
                }
            }.collect { result: ApiResult<UploadResponse> ->
                result.handleResult({
                    // Only non-null data reached inside the handleResult block is added.
                    result.data?.let { response ->
                        responseList.add(response)
                        Log.i("wxm", "uploadImageFile: collect ${response.downloadUrl}")
                    }
                })
            }
        }
    }

    /**
     * This method and the two after it pass each result of their request into their own replaying
     * flow without inspecting it.
     */
    fun uploadLogResult(body: UploadLogBody) {
        viewModelScope.launch {
            RemoteDataSource.uploadLog(body).collect { uploadLogResponse.emit(it) }
        }
    }

    fun getAuthStatus_2() {
        viewModelScope.launch {
            RemoteDataSource.getAuthStatus().collect { authStatus.emit(it) }
        }
    }

    fun beforeAuthSign() {
        viewModelScope.launch {
            RemoteDataSource.beforeAuthSign().collect { autoSignUrl.emit(it) }
        }
    }

    /**
     * The result is not passed through handleResult. Any result with non-null data saves the
     * timestamps in MMKV and rewrites the region tables.
     */
    fun getAreaInfoTree() {
        viewModelScope.launch(Dispatchers.IO) {
            RemoteDataSource.getAreaInfoTreeList()
                .collect { result ->
                    result.data?.let {
                        MMKV.defaultMMKV().encode("key_last_time", System.currentTimeMillis())
                        MMKV.defaultMMKV().encode("key_last_version", AppUtils.getAppVersionCode())
                        mDatabase.addressDao().apply {
                            // 先删除所有表
                            deleteAreaData()
                            deleteCityData()
                            deleteProvinceData()

                            // The tables are rebuilt as three levels. The top-level list goes to
                            // the province table, each item's childs go to the city table, and
                            // their childs go to the area table; each child's parent_id is set to
                            // its parent's id before it is inserted.
                            insertProvinceData(provinceList = it)
                            for (countryBean in it) {
                                countryBean.childs?.forEach { provinceBean ->
                                    provinceBean.childs?.forEach { cityBean ->
                                        cityBean.parent_id = provinceBean.id
                                        insertArea(cityBean)
                                    }
                                    // The second-level bean's parent_id is set after its children
                                    // are inserted but before insertCity, so the stored row
                                    // carries it.
                                    provinceBean.parent_id = countryBean.id
                                    insertCity(provinceBean)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Blocks in the same way as queryDictDatas, then rebuilds the tree from the Room relation
     * objects: each region gets its cities as childs, and each city gets its area list as childs.
     */
    private fun queryAddressDatas(): List<RegionBean> {
        var datas: List<ProvinceWithCity> = emptyList()
        val job = viewModelScope.launch(Dispatchers.IO) {
            datas = mDatabase.addressDao().getProvinceData()
        }
        // 阻塞等待查询完成
        while (true) {
            if (job.isCompleted) {
                break
            }
        }

        val list = mutableListOf<RegionBean>()
        datas.forEach { withCity ->
            val regionBean = withCity.regionBean
            val cityBeanList = mutableListOf<City>()
            withCity.cityList.forEach { withArea ->
                val cityBean = withArea.city
                cityBean.childs = withArea.areaList
                cityBeanList.add(cityBean)
            }
            regionBean.childs = cityBeanList
            list.add(regionBean)
        }

        // The result is empty when the province query returned no rows.
        return list
    }
}
