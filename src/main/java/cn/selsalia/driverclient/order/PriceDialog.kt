/*
 * Shows a quote form sized to 85% of the screen width, with unit labels taken from offerInfo's
 * billing unit. Once price, capacity and phone pass their checks, it sends a DriverOfferBody
 * through WayBillViewModel.driverOffer. The driverOffer result is collected here, and success
 * shows a toast, closes the dialog and calls onOfferSuccess.
 */
package cn.selsalia.driverclient.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.DialogPriceBinding
import cn.selsalia.driverclient.order.bean.DriverOfferBody
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel

/**
 * 报价弹窗: the driver's price, monthly capacity, phone and advantages for the long-term goods
 * [offerInfo]. A successful quote closes the dialog and runs [onOfferSuccess].
 */
class PriceDialog(
    private val offerInfo: OfferRecordInfo,
    private val onOfferSuccess: () -> Unit
) : BaseDialog<DialogPriceBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(OfferRecordInfo(), {})

    private val mViewModel by viewModels<WayBillViewModel>()

    override fun initView(rootView: View) {
        // For example, a screen 1080 pixels wide gives a dialog 918 pixels wide.
        setSize((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            // One unit labels both fields: if getGoodsWeightUnit returns 吨, they read 元/吨 and 吨/月.
            val unit = getGoodsWeightUnit(offerInfo.billingUnit)
            tvPriceUnit.text = "元/$unit"
            tvCapacityUnit.text = "$unit/月"
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener { offer() }
        }
        mViewModel.driverOffer.launchAndCollectIn(this) {
            it.handleResult({
                showShortToast("报价成功")
                dismiss()
                onOfferSuccess()
            })
        }
    }

    private fun offer() = binding.run {
        // Non-numeric text such as "12a", or an empty field, gives null and stops at the first
        // message. Only the price is parsed; capacity and phone are checked only for emptiness,
        // and the advantage text is optional.
        val price = editPrice.text.toString().toDoubleOrNull()
        val capacity = editTransportCapacity.text.toString()
        val mobile = editPhone.text.toString()
        when {
            price == null -> showShortToast("请输入报价")
            capacity.isEmpty() -> showShortToast("请输入可提供运力")
            mobile.isEmpty() -> showShortToast("请输入联系电话")
            else -> mViewModel.driverOffer(
                DriverOfferBody(editAdvantage.text.toString(), capacity, mobile, offerInfo.id, price)
            )
        }
    }
}
