/*
 * Shows the detail of an appeal: it reads an appeal id and a waybill id from the launching intent
 * and asks two view models to load the appeal info and the waybill pictures. It collects both
 * result flows while the activity is started, filling the text fields, the record list and a
 * three-column grid of freeze pictures. The loading indicator is shown once in loadData and hidden
 * as each response arrives. Tapping a freeze picture opens BigImageActivity with that picture's
 * URL.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.BigImageActivity
import cn.selsalia.driverclient.databinding.ActivityAppealDetailBinding
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.view.GridSpacingItemDecoration
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.FreezePictureAdapter
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch

class AppealDetailActivity: BaseActivity<ActivityAppealDetailBinding>(), OnItemClickListener {

    private val mAdapter = AppealNodeAdapter()

    /**
     * This activity is registered as the item click listener only on this adapter, which lets
     * onItemClick cast items to WaybillPictureInfo.
     */
    private val mFreezePicAdapter by lazy {
        FreezePictureAdapter().apply {
            setOnItemClickListener(this@AppealDetailActivity)
        }
    }

    private val mViewModel by viewModels<AppealViewModel>()
    private val mWaybillViewModel by viewModels<WayBillViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvRecord.adapter = mAdapter
        binding.rvFreezePic.adapter = mFreezePicAdapter
        binding.rvFreezePic.addItemDecoration(
            GridSpacingItemDecoration(3, dp2px(5f), true))
        setViewListeners()
        observeData()
        loadData()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }
    }

    private fun observeData() {
        val appealInfo = mViewModel.appealInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appealInfo.collect {
                    // If the flow keeps a replay cache, the latest cached result is handled
                    // instead of the emitted value.
                    if (appealInfo.replayCache.isNotEmpty()) {
                        val result = appealInfo.replayCache.last()
                        hideLoading()
                        handleResult(result, success = {
                            updateView(result.data)
                        })
                        // Clearing the cache means that when repeatOnLifecycle restarts collection
                        // on returning to STARTED, the same result is not replayed and rendered
                        // again.
                        appealInfo.resetReplayCache()
                    } else {
                        val result = it
                        // The first response to arrive hides the loading indicator, even if the
                        // other request is still pending.
                        hideLoading()
                        handleResult(result, success = {
                            updateView(result.data)
                        })
                    }
                }
            }
        }

        val waybillPictureResponse = mWaybillViewModel.waybillPictureResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                waybillPictureResponse.collect {
                    if (waybillPictureResponse.replayCache.isNotEmpty()) {
                        val result = waybillPictureResponse.replayCache.last()
                        hideLoading()
                        handleResult(result, success = {
                            val data = result.data
                            if (!data?.freeze.isNullOrEmpty()) {
                                binding.groupFreezePic.setVisible()
                                mFreezePicAdapter.setList(data?.freeze)
                            }
                        })
                        waybillPictureResponse.resetReplayCache()
                    } else {
                        val result = it
                        hideLoading()
                        handleResult(result, success = {
                            val data = result.data
                            if (!data?.freeze.isNullOrEmpty()) {
                                binding.groupFreezePic.setVisible()
                                mFreezePicAdapter.setList(data?.freeze)
                            }
                        })
                    }
                }
            }
        }
    }

    private fun updateView(info: AppealInfo?) {
        // A successful result with null data leaves every view unchanged.
        info ?: return
        binding.tvNumber.text = info.waybillNumber
        binding.tvTime.text = info.createTime
        binding.tvReason.text = info.appealReason
        // For example, driverName "A" and trunkNumber "B" are shown as "A/B".
        binding.tvTransportInfo.text = "${info.driverName}/${info.trunkNumber}"
        binding.tvEntName.text = info.entName
        binding.tvDeptName.text = info.depName
        binding.tvFreezeReason.text = info.freezeRemark
        // For example, a freezeDays value of 3 is shown as "3天".
        binding.tvDays.text = "${info.freezeDays}天"
        // Status 1 reveals only the processing group, and status 2 reveals both groups. Any other
        // value leaves both groups' visibility untouched.
        when (info.status) {
            1 -> {
                // 审批中
                binding.groupProcessing.setVisible()
            }
            2 -> {
                // 已处理
                binding.groupProcessing.setVisible()
                binding.groupProcessed.setVisible()
            }
        }
        mAdapter.setList(info.resultList)
    }

    private fun loadData() {
        // Without an appeal id the method returns before showLoading, so neither request is made.
        // A missing waybill id is passed on as -1.
        val appealId = intent.getStringExtra("key_appeal_id") ?: return
        val waybillId = intent.getIntExtra("key_waybill_id", -1)
        showLoading()
        mViewModel.getAppealInfo(appealId)
        mWaybillViewModel.getWaybillPicture(waybillId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as WaybillPictureInfo
        // Pictures with an empty URL are ignored and nothing opens.
        if (item.imgUrl.isNotEmpty()) {
            val intent = Intent(this, BigImageActivity::class.java)
            intent.putExtra("key_image_url", item.imgUrl)
            startActivity(intent)
        }
    }
}
