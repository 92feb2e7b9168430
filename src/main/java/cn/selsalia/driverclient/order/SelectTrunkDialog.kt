package cn.selsalia.driverclient.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogSelectSendTrunkBinding
import cn.selsalia.driverclient.order.adapter.SendTrunkAdapter
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo

/**
 * 选择车辆（或挂车）弹窗: lists [trunkList], filtered by the plate typed in the search box; tapping
 * a selectable row hands it to [callback] and closes the dialog.
 */
class SelectTrunkDialog(
    private val trunkList: List<TransportTrunkInfo>,
    private val callback: (TransportTrunkInfo) -> Unit
) : BaseDialog<DialogSelectSendTrunkBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(emptyList(), {})

    private val mCommonViewModel by activityViewModels<CommonViewModel>()
    private var isShowBackground = true

    // Trailer rows carry a trailerId; for them the model is not shown.
    private val mAdapter by lazy { SendTrunkAdapter(trunkList.firstOrNull()?.trailerId != null) }

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimStyle(R.style.anim_push_bottom)
        setGravity(Gravity.BOTTOM)
        binding.run {
            tvTitle.text = if (trunkList.firstOrNull()?.trailerId != null) "选择挂车" else "选择车辆"
            mAdapter.setTrunkModelList(mCommonViewModel.trunkModelList)
            rvSelectSendDriver.adapter = mAdapter
            mAdapter.setList(trunkList)
            mAdapter.setOnItemClickListener { _, _, position ->
                val trunk = mAdapter.getItem(position)
                // 审核中、驳回、预警、过期的车辆不可选择
                if (trunk.status in 1..4) return@setOnItemClickListener
                callback(trunk)
                dismiss()
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString().trim()
                    mAdapter.setList(trunkList.filter { text.isEmpty() || it.number?.contains(text, true) == true })
                }
            })
            ivSearchClose.setOnClickListener { etSearch.setText("") }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * false keeps the screen behind undimmed, e.g. when shown over another dialog.
     */
    fun showBackground(show: Boolean) {
        isShowBackground = show
    }

    override fun onStart() {
        super.onStart()
        if (!isShowBackground) dialog?.window?.setDimAmount(0f)
    }
}
