/*
 * Lets the user pick a start and an end area from selection dialogs, then submits the route
 * through the view model and closes on success. The dialog callbacks fill the shared mRouteInfo,
 * and the OK button checks both addresses before it shows loading and calls createRoute. A
 * collector started in initView receives the creation result, hides loading and, when data comes
 * back, returns RESULT_OK.
 */
package cn.selsalia.driverclient.mine.route

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityAddRouteBinding
import cn.selsalia.driverclient.order.SelectAreaDialog
import cn.selsalia.driverclient.utils.showShortToast
import kotlinx.coroutines.launch

class AddRouteActivity : BaseActivity<ActivityAddRouteBinding>() {

    private val mViewModel: RouteViewModel by viewModels()

    /**
     * Filled field by field by the two dialog callbacks and sent as it stands by addRoute.
     */
    val mRouteInfo = RouteInfo()

    override fun initView(savedInstanceState: Bundle?) {
        setViewListeners()
        launchAndCollect()
    }

    /**
     * Loading stays visible until the collector in launchAndCollect receives a result and hides
     * it.
     */
    private fun addRoute() {
        showLoading()
        mViewModel.createRoute(mRouteInfo)
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener {
                finish()
            }
            etStartAddress.setOnClickListener {
                // Each tap opens a new dialog, and a later pick overwrites all four start fields
                // together.
                SelectAreaDialog(true, false) { address, areaCode, lat, lng ->
                    etStartAddress.setText(address)

                    mRouteInfo.startAddress = address
                    mRouteInfo.startAreaCode = areaCode
                    mRouteInfo.startLat = lat
                    mRouteInfo.startLng = lng
                }.show(supportFragmentManager)
            }
            etEndAddress.setOnClickListener {
                SelectAreaDialog(true, false) { address, areaCode, lat, lng ->
                    etEndAddress.setText(address)

                    mRouteInfo.endAddress = address
                    mRouteInfo.endAreaCode = areaCode
                    mRouteInfo.endLat = lat
                    mRouteInfo.endLng = lng
                }.show(supportFragmentManager)
            }

            btnOk.setOnClickListener {
                // Only the addresses are checked, because each dialog pick sets the address, area
                // code and coordinates at the same time.
                if (mRouteInfo.startAddress.isNullOrEmpty()) {
                    showShortToast("请选择起运地")
                    return@setOnClickListener
                }
                if (mRouteInfo.endAddress.isNullOrEmpty()) {
                    showShortToast("请选择终止地")
                    return@setOnClickListener
                }
                addRoute()
            }
        }
    }

    private fun launchAndCollect() {
        mViewModel.run {
            val result = createRouteResult
            lifecycleScope.launch {
                // Collection stops when the activity drops below STARTED and starts again when it
                // returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    result.collect {
                        // A cached result takes precedence and is cleared once handled
                        val fromCache = result.replayCache.isNotEmpty()
                        // When the replay cache holds a value, its last entry is handled instead
                        // of the emitted item.
                        val temp = if (fromCache) result.replayCache.last() else it
                        temp.run {
                            hideLoading()
                            handleResult({
                                // Only non-null data reports success and finishes, so without data
                                // the screen stays open with loading hidden.
                                data?.run {
                                    showShortToast("新增路线成功")
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            })
                        }
                        if (fromCache) {
                            // Clearing the cache keeps the same result from being handled again
                            // when collection restarts.
                            result.resetReplayCache()
                        }
                    }
                }
            }
        }
    }
}
