package cn.selsalia.driverclient.mine.suggestion

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintDetailInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintPageResponse
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 投诉: the complaint list, one complaint's detail and saving a new complaint. Each request writes
 * into its own replay-1 SharedFlow.
 */
class SuggestionViewModel(application: Application) : BaseViewModel(application) {

    //投诉列表
    val complaintPage = MutableSharedFlow<ApiResult<ComplaintPageResponse>>(replay = 1)

    //投诉详情
    val complaintDetail = MutableSharedFlow<ApiResult<ComplaintDetailInfo>>(replay = 1)

    //提交投诉
    val addComplaintResult = MutableSharedFlow<ApiResult<String>>(replay = 1)

    /**
     * type 1 lists the complaints about the captain.
     */
    fun getComplaintList(pageNo: Int, pageSize: Int, type: Int) {
        viewModelScope.launch {
            RemoteDataSource.getComplaintList(pageNo, pageSize, type).collect { complaintPage.emit(it) }
        }
    }

    fun getComplaintDetail(id: String, waybillId: Int?) {
        viewModelScope.launch {
            RemoteDataSource.getComplaintDetail(id, waybillId).collect { complaintDetail.emit(it) }
        }
    }

    fun addComplaint(body: ComplaintBody) {
        viewModelScope.launch {
            RemoteDataSource.addComplaint(body).collect { addComplaintResult.emit(it) }
        }
    }
}
