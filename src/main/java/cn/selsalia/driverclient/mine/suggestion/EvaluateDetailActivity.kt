/*
 * Shows one evaluation with its waybill. initView reads the two ids from the intent, starts
 * collecting evaluateDetail, shows loading and requests the detail with both ids. The answer hides
 * loading and fills the fields. A null info or waybill leaves the fields read through it with null
 * text.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityEvaluateDetailBinding
import cn.selsalia.driverclient.utils.addComma
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setGone

/**
 * 评价详情: the waybill and the evaluation given to its shipper. Opened with key_waybill_id (from
 * the waybill list) or key_evaluate_id (from the evaluations).
 */
class EvaluateDetailActivity : BaseActivity<ActivityEvaluateDetailBinding>() {

    private val mViewModel: SuggestionViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // -1, which is both the default and the value EvaluateActivity sends for an evaluation
        // without a waybill, becomes null, so no waybill id is requested.
        val waybillId = intent.getIntExtra("key_waybill_id", -1).takeIf { it != -1 }
        // When the extra is missing, for example when opened from the waybill list, it becomes an
        // empty string.
        val evaluateId = intent.getStringExtra("key_evaluate_id") ?: ""
        binding.titleViewWaybillDetail.setTitleName("评价详情")
        binding.titleViewWaybillDetail.setTitleBackListener { finish() }
        binding.fblLabel.setGone()
        mViewModel.evaluateDetail.launchAndCollectIn(this) { result ->
            hideLoading()
            handleResult(result, {
                val info = result.data
                val waybill = info?.waybill
                binding.apply {
                    // Level 1 to 3 becomes 好评, 中评 or 差评; anything else shows empty.
                    tvEvaluateType.text = evaluateLevelText(info?.cargoOwnerLevel)
                    tvEvaluateContent.text = info?.cargoOwnerContent
                    tvWaybillNumber.text = waybill?.number
                    tvSendName.text = waybill?.consignorName
                    tvSendAddress.text = waybill?.consignorAddress
                    tvReceiveName.text = waybill?.consigneeName
                    tvReceiveAddress.text = waybill?.consigneeAddress
                    tvGoodsInfo.text = waybill?.goodsName
                    tvGoodsType.text = waybill?.goodsType
                    tvCarNumber.text = waybill?.carNumberPlate
                    tvDriverName.text = waybill?.driverName
                    tvLeaderName.text = waybill?.carCaptainName
                    tvCargoOwnerName.text = waybill?.createName
                    tvCompanyName.text = waybill?.entName
                    // A null waybill or freight shows only 元.
                    tvWaybillMoney.text = (waybill?.freight?.addComma() ?: "") + "元"
                }
            })
        }
        showLoading()
        // Sent after collection starts, so the answer reaches the collector that hides loading.
        mViewModel.getEvaluateDetail(waybillId, evaluateId)
    }
}
