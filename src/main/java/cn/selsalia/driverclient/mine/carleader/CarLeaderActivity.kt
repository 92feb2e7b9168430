/*
 * Hosts the car-leader screens in one NavHostFragment and picks the start destination from the
 * "key_page_type" intent extra. For the apply-or-join type, it shows loading and asks CarViewModel
 * for the captain bound to the current car, and the collected result sets the graph with that info
 * as its start argument. Three view-model flows are collected while the activity is STARTED. Two
 * of them only store contract URLs in public fields. Collectors are launched before any request is
 * fired.
 */
package cn.selsalia.driverclient.mine.carleader

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityCarLeaderBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CarLeaderActivity : BaseActivity<ActivityCarLeaderBinding>() {

    private val TAG: String = "wxm"
    override fun getTAG(): String = TAG

    private val mViewModel: CarViewModel by viewModels()

    /**
     * Empty until the preview request succeeds, and reset to empty if it succeeds with null data.
     */
    var captainContractPreViewUrl: String = ""
    var contractUrl: String = ""

    //页面类型
    private var mPageType = PAGE_TYPE_CAR_LEADER

    override fun initView(savedInstanceState: Bundle?) {
        //获取页面类型（车队长申请或加入车队、我的车队、我的车队长）
        mPageType = intent.getIntExtra("key_page_type", PAGE_TYPE_CAR_LEADER)
        launchAndCollect()
        // The other two page types set the graph at once with an empty start argument and need no
        // query.
        when (mPageType) {
            // Shown once the bound captain's info is loaded, as its start argument.
            PAGE_TYPE_CAR_LEADER -> loadData()
            PAGE_TYPE_MY_TEAM -> setNavGraph(R.id.carLeaderFragment)
            PAGE_TYPE_MY_LEADER -> setNavGraph(R.id.myCarLeaderFragment)
        }
        // Runs for every page type, so the contract URLs are requested even when the graph is
        // already set.
        loadContractData()

    }


    private fun loadContractData() {
        //1.获取可申请车队合同url
        mViewModel.getApplyCarCaptainContractUrl()
        //2.获取（申请车队长  邀请入队  同意加入）合同url
        mViewModel.getApplyOrInviteOrAgreeContractUrl()
    }

    private fun loadData() {
        showLoading()
        //查询当前车辆绑定的车队信息
        mViewModel.queryBandingCarCaptainInfo()
    }

    private fun launchAndCollect() {
        val bandingInfoFlow = mViewModel.bandingCarCaptainInfo
        lifecycleScope.launch {
            // Collection starts only once the activity is STARTED and restarts on every return to
            // STARTED, so results emitted earlier reach it through the replay cache.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bandingInfoFlow.collect {
                    //有缓存时处理缓存中的最后一条结果，处理后清空缓存
                    val fromReplay = bandingInfoFlow.replayCache.isNotEmpty()
                    // When the replay cache holds results, the newest cached one is handled
                    // instead of the emitted item.
                    val result = if (fromReplay) bandingInfoFlow.replayCache.last() else it
                    // Called for every result, including the contract URL flows, so whichever
                    // response arrives first hides the loading shown by loadData.
                    hideLoading()
                    result.handleResult(
                        successAction = {
                            setNavGraph(R.id.applyLeaderOrJoinFragment, bundleOf(
                                "key_driver_bind_captain_info" to result.data?.firstOrNull()))
                        },
                    )
                    // Clearing the cache stops the next restart of collection from handling the
                    // same result again and resetting the nav graph.
                    if (fromReplay) bandingInfoFlow.resetReplayCache()
                }
            }
        }
        val captainPreviewFlow = mViewModel.captainContractPreview
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                captainPreviewFlow.collect {
                    val fromReplay = captainPreviewFlow.replayCache.isNotEmpty()
                    val result = if (fromReplay) captainPreviewFlow.replayCache.last() else it
                    hideLoading()
                    result.handleResult(
                        successAction = {
                            captainContractPreViewUrl = result.data ?: ""
                        }
                    )
                    if (fromReplay) captainPreviewFlow.resetReplayCache()
                }
            }
        }
        val contractUrlFlow = mViewModel.contractUrl
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                contractUrlFlow.collect {
                    val fromReplay = contractUrlFlow.replayCache.isNotEmpty()
                    val result = if (fromReplay) contractUrlFlow.replayCache.last() else it
                    hideLoading()
                    result.handleResult(
                        successAction = {
                            contractUrl = result.data ?: ""
                        }
                    )
                    if (fromReplay) contractUrlFlow.resetReplayCache()
                }
            }
        }
    }

    /**
     * Inflates the whole graph and replaces the current one. By default the start destination gets
     * an empty bundle.
     */
    private fun setNavGraph(startDestinationID: Int, bundle: Bundle = bundleOf()) {
        // Taken from the NavHostFragment: while onCreate runs, its view (which carries the
        // NavController for findNavController) does not exist yet.
        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_carLeader) as NavHostFragment).navController
        navHostFragment.apply {
            setGraph(
                navInflater.inflate(R.navigation.car_leader_nav_graph).also { navGraph ->
                    //设置开始导航界面
                    navGraph.setStartDestination(startDestinationID)
                }, bundle
            )
        }
    }

    /**
     * Values of the "key_page_type" extra. When the extra is absent, the page type falls back to
     * 0, the apply-or-join screen.
     */
    companion object {


        //车队长界面（申请车队长或加入车队）
        const val PAGE_TYPE_CAR_LEADER = 0
        //我的车队管理界面
        const val PAGE_TYPE_MY_TEAM = 1
        //我的车队长
        const val PAGE_TYPE_MY_LEADER = 2


    }
}
