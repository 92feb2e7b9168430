/*
 * Shows the caller's trailer list in a bottom-animated, centred dialog and lets the driver mark
 * one trailer, which is passed to the callback when OK is tapped. On start it binds the adapter
 * and buttons, starts collecting the view model's car-price flow, then requests prices. Each price
 * result fills in the rows' price limits. The chosen trailer is tracked twice, in selectTrailer
 * and in each item's isSelect flag, and the item-child click handler keeps the two in step.
 */
package cn.selsalia.driverclient.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogSelectTrailerBinding
import cn.selsalia.driverclient.order.adapter.SelectTrailerAdapter
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.CarPriceInfo
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.launch

/**
 * 选择挂车弹窗
 */
class SelectTrailerDialog(
    private val trailerList: MutableList<TrunkTrailer>,
    private val callback: (TrunkTrailer) -> Unit
) : BaseDialog<DialogSelectTrailerBinding>(), OnItemChildClickListener {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(mutableListOf(), {})

    private val waybillViewModel by viewModels<WayBillViewModel>()
    /**
     * Stays null until a row's select icon is tapped. While it is null, OK only shows a toast and
     * the dialog stays open.
     */
    private var selectTrailer: TrunkTrailer? = null //选择的挂车

    /**
     * The row-child click listener is attached once, the first time the adapter is created.
     */
    private val trailerAdapter: SelectTrailerAdapter by lazy {
        SelectTrailerAdapter().apply {
            setOnItemChildClickListener(this@SelectTrailerDialog)
        }
    }

    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimStyle(R.style.anim_push_bottom)
        setGravity(Gravity.CENTER)
        binding.tvTitle.text = "提示"
        setListeners()
        observeData()
        // Price loading starts only after the collector has been launched in observeData.
        waybillViewModel.getCarPrice()
    }

    private fun observeData() {
        val carPriceFlow = waybillViewModel.getCarPrice
        viewLifecycleOwner.lifecycleScope.launch {
            carPriceFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { result ->
                // 重放缓存不为空时优先使用缓存中最新的结果，处理后清空缓存
                val fromCache = carPriceFlow.replayCache.isNotEmpty()
                // When the replay cache holds results, the newest cached one is used instead of
                // the emitted value. For example, cache [A, B] with emitted A applies B.
                val latest = if (fromCache) carPriceFlow.replayCache.last() else result
                latest.data?.let { priceList ->
                    trailerAdapter.data.forEachIndexed { index, item ->
                        val priceInfo: CarPriceInfo? =
                            priceList.firstOrNull { it.boardLength == item.boardLength }
                        // Each row takes kmMax from the first price entry whose boardLength equals
                        // its own. A row with no matching entry keeps its previous priceLimit.
                        priceInfo?.let { it ->
                            item.priceLimit = it.kmMax.toString()
                            trailerAdapter.notifyItemChanged(index)
                        }
                    }
                }
                if (fromCache) {
                    // Clearing the cache means a later re-collection, such as after the view stops
                    // and starts again, does not reapply an already handled price list.
                    carPriceFlow.resetReplayCache()
                }
            }
        }
    }

    private fun setListeners() {
        binding.rvSelectSendDriver.adapter = trailerAdapter
        trailerAdapter.setList(trailerList)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // The local copy allows a smart cast, so the callback receives a non-null trailer.
            val trailer = selectTrailer
            if (trailer == null) {
                showShortToast("请选择挂车")
                return@setOnClickListener
            }
            callback(trailer)

            dismiss()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast expects every adapter item to be a TrunkTrailer.
        val item = adapter.data[position] as TrunkTrailer
        when (view.id) {
            R.id.iv_select -> {
                selectTrailer = item
                // Every row is visited so that only the tapped row ends with isSelect true. Only
                // rows whose flag actually changes are refreshed: moving the choice from row 0 to
                // row 2 redraws just those two. Tapping the row that is already selected leaves it
                // selected.
                trailerAdapter.data.forEachIndexed { index, data ->
                    if (index == position) {
                        if (!data.isSelect) {
                            data.isSelect = true
                            trailerAdapter.notifyItemChanged(index)
                        }
                    } else {
                        if (data.isSelect) {
                            data.isSelect = false
                            trailerAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
