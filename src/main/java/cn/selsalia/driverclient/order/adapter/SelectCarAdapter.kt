/*
 * Binds each driver row of a vehicle-selection list: name and mobile, a status badge, the chosen
 * trunk and trailer, the selection and captain icons, and an optional freight field. When no trunk
 * or trailer is chosen yet, binding picks a default one and writes it back onto the
 * TransportDriverInfo item, so the item carries the choice between binds. Freight typed into a row
 * is saved on that item and reported through editAfterTextChanged with the row position. convert
 * reads orderInfo and isShowFreightInput on every bind, so changing either shows only on rows
 * bound afterwards.
 */
package cn.selsalia.driverclient.order.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ItemSelectCarBinding
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV

/**
 * 选择车辆
 */
class SelectCarAdapter(private val editAfterTextChanged: (Int, String) -> Unit) :
    JsBaseQuickAdapter<ItemSelectCarBinding, TransportDriverInfo, BaseViewHolder>(
        R.layout.item_select_car
    ) {

    /**
     * Shows or hides the freight group on each row.
     */
    var isShowFreightInput = false
    private var mTextWatcher: TextWatcher? = null

    /**
     * pricingMethod picks the freight unit label, and computeType supplies the weight unit
     * otherwise.
     */
    var orderInfo: OrderInfo? = null

    private val mBgNormal: Drawable   // 正常
    private val mBgReject: Drawable   // 驳回
    private val mBgExamine: Drawable  // 审核中
    /**
     * Read once when the adapter is built; the row whose userId matches this id hides the captain
     * option.
     */
    private val mUserInfo: UserInfo? = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)

    init {
        // Taps on these views go to the adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.tv_trunk, R.id.tv_trailer, R.id.iv_select, R.id.iv_select_captain)
        // All three badge backgrounds share a 4dp corner radius and differ only in colour.
        val r = dp2px(4f)
        mBgNormal = ShapeUtil.createShape(-1, r, -1, null, "#04AF5C")
        mBgReject = ShapeUtil.createShape(-1, r, -1, null, "#FF5A5A")
        mBgExamine = ShapeUtil.createShape(-1, r, -1, null, "#FF961E")
    }

    override fun convert(
        binding: ItemSelectCarBinding,
        holder: BaseViewHolder,
        item: TransportDriverInfo
    ) {
        // Captured at bind time so the watcher can later tell whether this holder has been moved
        // to another row.
        val position = holder.layoutPosition
        binding.tvName.text = "${item.name}/${item.mobile}"
        setState(binding, item)
        // Rows are recycled, so the trailer group and both plate texts are reset before this
        // item's values are applied.
        setGone(binding.groupTrailer)
        binding.tvTrunk.text = null
        binding.tvTrailer.text = null

        // 如果车辆是默认车辆，则自动选中车辆；若车辆为牵引车则选中车辆之后反显挂车（如果挂车是默认挂车则选中，若挂车不是默认挂车则不选中）
        var selectTrunk = item.selectTrunk ?: item.capacityTrunks?.find {
            // A trunk is chosen automatically only if it is marked default and its status is 0, 5
            // or 6.
            it.defaultTrunk == true && (it.status == 0 || it.status == 5 || it.status == 6)
        }
        // Writing the pick back keeps it fixed on later binds, even if the default flags change.
        if (selectTrunk != null) {
            item.selectTrunk = selectTrunk
            binding.tvTrunk.text = selectTrunk.number
            // Only a tractor shows the trailer row, and its trailer is picked with the same
            // default-and-status rule.
            if (selectTrunk.tractor == true) {
                setVisible(binding.groupTrailer)
                val selectTrailer = selectTrunk.selectTrailer ?: selectTrunk.trailerList?.find {
                    it.defaultTrailer == true && (it.status == 0 || it.status == 5 || it.status == 6)
                }
                if (selectTrailer != null) {
                    selectTrunk.selectTrailer = selectTrailer
                    binding.tvTrailer.text = selectTrailer.number
                }
            }
        }
        // 无车辆提示
        setVisible(binding.tvHint, item.capacityTrunks.isNullOrEmpty())
        // 选择
        if (item.capacityTrunks.isNullOrEmpty()) {
            // With no trunks the row shows the disabled icon whatever isSelect says.
            binding.ivSelect.setImageResource(R.drawable.shape_select_disenable)
        } else {
            // Only authStatus 1 shows a selectable icon; every other auth state shows the disabled
            // one.
            if (item.authStatus == 1) {
                if (item.isSelect) {
                    binding.ivSelect.setImageResource(R.drawable.ic_driver_selected)
                } else {
                    binding.ivSelect.setImageResource(R.drawable.ic_driver_unselect)
                }
            } else {
                binding.ivSelect.setImageResource(R.drawable.shape_select_disenable)
            }
        }
        // 是否可以设置为队长
        binding.groupCaptain.visibility = if (item.userId == mUserInfo?.id) View.GONE else View.VISIBLE
        if (item.isSelectCaptain) {
            binding.ivSelectCaptain.setImageResource(R.drawable.ic_selected)
        } else {
            binding.ivSelectCaptain.setImageResource(R.drawable.ic_select_normal)
        }
        // 运费处理
        setVisible(binding.groupFreight, isShowFreightInput)
        // pricingMethod 1 prices per vehicle ("元/车"); any other value, including a null orderInfo,
        // builds "元/" plus the weight unit.
        val peiHuo = orderInfo?.pricingMethod == 1
        val unit = if (peiHuo) "元/车" else "元/${getGoodsWeightUnit(orderInfo?.computeType)}"
        binding.tvUnit.text = unit
        (binding.etFreight.getTag(R.id.et_freight) as? TextWatcher)?.let {
            // The previous watcher is removed before setText, so filling in this item's price
            // cannot fire it and write into another item.
            binding.etFreight.removeTextChangedListener(it)
        }
        if (item.unitPrice != null) {
            val unitPrice = item.unitPrice!!
            binding.etFreight.setText(unitPrice)
            // With focus kept, the cursor is moved to the end of the refilled price.
            if (binding.etFreight.hasFocus()) {
                binding.etFreight.setSelection(unitPrice.length)
            }
        } else {
            binding.etFreight.setText("")
            binding.etFreight.hint = "请输入运费"
        }
        // 输入类型
        binding.etFreight.inputType = 0x00002002
        // A new watcher is made on each bind because it closes over this bind's item and position.
        val watcher = (object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val pos = holder.layoutPosition
                // A watcher left on a holder that now shows another row would see a different
                // position; focus limits saving to text the user typed.
                if (binding.etFreight.hasFocus() && pos == position) {
                    val stringPrice = s.toString()
                    // An empty string is still saved on the item, but only a non-empty price is
                    // reported to the callback.
                    item.unitPrice = stringPrice  // 保存运费
                    if (stringPrice.isNotEmpty()) {
                        editAfterTextChanged(pos, stringPrice)
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etFreight.addTextChangedListener(watcher)
        // The tag lets the next bind of this view find and remove this watcher.
        binding.etFreight.setTag(R.id.et_freight, watcher)
        mTextWatcher = watcher
    }

    /**
     * authStatus 0 and 2 get the red badge and 3 the orange one, while 1 defers to status; any
     * other value leaves the badge from the view's previous bind.
     */
    private fun setState(binding: ItemSelectCarBinding, item: TransportDriverInfo) {
        when (item.authStatus) {
            0 -> { // 未认证
                binding.tvState.text = "未认证"
                binding.tvState.background = mBgReject
            }
            2 -> { // 认证失败
                binding.tvState.text = "认证失败"
                binding.tvState.background = mBgReject
            }
            3 -> { // 认证中
                binding.tvState.text = "认证中"
                binding.tvState.background = mBgExamine
            }
            1 -> { // 认证通过
                // status is read only for authStatus 1, for example authStatus 1 with status 5
                // shows "运输中" on orange.
                when (item.status) {
                    0 -> { // 正常
                        binding.tvState.text = "正常"
                        binding.tvState.background = mBgNormal
                    }
                    1 -> { // 审核中
                        binding.tvState.text = "审核中"
                        binding.tvState.background = mBgExamine
                    }
                    2 -> { // 驳回
                        binding.tvState.text = "审核驳回"
                        binding.tvState.background = mBgReject
                    }
                    3 -> { // 预警
                        binding.tvState.text = "预警"
                        binding.tvState.background = mBgReject
                    }
                    4 -> { // 超期
                        binding.tvState.text = "超期"
                        binding.tvState.background = mBgReject
                    }
                    5 -> { // 运输中
                        binding.tvState.text = "运输中"
                        binding.tvState.background = mBgExamine
                    }
                    // Status 6 shows the same text as 3 but on the orange background instead of
                    // red.
                    6 -> { // 预警
                        binding.tvState.text = "预警"
                        binding.tvState.background = mBgExamine
                    }
                }
            }
        }
    }
}
