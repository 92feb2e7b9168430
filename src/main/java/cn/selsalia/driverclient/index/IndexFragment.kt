/*
 * Runs the home index screen: an image banner, a scrolling notice banner, and an entry list whose
 * clicks switch home pager pages or open a camera screen. It also refreshes shared dictionary and
 * area data when the calendar day or app version has changed. initView ends by requesting the app
 * version, which starts a chain of checks. A version error falls back to checkHasPassword, and a
 * password-check error falls back to requestIndexPopupMessage. Each request calls showLoading on
 * mActivity, and the matching collector calls hideLoading. mLauncher requests popup messages again
 * whenever a launched activity returns a result.
 */
package cn.selsalia.driverclient.index

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.common.permission.PermissionInterceptor
import cn.selsalia.driverclient.databinding.FragmentIndexBinding
import cn.selsalia.driverclient.index.bean.BannerInfo
import cn.selsalia.driverclient.index.bean.BannerRequestBody
import cn.selsalia.driverclient.index.bean.MarkReadBody
import cn.selsalia.driverclient.mine.announcement.NoticeItem
import cn.selsalia.driverclient.mine.settings.SettingsViewModel
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.order.DefinedActivity
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import me.jessyan.autosize.utils.AutoSizeUtils

class IndexFragment : BaseFragment<FragmentIndexBinding>(), OnItemClickListener {

    /**
     * Set in initView and null before it; every use goes through ?. so loading and location calls
     * do nothing until the fragment has been initialised.
     */
    internal var mActivity: HomePageActivity? = null
    private val mViewModel by viewModels<IndexViewModel>()
    private val mCommonViewModel by viewModels<CommonViewModel>()
    private val mSettingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Each result delivered to this launcher triggers a fresh popup request, so popups are
     * re-checked after returning from a launched screen.
     */
    internal val mLauncher = registerActivityResult {
        requestIndexPopupMessage()
    }

    /**
     * Sent as one list to getDictDatas in loadData, only when the cache refresh condition holds.
     */
    private val dictTypeList = listOf(
        "trunk_type",
        "trunk_color",
        "trunk_model",
        "trailer_model",
        "trunk_length",
        "trailer_type",
        "energy_type",
        "goods_type",
        "driver_complaints_captain",
        "driver_complaints_shipper",
        "driver_evaluate_good_lab",
        "driver_evaluate_medi_lab",
        "driver_evaluate_poor_lab",
    )

    override fun getStatusBarPlaceHolder(): View? {
        return binding.placeholderView
    }

    /**
     * mActivity is assigned first because the collectors and checkHasPassword read it. Both
     * banners are configured before launchAndCollect, so emitted data lands on set-up views;
     * getAppVersion runs last to begin the check chain.
     */
    override fun initView() {
        mActivity = requireActivity() as HomePageActivity
        binding.let {
            initBanner()
            initTextBanner()

            val indexAdapter = IndexAdapter().apply {
                setOnItemClickListener(this@IndexFragment)
                val imageView = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.ic_slogan)
                }
                // The footer slogan image gets 32dp of top and bottom padding, converted to pixels
                // for the current screen.
                val padding = AutoSizeUtils.dp2px(requireContext(), 32f)
                imageView.setPadding(0, padding, 0, padding)
                this.addFooterView(imageView)
            }
            it.rvIndex.adapter = indexAdapter
        }
        launchAndCollect()
        loadData()
        getAppVersion()
    }

    private fun getAppVersion() {
        mViewModel.getAppVersion()
    }

    /**
     * The notice animation runs from onResume to onStop, so it stops once the fragment is no
     * longer visible.
     */
    override fun onResume() {
        super.onResume()
        binding.tvBanner.startViewAnimator()
    }

    override fun onStop() {
        super.onStop()
        binding.tvBanner.stopViewAnimator()
    }

    /**
     * All collectors are active only while the fragment is at least STARTED, so results arriving
     * while stopped wait until it starts again.
     */
    private fun launchAndCollect() {
        mViewModel.bannerList.launchAndCollectInFragment(this, Lifecycle.State.STARTED) {
            binding.banner.setDatas(it.data)
        }
        mViewModel.noticeList.launchAndCollectInFragment(this, Lifecycle.State.STARTED) {
            binding.tvBanner.setDatas(it.data)
        }
        mViewModel.appVersionInfo.launchAndCollectInFragment(this, Lifecycle.State.STARTED) {
            // On failure the chain is not dropped; it continues with the password check.
            it.handleResult(IndexAppVersionCheck(it, this@IndexFragment), errorAction = { checkHasPassword() })
        }
        mSettingsViewModel.checkPasswordResult.launchAndCollectInFragment(
            this,
            Lifecycle.State.STARTED
        ) {
            mActivity?.hideLoading()
            // The loading shown by checkHasPassword is hidden first; a failed check skips ahead to
            // the popup request.
            it.handleResult(IndexPasswordCheck(it, this@IndexFragment), errorAction = { requestIndexPopupMessage() })
        }
        mViewModel.indexPopupMessages.launchAndCollectInFragment(
            this,
            Lifecycle.State.STARTED
        ) {
            mActivity?.hideLoading()
            it.handleResult(IndexPopupCheck(it, this@IndexFragment))
        }
        // The result is not inspected; this only hides the loading indicator shown by
        // readPopupMessage.
        mViewModel.markRead.launchAndCollectInFragment(this, Lifecycle.State.STARTED) {
            mActivity?.hideLoading()
        }
    }

    private fun loadData() {
        mViewModel.getBannerList(BannerRequestBody())
        mViewModel.getIndexNoticeList(2, 1)
        // 缓存时间
        val lastTime = MMKV.defaultMMKV().decodeLong("key_last_time")
        // Compares calendar dates, not elapsed time. For example, a stored 23:59 yesterday against
        // 00:01 today gives two different date strings, so isOneDay is true after two minutes.
        var isOneDay = TimeUtils.millis2String(lastTime, "yyyy-MM-dd") != TimeUtils.millis2String(
            System.currentTimeMillis(),
            "yyyy-MM-dd")
        val lastAppVersion = MMKV.defaultMMKV().decodeInt("key_last_version")
        // True when the stored version code is lower than the installed one, e.g. stored 10 and
        // installed 11. A never-stored key reads as 0 and also passes.
        val isNotNewVersion = lastAppVersion < AppUtils.getAppVersionCode()
        // A lastTime of 0 means no timestamp was ever stored, so the first launch always
        // refreshes. The keys are only read here, so writing them happens elsewhere.
        if (lastTime == 0L || isOneDay || isNotNewVersion) {
            mCommonViewModel.getDictDatas(dictTypeList)
            mCommonViewModel.getAreaInfoTree()
        }
    }

    fun requestIndexPopupMessage() {
        mActivity?.showLoading()
        mViewModel.indexPopup()
    }

    fun readPopupMessage(messageId: List<String>) {
        mActivity?.showLoading()
        mViewModel.readPopupMessage(MarkReadBody(messageId))
    }

    /**
     * If the stored flag is unset, the server is asked whether a password exists and
     * IndexPasswordCheck handles the answer. Otherwise it goes straight to popups and starts
     * location.
     */
    fun checkHasPassword() {
        if (!MMKV.defaultMMKV().decodeBool("key_already_show_password")) {
            mActivity?.showLoading()
            mSettingsViewModel.checkPasswordIsEmpty()
        } else {
            requestIndexPopupMessage()
            mActivity?.startLocation()
        }
    }

    private fun initBanner() {
        binding.banner.let { banner ->
            banner.addBannerLifecycleObserver(this)
            banner.setIndicator(CircleIndicator(requireContext()))
            banner.setAdapter(object : BannerImageAdapter<BannerInfo>(listOf()) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: BannerInfo?,
                    position: Int,
                    size: Int,
                ) {
                    // Glide is bound to this fragment, so loads follow its lifecycle; corners are
                    // rounded by 30 pixels.
                    holder?.imageView?.let {
                        Glide.with(this@IndexFragment).load(data?.picture)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                            .into(it)
                    }
                }
            })

            banner.setOnBannerListener(object : OnBannerListener<BannerInfo> {
                override fun OnBannerClick(data: BannerInfo?, position: Int) {
                    data?.let {
                        // Type 0 opens the banner's own url, falling back to an empty string when
                        // it is null. Any other type opens the detail page built from the banner
                        // id.
                        enterCommonWebActivity(if (data.type == 0) data.url.orEmpty() else H5Api.BANNER_DETAIL.format(
                            data.id))
                    }
                }
            })
        }
    }

    private fun initTextBanner() {
        binding.ivIndexNoticeRightArrow.isEnabled = false
        // The clicked item view is cast to NoticeItem, and its id is formatted into the notice
        // detail URL.
        binding.tvBanner.setItemOnClickListener { itemView, position ->
            enterCommonWebActivity(H5Api.NOTICE_DETAIL.format((itemView as NoticeItem).id))
        }
    }

    /**
     * Position 0 shows pager page 1, position 1 shows page 2, and position 2 opens DefinedActivity
     * behind a camera permission gate. Other positions, including the footer, do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                (activity as? HomePageActivity)?.binding?.viewpager?.currentItem = 1
            }
            1 -> {
                (activity as? HomePageActivity)?.binding?.viewpager?.currentItem = 2
            }
            2 -> {
                // Without camera permission, an explanation dialog comes first. The system request
                // runs only after its positive button, and DefinedActivity opens only when every
                // requested permission is granted.
                if (!XXPermissions.isGranted(requireContext(), Permission.CAMERA)) {
                    JsCommonDialog.Builder()
                        .setTitle("温馨提示")
                        .setContent("需要打开系统相机权限，用于头像上传、资料上传、扫码与货物拍照，是否允许?")
                        .setNegativeButtonText("不允许")
                        .setPositiveButtonText("允许")
                        .showNegativeButton(true)
                        .setPositiveCallback {
                            XXPermissions.with(requireContext())
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor())
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean,
                                    ) {
                                        if (allGranted) {
                                            startActivity(Intent(requireContext(), DefinedActivity::class.java))
                                        }
                                    }
                                })
                        }.showOnActivity(requireActivity())
                } else {
                    startActivity(Intent(requireContext(), DefinedActivity::class.java))
                }
            }
        }
    }

    /**
     * The page title and the URL are passed as the "title_name" and "load_data" extras.
     */
    private fun enterCommonWebActivity(url: String) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "详情")
        intent.putExtra("load_data", url)
        startActivity(intent)
    }
}
