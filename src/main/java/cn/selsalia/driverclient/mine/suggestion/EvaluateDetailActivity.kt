package cn.selsalia.driverclient.mine.suggestion

import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ActivityEvaluateDetailBinding
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateDetailInfo
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.FreezePictureAdapter
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

/**
 * 评价详情 of waybill key_waybill_id: the waybill, its load and receipt photos, and the rating the
 * driver gave its shipper.
 */
class EvaluateDetailActivity : BaseActivity<ActivityEvaluateDetailBinding>() {

    private val mViewModel: WayBillViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mLoadAdapter = FreezePictureAdapter()
    private val mReceiptAdapter = FreezePictureAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        val waybillId = intent.getIntExtra("key_waybill_id", -1)
        binding.titleViewWaybillDetail.setTitleBackListener { finish() }
        binding.rvLoadPicture.adapter = mLoadAdapter
        binding.rvReceipt.adapter = mReceiptAdapter
        mViewModel.waybillInfo.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult({ it.data?.let(::showWaybill) })
        }
        mViewModel.waybillPictureResponse.launchAndCollectIn(this) {
            it.handleResult({
                mLoadAdapter.setList(it.data?.loading)
                mReceiptAdapter.setList(it.data?.receipt)
            })
        }
        mViewModel.evaluateDetail.launchAndCollectIn(this) {
            it.handleResult({ it.data?.let(::showEvaluate) })
        }
        showLoading()
        mViewModel.getWaybillInfo(waybillId)
        mViewModel.getWaybillPicture(waybillId)
        mViewModel.getEvaluateDetail(waybillId, "")
    }

    private fun showWaybill(info: WaybillInfo) {
        binding.apply {
            tvWaybillNumber.text = "运单号" + info.number
            tvSendName.text = info.consignorName.orEmpty() + "    " + info.consignorMobile.orEmpty()
            tvSendAddress.text = info.consignorAddress
            tvReceiveName.text = info.consigneeName.orEmpty() + "    " + info.consigneeMobile.orEmpty()
            tvReceiveAddress.text = info.consigneeAddress
            tvGoodsInfo.text = info.goodsName
            tvGoodsType.text = getDictLabel(info.goodsType ?: "", mCommonViewModel.goodsTypeList)
            tvDriverName.text = info.driverName.orEmpty() + "    " + info.driverMobile.orEmpty()
            textViewLeader.setVisible(info.carCaptainId != null)
            tvLeaderName.setVisible(info.carCaptainId != null)
            tvLeaderName.text = info.carCaptainName.orEmpty() + "    " + info.carCaptainMobile.orEmpty()
            tvCarNumber.text = info.carNumberPlate
            tvCargoOwnerName.text = info.createName + "    " + info.createMobile
            tvCompanyName.text = info.entName
            if (info.freight == null) {
                groupMoney.setGone()
            } else {
                groupMoney.setVisible()
                tvWaybillMoney.text = "¥${info.freight.toDecimal2()}"
            }
        }
    }

    private fun showEvaluate(info: EvaluateDetailInfo) {
        val (text, dictList) = when (info.score) {
            1 -> "好评" to mCommonViewModel.evaluateGoodLabelList
            2 -> "中评" to mCommonViewModel.evaluateMidLabelList
            else -> "差评" to mCommonViewModel.evaluateBadLabelList
        }
        binding.tvEvaluateType.text = text
        binding.tvEvaluateContent.text = info.content
        val labels = info.label?.split(",")?.filter { it.isNotEmpty() }.orEmpty()
        listOf(binding.tvLabel1, binding.tvLabel2, binding.tvLabel3).forEachIndexed { index, textView ->
            textView.setVisible(index < labels.size)
            textView.text = labels.getOrNull(index)?.let { getDictLabel(it, dictList) }
        }
        binding.fblLabel.setVisible(labels.isNotEmpty())
    }
}
