/*
 * Lets a driver search fleet captains, or a captain search drivers, by phone number, and then
 * start a fleet binding that needs a contract signature. mSearchType picks which query runs on
 * CarViewModel. Each request first shows the activity's loading view, and the collectors set up in
 * launchAndCollect hide it and pass the result to an action object or a toast. Tapping a result's
 * button stores that item and asks CommonViewModel for the auth status, which leads to a sign
 * dialog whose buttons send the bind or invite request for the stored item. Signing pages open
 * through mLauncher, and returning from one leaves this screen.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.FragmentSearchBinding
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo
import cn.selsalia.driverclient.utils.getClickSpanBuilder
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity

class SearchFragment: BaseFragment<FragmentSearchBinding>(), OnItemChildClickListener{

    private val mViewModel by viewModels<CarViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()

    /**
     * Internal rather than private, so code in the same module, such as the result actions this
     * fragment passes itself to, can reach it; it is assigned in initView before any search can
     * run.
     */
    internal lateinit var mAdapter : SearchAdapter
    internal lateinit var mActivity: CarLeaderActivity

    /**
     * 0 searches captains (SEARCH_TYPE_LEADER) and any other value searches drivers; the value
     * also picks the search hint and is passed to SearchAdapter.
     */
    internal var mSearchType = 0
    /**
     * Holds the item whose button was tapped last; it stays set, so dialog callbacks that run
     * after the auth-status round trip still read it.
     */
    private var mDriverCaptainInfo: DriverCaptainInfo? = null

    /**
     * Runs when the launched signing web page returns; the callback navigates up without checking
     * anything, so any return from signing closes the search screen.
     */
    private val mLauncher = registerActivityResult {
        findNavController().navigateUp()
    }

    override fun initView() {
        // A missing argument bundle or key falls back to 0, the captain search.
        mSearchType = arguments?.getInt(SEARCH_TYPE)?:0
        // The cast throws if another activity hosts this fragment; the loading view and
        // contractUrl both come from CarLeaderActivity.
        mActivity = requireActivity() as CarLeaderActivity

        launchAndCollect()

        binding.searchView.setSearchHint(if (mSearchType ==  0) "请输入车队长手机号" else "请输入司机手机号")

        mAdapter = SearchAdapter(mSearchType).also {
            it.setOnItemChildClickListener(this)
            binding.rvSearch.adapter = it
        }

        binding.searchView.setSearchBackListener {
            findNavController().navigateUp()
        }

        // The listener passes the entered text straight to loadData as the mobile number.
        binding.searchView.setSearchListener {
            loadData(it)
        }
    }

    /**
     * Both known button texts run the same auth-status check, and the dialog that follows decides
     * between applying and inviting; any other text only records the item.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mDriverCaptainInfo = adapter.data[position] as DriverCaptainInfo
        when((view as Button).text){
            "申请加入车队" -> {
                getAuthStatus()
            }
            "邀请" ->{
                getAuthStatus()
            }
        }
    }

    /**
     * A search of type 0 queries captain info, and any other type queries driver info; the
     * collector that receives the result hides the loading view again.
     */
    private fun loadData(mobile: String){
        mActivity.showLoading()
        if(mSearchType == 0){
            mViewModel.queryCarCaptainInfo(mobile)
        }else{
            mViewModel.queryDriverInfo(mobile)
        }
    }

    /*
    * 邀请司机
    * */
    private fun inviteDriver(){
        mActivity.showLoading()
        // If no item has been selected, the id sent is null.
        val id = mDriverCaptainInfo?.id?.toInt()
        mViewModel.inviteDriver(BindBody(null, null, id))
    }

    /*
    * 自动邀请司机
    * */
    private fun autoInviteDriver(){
        mActivity.showLoading()
        val id = mDriverCaptainInfo?.id?.toInt()
        mViewModel.autoInviteDriver(BindBody(null, null, id))
    }

    /*
    * 申请加入车队
    * */
    private fun driverBandingCarCaptain(){
        mActivity.showLoading()
        val captainId = mDriverCaptainInfo?.id?.toInt()
        mViewModel.driverBandingCarCaptain(BindingBody(captainId))
    }

    /*
   * 自动申请加入车队
   * */
    private fun autoDriverBandingCarCaptain(){
        mActivity.showLoading()
        val captainId = mDriverCaptainInfo?.id?.toInt()
        mViewModel.autoDriverBandingCarCaptain(BindingBody(captainId))
    }

    /**
     * The status that comes back on authStatus picks which sign dialog appears next.
     */
    private fun getAuthStatus() {
        mActivity.showLoading()
        mCommonViewModel.getAuthStatus_2()

    }

    //去授权自动签
    private fun beforeAuthSign(){
        mActivity.showLoading()
        mCommonViewModel.beforeAuthSign()
    }

    private fun launchAndCollect(){
        // Each collector hides the loading view on every emission before handling it, so a request
        // started with showLoading always clears it whatever the result.
        mViewModel.driverCaptainInfo.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED) {
            mActivity.hideLoading()
            it.handleResult(SearchFragmentShowResultAction(it, this@SearchFragment))
        }

        // The URL results from bandingCarCaptainUrl, inviteDriverUrl and autoSignUrl are all
        // handed to SearchFragmentOpenSigningPageAction together with this fragment.
        mViewModel.bandingCarCaptainUrl.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED) {
            mActivity.hideLoading()
            it.handleResult(SearchFragmentOpenSigningPageAction(this@SearchFragment, it))
        }

        mViewModel.bandingCarCaptain.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED){
            mActivity.hideLoading()
            // Here handleResult takes only a success lambda; the toast tells the driver to wait
            // for the captain's invitation.
            it.handleResult({ showShortToast("申请成功,请等待车队长邀请") })
        }

        mViewModel.inviteDriverUrl.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED){
            mActivity.hideLoading()
            it.handleResult(SearchFragmentOpenSigningPageAction(this@SearchFragment, it))
        }

        mViewModel.autoInviteDriver.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED){
            mActivity.hideLoading()
            it.handleResult({ showShortToast("邀请成功") })
        }

        // A status of 1 shows the agreement confirmation dialog. Any other status shows the dialog
        // that offers auto-sign authorization or manual signing.
        mCommonViewModel.authStatus.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED){
            mActivity.hideLoading()
            it.handleResult(SearchFragmentShowSignDialogAction(it, this@SearchFragment))
        }

        mCommonViewModel.autoSignUrl.launchAndCollectInFragment(this@SearchFragment, Lifecycle.State.STARTED){
            mActivity.hideLoading()
            it.handleResult(SearchFragmentOpenSigningPageAction(this@SearchFragment, it))
        }
    }

    /**
     * Used on the captain's side: the first button starts auto-sign authorization through
     * beforeAuthSign, and the second invites the driver with manual signing.
     */
    internal fun showCaptainSignDialog(){
        CommonDialog(
            "签署提示",
            "该司机加入车队后，承接的车队长运单将由车队长代为收款，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。"
            , false,
            "去授权自动签" ,
            "手动签署" ,
            { beforeAuthSign() },
            { inviteDriver() },
            Gravity.START
        ).show(childFragmentManager)
    }

    internal fun showCaptainAutoSignDialog() {
        // The clickable agreement title opens the contract PDF at the activity's contractUrl;
        // confirming sends the automatic invite, and its success shows a toast.
        val clickSpanBuilder = getClickSpanBuilder(
            "该司机加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。" +
                    "\n\n点击预览", "《车队绑定协议》"){ startToPdfPreviewActivity(mActivity.contractUrl) }

        JsCommonDialog.Builder()
            .setTitle("绑定须知")
            .setContent(clickSpanBuilder)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setContentGravity(Gravity.START)
            .setPositiveButtonText("确认签署")
            .setPositiveCallback { autoInviteDriver() }
            .showOnFragment(this)
    }

    /**
     * This is the driver-side counterpart of showCaptainSignDialog; manual signing sends the
     * apply-to-join request instead of an invite.
     */
    internal fun showDriverSignDialog(){
        CommonDialog(
            "签署提示",
            "承接运单时，为了保障您的权益，需要进行合同签署，请问是否开通自动签署？开通后可快捷签署成功，无需每次手动操作，自动签可随时取消。"
            , false,
            "去授权自动签" ,
            "手动签署" ,
            { beforeAuthSign() },
            { driverBandingCarCaptain() },
            Gravity.START
        ).show(childFragmentManager)
    }

    /**
     * Confirming sends the automatic apply-to-join request for the stored captain.
     */
    internal fun showDriverAutoSignDialog(){
        val clickSpanBuilder = getClickSpanBuilder(
            "加入车队后，承接的车队长运单将由车队长代为收款，请您详细查阅合同并签署。" +
                    "\n\n点击预览", "《车队绑定协议》"){ startToPdfPreviewActivity(mActivity.contractUrl) }

        JsCommonDialog.Builder()
            .setTitle("绑定须知")
            .setContent(clickSpanBuilder)
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_323233)
            .setContentGravity(Gravity.START)
            .setPositiveButtonText("确认签署")
            .setPositiveCallback { autoDriverBandingCarCaptain() }
            .showOnFragment(this)
    }

    /**
     * It launches through mLauncher rather than startActivity, so returning from signing runs the
     * navigate-up callback; a null url is still put into the intent.
     */
    internal fun startToCommonWebActivity(url: String?){
        Intent(requireContext(), CommonWebViewActivity::class.java).also {
            it.putExtra("load_data", url)
            it.putExtra("title_name", "合同签署")
            mLauncher.launch(it)
        }
    }

    /**
     * It uses plain startActivity, so closing the preview does not navigate away from the search.
     */
    private fun startToPdfPreviewActivity(url: String){
        Intent(requireContext(), PdfPreviewActivity::class.java).also {
            it.putExtra("key_pdf_url", url)
            startActivity(it)
        }
    }

    companion object{
        /**
         * This is the argument key that initView reads to set mSearchType.
         */
        const val SEARCH_TYPE = "search_type"
        const val SEARCH_TYPE_DRIVER = 1              //driver
        const val SEARCH_TYPE_LEADER = 0            //captain
    }

}
