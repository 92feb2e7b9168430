/*
 * Exposes bank-card and wallet operations to the UI: card OCR, adding and deleting a card, reading
 * card info, transfer records and their totals, cash-out and balance. Each public method launches
 * a coroutine in viewModelScope, collects the flow returned by the matching RemoteDataSource call
 * and re-emits every ApiResult into its own MutableSharedFlow. The UI calls a method and collects
 * the paired flow. With replay = 1, a collector that subscribes after the emission still receives
 * the latest result.
 */
package cn.selsalia.driverclient.mine.bankcard

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.AccountBalanceInfo
import cn.selsalia.driverclient.mine.bankcard.bean.AddBankCardRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardInfo
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardOcrInfo
import cn.selsalia.driverclient.mine.bankcard.bean.CashOutBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordResponse
import cn.selsalia.driverclient.mine.bankcard.bean.FlowTotalInfo
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.utils.showShortToast

import kotlinx.coroutines.flow.MutableSharedFlow

import kotlinx.coroutines.launch

class BankCardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Replaying one value means the newest OCR result is handed to any collector that subscribes
     * later, for example after the screen is recreated. This includes a result with null data.
     */
    val bankCardOcrInfo = MutableSharedFlow<ApiResult<BankCardOcrInfo?>>(replay = 1)

    fun bankCardOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            val result = RemoteDataSource.bankCardOcr(body)
            result.collect {
                // The toast only adds feedback; the result without data is still emitted below, so
                // collectors must handle a null payload themselves.
                if (it.data == null) {
                    showShortToast("未识别到信息")
                }
                bankCardOcrInfo.emit(it)
            }
        }
    }

    /**
     * A collector that subscribes again first receives the last add-card result, before any new
     * call has been made.
     */
    val addBankCardResult = MutableSharedFlow<ApiResult<Boolean?>>(replay = 1)

    fun addBankCard(body: AddBankCardRequestBody) {
        viewModelScope.launch {
            val result = RemoteDataSource.addBankCard(body)
            result.collect {
                addBankCardResult.emit(it)
            }
        }
    }


    val deleteBankCardResult = MutableSharedFlow<ApiResult<Boolean?>>(replay = 1)
    fun deleteBankCard(id: String) {
        viewModelScope.launch {
            val result = RemoteDataSource.deleteBankCard(id)
            result.collect {
                deleteBankCardResult.emit(it)
            }
        }

    }

    val bankCardInfo = MutableSharedFlow<ApiResult<BankCardInfo?>>(replay = 1)
    fun getBankCardInfo() {
        viewModelScope.launch {
            val result = RemoteDataSource.getBankCardInfo()
            result.collect {
                bankCardInfo.emit(it)
            }
        }
    }


    val flowRecordResponse = MutableSharedFlow<ApiResult<FlowRecordResponse?>>(replay = 1)

    /**
     * Both record queries take the same FlowRecordBody, but the list and the totals go to separate
     * flows, so each one is collected independently.
     */
    fun queryDriverTransferRecord(body: FlowRecordBody) {
        viewModelScope.launch {
            val result = RemoteDataSource.queryDriverTransferRecord(body)
            result.collect {
                flowRecordResponse.emit(it)
            }
        }
    }

    val flowTotalInfo = MutableSharedFlow<ApiResult<FlowTotalInfo?>>(replay = 1)
    fun queryDriverTransferRecordTotal(body: FlowRecordBody) {
        viewModelScope.launch {
            val result = RemoteDataSource.queryDriverTransferRecordTotal(body)
            result.collect {
                flowTotalInfo.emit(it)
            }
        }
    }

    val cashOutResult = MutableSharedFlow<ApiResult<Boolean?>>(replay = 1)
    fun cashOut(body: CashOutBody) {
        viewModelScope.launch {
            val result = RemoteDataSource.cashOut(body)
            result.collect {
                cashOutResult.emit(it)
            }
        }
    }

    val accountBalanceInfo = MutableSharedFlow<ApiResult<AccountBalanceInfo?>>(replay = 1)
    fun getBalance() {
        // The coroutine is cancelled with viewModelScope when the ViewModel is cleared, which also
        // stops collecting a request still in flight.
        viewModelScope.launch {
            val result = RemoteDataSource.getBalance()
            result.collect {
                accountBalanceInfo.emit(it)
            }
        }
    }


}
