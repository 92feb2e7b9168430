/*
 * Scans QR codes from the live camera or from a gallery image, and opens an order's detail screen
 * when the decoded text is the expected JSON. initView builds the scanner view, adds it to the
 * container, wires the back, album and flash buttons, and starts a looping scan-line animation.
 * Camera results and gallery decoding both go to handleScanResult. That method either launches
 * OrderDetailActivity and finishes, or shows a throttled toast. Each activity lifecycle event is
 * forwarded to the scanner view after the super call.
 */
package cn.selsalia.driverclient.order

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult

import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityDefinedBinding
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.utils.registerActivityResult

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

import java.io.IOException

import org.json.JSONObject

class DefinedActivity : BaseActivity<ActivityDefinedBinding>() {

    var mScreenWidth = 0
    var mScreenHeight = 0
    /**
     * Epoch millis of the last failure toast, which showToast uses to drop repeats within two
     * seconds.
     */
    var mLastShowToastTime = 0L

    override fun isInitImmersionBar(): Boolean = true

    private var remoteView: RemoteView? = null
    private var scanAnimator: ObjectAnimator? = null
    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.setTitleBar(this, binding.backImg)

        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        // The box spans the whole screen, so a code anywhere in the camera frame is scanned.
        val rect = Rect()
        rect.left = 0
        rect.right = mScreenWidth
        rect.top = 0
        rect.bottom = mScreenHeight

        // Only QR codes are recognised by this view.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build()
        // Called for each camera result, so codes that don't match keep triggering throttled
        // toasts while scanning continues.
        remoteView?.setOnResultCallback { result ->
            //判断是否是我们期望的二维码结果，如果是，可终止继续扫码
            handleScanResult(result)
        }
        // Gets the saved state right after construction, before the onStart forwarding below.
        remoteView?.onCreate(savedInstanceState)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rim.addView(remoteView,params)

        /**
         * 返回按钮
         */
        setBackOperation()

        /**
         * 图片扫描
         */
        setPictureScanOperation()

        /**
         * 闪光灯开关
         * */
        setFlashOperation()

        startScanAnim()
    }

    private fun startScanAnim(){
        // Posted so layout has run and the top and height values are measured, not zero.
        binding.ivScan.post {
            //beginY-endY
            val translateAnimation1 =
                binding.tvAlbum.top - binding.ivScan.top- binding.tvAlbum.height
            val animator = ObjectAnimator.ofFloat(binding.ivScan, "translationY",
                translateAnimation1.toFloat()
            )
            //同样自由设定时间
            animator.setDuration(3000)
            //无限循环
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener {
                // Fades the line from opaque to transparent as it moves down in each cycle.
                binding.ivScan.alpha = 1 - it.animatedFraction

            }
            //开始这个动画
            animator.start()
            // Kept so onDestroy can cancel the infinite animation.
            scanAnimator = animator
        }

    }

    private fun setFlashOperation() {

    }

    /**
     * Created as a property initializer so the launcher is registered before the activity starts.
     */
    private val mLauncher =  registerActivityResult(this) { result: ActivityResult ->
        if (result.resultCode==Activity.RESULT_OK){
            try {
                // An IOException from reading the picked image is logged and nothing else happens.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, result.data?.data)
                val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options)
                handleScanResult(hmsScans)
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
    }

    private fun setPictureScanOperation(){
        binding.tvAlbum.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            mLauncher.launch(intent)

        }
    }

    private fun setBackOperation() {
        binding.backImg.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
        // Cancelling ends the infinite repeat so the animator stops updating the view.
        scanAnimator?.cancel()
        scanAnimator = null
    }


    private fun handleScanResult(result: Array<HmsScan?>) {
        // Only the first result is checked, and an empty array yields null, which shows the toast.
        val obj = result.getOrNull(0)
        if (obj!=null&&obj.getScanTypeForm() == HmsScan.PURE_TEXT_FORM) {
            // An empty text value returns silently, without a toast.
            if(obj.originalValue.isNullOrEmpty()){
                return
            }
            try {
                val json = JSONObject(obj.originalValue)
                // Only JSON whose "code" is "wlhy" is accepted, e.g. {"code":"wlhy","orderId":42}
                // opens order 42. optInt gives 0 if orderId is absent.
                if (json.optString("code")=="wlhy"){
                    enterOrderDetail(json.optInt("orderId"))
                    finish()
                }else{
                    showToast()
                }
            }catch (e:Exception){
                // Text that isn't valid JSON throws here and is handled like a wrong code.
                e.printStackTrace()
                showToast()
            }
        }else{
            showToast()
        }
    }

    private fun showToast(){
        val cur = System.currentTimeMillis()
        // Example: after a toast at 0 ms, a call at 1500 ms is dropped and one at 2100 ms shows.
        if (cur-mLastShowToastTime>2000){
            ToastUtils.make().setMode("dark").setGravity(Gravity.CENTER,0,0).show("未识别出二维码信息")
            mLastShowToastTime = cur
        }
    }

    private fun enterOrderDetail(orderId:Int){
        // Only the id is filled in on an otherwise default OrderInfo.
        val orderInfo = OrderInfo().apply {
            this.id = orderId
        }

        val intent = Intent(this, OrderDetailActivity::class.java).apply {
            putExtra("key_is_from_qrcode",true)
            putExtra("key_order_info",orderInfo)
        }
        startActivity(intent)

    }
}
