package cn.selsalia.driverclient.mine.carleader

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.FragmentMyCarLeaderBinding
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.mine.carleader.dialog.RejectDialog
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class MyCarLeaderFragment : BaseFragment<FragmentMyCarLeaderBinding>() {

    lateinit var mActivity: CarLeaderActivity
    private val mViewModel: CarViewModel by viewModels()

    var mCaptainInfo: BandingCarCaptainInfo? = null

    override fun initView() {
        // This throws if the fragment is hosted by any other activity. It must run before the
        // listeners and collectors, because they all use mActivity.
        mActivity = requireActivity() as CarLeaderActivity
        setListeners()
        launchAndCollect()
        loadData()
    }

    private fun setListeners() = binding.run {
        titleViewCarLeader.setTitleBackListener {
            mActivity.finish()
        }
        btnComplaint.setOnClickListener {
            val intent = Intent(requireContext(), ComplaintLeaderActivity::class.java).apply {
                putExtra("key_driver_bind_captain_info", mCaptainInfo)
            }
            startActivity(intent)
        }
        btnRemoveBinding.setOnClickListener {
            JsCommonDialog.Builder()
                .setTitle("解绑车队长")
                .setContent("退出车队需要车队长进行审核，确定要解绑吗？")
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_323233)
                .setContentGravity(Gravity.START)
                .setPositiveButtonText("确认")
                .setPositiveCallback { driverOrCaptainUnbind() }
                .showOnFragment(this@MyCarLeaderFragment)
        }

        tvAgree.setOnClickListener {
            CommonDialog(
                "解绑提示",
                "是否确认与该车队长解除绑定关系？",
                false,
                positiveCallback = {
                    driverHandleUnBind(
                        BindBody(
                            isAgree = true,
                            carOwnerId = mCaptainInfo?.carCaptainId,
                            carCaptainId = mCaptainInfo?.id,
                        )
                    )
                },
                gravity = Gravity.START
            ).show(childFragmentManager)
        }
        tvReject.setOnClickListener {
            RejectDialog {
                driverHandleUnBind(
                    BindBody(
                        isAgree = false,
                        carOwnerId = mCaptainInfo?.carCaptainId,
                        carCaptainId = mCaptainInfo?.id,
                        disagreeReason = it
                    )
                )
            }.show(childFragmentManager)
        }
    }

    fun loadData() {
        mActivity.showLoading()
        mViewModel.queryBandingCarCaptainInfo()
    }

    fun driverHandleUnBind(carCaptainUnbindBean: BindBody) {
        mActivity.showLoading()
        mViewModel.driverHandleUnBind(carCaptainUnbindBean)
    }

    fun driverOrCaptainUnbind() {
        // With no captain loaded, nothing is sent and no loading is shown. A null id is sent as
        // -1.
        mCaptainInfo?.let {
            mActivity.showLoading()
            mViewModel.driverOrCaptainUnbind(UnBindBody(1, it.id ?: -1))
        }
    }

    // A result still held in the replay cache takes precedence over the emitted value and is cleared once handled
    private fun launchAndCollect() {
        val bandingCarCaptainInfo = mViewModel.bandingCarCaptainInfo
        viewLifecycleOwner.lifecycleScope.launch {
            bandingCarCaptainInfo.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { value ->
                val fromCache = bandingCarCaptainInfo.replayCache.isNotEmpty()
                // When the replay cache holds a value, the cached value is handled instead of the
                // emitted one. This keeps the handling the same whichever path delivered the
                // result.
                val result = if (fromCache) bandingCarCaptainInfo.replayCache.last() else value
                // Loading is hidden before the result is checked, so the spinner goes away on both
                // success and failure.
                mActivity.hideLoading()
                result.handleResult({
                    // Only the first captain in the list is used. An empty or null list sets this
                    // to null, and then updateView changes nothing, so the previous view state
                    // stays.
                    mCaptainInfo = result.data?.firstOrNull()
                    updateView()
                })
                if (fromCache) {
                    // Clearing the cache stops the same result from being handled again when the
                    // view returns to STARTED and flowWithLifecycle re-subscribes.
                    bandingCarCaptainInfo.resetReplayCache()
                }
            }
        }
        val driverHandleUnbindResult = mViewModel.driverHandleUnbindResult
        viewLifecycleOwner.lifecycleScope.launch {
            driverHandleUnbindResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { value ->
                val fromCache = driverHandleUnbindResult.replayCache.isNotEmpty()
                val result = if (fromCache) driverHandleUnbindResult.replayCache.last() else value
                mActivity.hideLoading()
                result.handleResult({
                    // A successful agree or reject response closes the whole activity, not just
                    // this fragment.
                    mActivity.finish()
                })
                if (fromCache) {
                    driverHandleUnbindResult.resetReplayCache()
                }
            }
        }
        val unbindResult = mViewModel.unbindResult
        viewLifecycleOwner.lifecycleScope.launch {
            unbindResult.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { value ->
                val fromCache = unbindResult.replayCache.isNotEmpty()
                val result = if (fromCache) unbindResult.replayCache.last() else value
                mActivity.hideLoading()
                result.handleResult({
                    showShortToast("解绑申请已发送给车队长，待对方确认")
                    // Reloading shows the loading indicator again and refreshes the panel to the
                    // pending-unbind state.
                    loadData()
                })
                if (fromCache) {
                    unbindResult.resetReplayCache()
                }
            }
        }
    }

    fun updateView() = binding.run {
        mCaptainInfo?.let {
            tvCarLeaderName.text = it.name
            tvCarLeaderPhone.text = it.mobile

            // The panel is shown only for bindingStatus "4". For any other status it is hidden and
            // the rest of the fields are left as they were.
            if (it.bindingStatus == "4") {
                clytMyCarLeader.visibility = View.VISIBLE
            } else {
                clytMyCarLeader.visibility = View.GONE
                return@run
            }
            tvTime.text = it.updateTime
            // Removing the binding stays disabled while a request is pending.
            btnRemoveBinding.isEnabled = false
            // Agree and reject appear only for applyType "2". Any other value shows just the
            // status text.
            if (it.applyType == "2") {
                tvAgree.visibility = View.VISIBLE
                tvReject.visibility = View.VISIBLE
                tvState.text = "车队长申请与您解除绑定"
            } else {
                tvAgree.visibility = View.GONE
                tvReject.visibility = View.GONE
                tvState.text = "您已向车队长申请解绑"
            }
        }
    }
}
