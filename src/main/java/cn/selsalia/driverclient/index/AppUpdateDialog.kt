/*
 * Non-cancellable dialog that shows a new version's notes and, on update, downloads the package
 * with OkDownload, shows whole-percent progress, then installs it and finishes every activity.
 * newInstance passes the AppVersionInfo through arguments, and initView reads it, derives the file
 * name and path, builds the DownloadTask, wires the buttons and registers a network listener. The
 * isDownloading and isNetworkError flags are shared between the progress callback and that
 * listener, so a dropped connection during a download re-enqueues the task once connectivity
 * returns. onDestroyView unregisters the listener.
 */
package cn.selsalia.driverclient.index

import android.Manifest
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.databinding.DialogAppUpdateBinding
import cn.selsalia.driverclient.help.FileHelper
import cn.selsalia.driverclient.index.bean.AppVersionInfo
import cn.selsalia.driverclient.utils.checkPermissions
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist
import java.math.BigDecimal
import java.math.RoundingMode

class AppUpdateDialog : BaseDialog<DialogAppUpdateBinding>() {

    companion object {
        const val ARG_VERSION_INFO = "version_info"

        //生成实例
        @JvmStatic
        fun newInstance(versionInfo: AppVersionInfo) = AppUpdateDialog()
            .apply {
                arguments = Bundle().apply {
                    // initView reads this back under the literal "version_info", which must stay
                    // equal to ARG_VERSION_INFO.
                    putSerializable(ARG_VERSION_INFO, versionInfo)
                }
            }
    }
    val TAG: String = "wxm"
    private var task: DownloadTask? = null
    private lateinit var mFileName: String
    internal lateinit var mFilePath: String
    internal var isDownloading: Boolean = false
    private var isNetworkError: Boolean = false
    private var versionInfo: AppVersionInfo? = null
    private var networkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setCancelable(false)
        arguments?.let {
            // The non-null cast needs the argument to be present, so the dialog has to be created
            // through newInstance.
            versionInfo = it.getSerializable("version_info") as AppVersionInfo
        }
        // For example, version "2.1.0" gives the name "driver_client_2.1.0", which is used both as
        // the task's file name and for mFilePath.
        mFileName = "driver_client_${versionInfo?.version}"
        mFilePath = FileHelper.getDownloadFile(mFileName).absolutePath
        // Must run after mFileName is assigned, because the builder reads that lateinit field.
        initDownloadTask()
        setViewListeners()
        //设置更新内容
        binding.tvCurrentVersion.text = "当前版本：${AppUtils.getAppVersionCode()}"
        binding.tvContent.text = Html.fromHtml(versionInfo?.content)
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        //监听网络
        NetworkUtils.registerNetworkStatusChangedListener(object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                isNetworkError = true
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                // A restart happens only if a download was underway and a disconnect was seen;
                // isDownloading turns false once progress reaches the total, so a finished
                // download is not enqueued again.
                if (isDownloading && isNetworkError) {
                    startDownload()
                }
            }
        }.also { networkListener = it })
    }

    override fun onDestroyView() {
        // Unregistering before super stops network callbacks from starting a download against a
        // torn-down view.
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkListener = null
        super.onDestroyView()
    }

    private fun initDownloadTask() {
        // A missing url falls back to an empty string. The task uses a single connection, reports
        // progress at most every 16 ms and does not pass an already completed file.
        task = DownloadTask.Builder(
            versionInfo?.url ?: "",
            FileHelper.getDownloadFileDirPath(),
            mFileName
        ).setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .setPassIfAlreadyCompleted(false)
            .build()
    }

    private fun setViewListeners() {
        binding.btnUpdate.doClick {
            // Switches the dialog to its download layout before the permission check, and the
            // download only starts once checkPermissions grants storagePermissions.
            binding.ivBg.setImageResource(R.drawable.ic_update_download_bg)
            var params = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "311:278"
            binding.ivBg.layoutParams = params
            binding.tvTitle.text = "正在更新中..."
            binding.groupUpdate.setGone()
            binding.groupDownload.setVisible()
            checkPermissions(requireContext(), storagePermissions) {
                startDownload()
            }
        }
        binding.btnExit.setOnClickListener {
            // Exit closes both the dialog and the whole app, because setCancelable(false) blocks
            // back-press and outside-touch dismissal.
            dismiss()
            AppUtils.exitApp()
        }
    }

    /**
     * Each call enqueues the task with a new listener; totalLength and totalDecimal are locals
     * captured by that listener and are filled in by infoReady.
     */
    internal fun startDownload() {
        isDownloading = true
        var totalLength = 0L
        var totalDecimal: BigDecimal? = null
        val percentage = BigDecimal.valueOf(100)
        task?.enqueue(object : DownloadListener4() {
            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {

            }

            override fun progressBlock(task: DownloadTask?, blockIndex: Int, currentBlockOffset: Long) {

            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {

            }

            override fun infoReady(
                task: DownloadTask?,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4Assist.Listener4Model
            ) {
                totalLength = info.totalLength
                totalDecimal = BigDecimal.valueOf(info.totalLength)
                // The bar works on a 0..100 scale, and progress writes percentages into it.
                binding.pbDownload.max = 100f
            }

            override fun blockEnd(task: DownloadTask?, blockIndex: Int, info: BlockInfo?) {

            }

            override fun taskStart(task: DownloadTask) {

            }

            override fun progress(task: DownloadTask?, currentOffset: Long) {
                isDownloading = if (currentOffset == totalLength) {
                    false
                } else {
                    true
                }
                // For example, 3,500,000 of 10,000,000 bytes divides to 0.35, then times 100 gives
                // 35.00, so the bar shows 35 and the text "35%". Because the quotient is rounded
                // HALF_UP to two places first, 1,234 of 10,000 becomes 0.12, which is 12%.
                val currentOffsetDecimal = BigDecimal.valueOf(currentOffset)
                // totalDecimal stays null until infoReady runs, so progress reported before that
                // updates nothing.
                totalDecimal?.let {
                    val divide =
                        currentOffsetDecimal.divide(it, 2, RoundingMode.HALF_UP).multiply(
                            percentage
                        )
                    binding.pbDownload.progress = divide.toFloat()
                    binding.pbDownload.progressText = "${divide.toInt()}%"
                    // When the offset reaches the reported total, the file at mFilePath is handed
                    // to the installer and every activity is finished.
                    if (currentOffset == totalLength) {
                        AppUtils.installApp(mFilePath)
                        ActivityUtils.finishAllActivities()
                    }
                }
            }

            override fun taskEnd(
                task: DownloadTask?,
                cause: EndCause?,
                realCause: java.lang.Exception?,
                model: Listener4Assist.Listener4Model
            ) {

            }
        })
    }

    internal val storagePermissions = listOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )
}
