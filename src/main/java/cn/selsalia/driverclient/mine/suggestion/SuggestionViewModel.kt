/*
 * Each method launches a coroutine in viewModelScope, collects the matching RemoteDataSource flow
 * and re-emits every value on its own replaying stream, one stream per request. Screens collect a
 * stream and then call its method. Page numbers, sizes, types and ids are forwarded unchanged.
 * EvaluateActivity, EvaluateDetailActivity and EvaluateDialog each get their own instance through
 * viewModels, so their streams are separate.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintPageResponse
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultBody
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultPageResponse
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateDetailInfo
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateManageInfo
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateResponse
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillListResponse

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 投诉建议: complaints, temporary consultation and evaluations. Every stream replays its latest
 * result to a new collector.
 */
class SuggestionViewModel(application: Application) : BaseViewModel(application) {

    /**
     * type 0: complaints about waybills' shippers, 1: about the captain.
     */
    val complaintPage = MutableSharedFlow<ApiResult<ComplaintPageResponse>>(replay = 1)
    /**
     * type is forwarded as given; the stream carries whichever list was asked for last.
     */
    fun getComplaintList(pageNo: Int, pageSize: Int, type: Int) {
        viewModelScope.launch {
            RemoteDataSource.getComplaintList(pageNo, pageSize, type).collect { complaintPage.emit(it) }
        }
    }

    /**
     * The driver's waybills not yet complained about.
     */
    val noComplaintPage = MutableSharedFlow<ApiResult<WaybillListResponse>>(replay = 1)
    /**
     * Unlike the complaint list, this takes no type.
     */
    fun getNoComplaintList(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            RemoteDataSource.getNoComplaintList(pageNo, pageSize).collect { noComplaintPage.emit(it) }
        }
    }

    val consultPage = MutableSharedFlow<ApiResult<ConsultPageResponse>>(replay = 1)
    fun getConsultPage(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            RemoteDataSource.getConsultPage(pageNo, pageSize).collect { consultPage.emit(it) }
        }
    }

    /**
     * The answer's data is a String.
     */
    val createConsultResult = MutableSharedFlow<ApiResult<String>>(replay = 1)
    fun createConsult(body: ConsultBody) {
        viewModelScope.launch {
            RemoteDataSource.createConsult(body).collect { createConsultResult.emit(it) }
        }
    }

    val consultDetail = MutableSharedFlow<ApiResult<ConsultInfo>>(replay = 1)
    fun getConsultDetail(id: String) {
        viewModelScope.launch {
            RemoteDataSource.getConsultDetail(id).collect { consultDetail.emit(it) }
        }
    }

    /**
     * EvaluateActivity asks for page 1, size 100, type 0.
     */
    val evaluatePage = MutableSharedFlow<ApiResult<EvaluateResponse>>(replay = 1)
    fun getEvaluateList(pageNo: Int, pageSize: Int, type: Int) {
        viewModelScope.launch {
            RemoteDataSource.getEvaluateList(pageNo, pageSize, type).collect { evaluatePage.emit(it) }
        }
    }

    val evaluateManageInfo = MutableSharedFlow<ApiResult<EvaluateManageInfo>>(replay = 1)
    /**
     * Uses the same type code as getEvaluateList; EvaluateActivity sends 0 to both.
     */
    fun getEvaluateManageInfo(type: Int) {
        viewModelScope.launch {
            RemoteDataSource.getEvaluateManageInfo(type).collect { evaluateManageInfo.emit(it) }
        }
    }

    val evaluateDetail = MutableSharedFlow<ApiResult<EvaluateDetailInfo>>(replay = 1)
    /**
     * waybillId is null when the opener had none, and evaluateId is an empty string when missing;
     * both are forwarded as they are.
     */
    fun getEvaluateDetail(waybillId: Int?, evaluateId: String) {
        viewModelScope.launch {
            RemoteDataSource.getEvaluateDetail(waybillId, evaluateId).collect { evaluateDetail.emit(it) }
        }
    }

    /**
     * Answer for EvaluateDialog; its success closes the dialog and runs its callback.
     */
    val addEvaluateResult = MutableSharedFlow<ApiResult<String>>(replay = 1)
    fun addEvaluate(body: EvaluateBody) {
        viewModelScope.launch {
            RemoteDataSource.addEvaluate(body).collect { addEvaluateResult.emit(it) }
        }
    }
}
