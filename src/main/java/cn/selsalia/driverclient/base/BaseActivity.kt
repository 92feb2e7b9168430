/*
 * Base activity that creates its ViewBinding by reflection, sets it as the content view, then
 * calls the subclass's initView. ImmersionBar setup runs between those two steps only when
 * isInitImmersionBar returns true. A press outside the focused EditText hides the soft keyboard.
 * While resumed, the activity listens for a SHOW_DIALOG_ACTION broadcast and shows its content
 * text in an alert. showLoading and hideLoading share one ProgressDialog, which is created lazily
 * and released in onDestroy.
 */
package cn.selsalia.driverclient.base

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.selsalia.driverclient.login.SplashScreenActivity
import cn.selsalia.driverclient.utils.ReflectUtil
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.view.dialog.ProgressDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.AutoSizeCompat

/**
 * T is checked against the class that ReflectUtil.analysisClassInfo returns for this instance.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T
    /**
     * Set to the last focused EditText seen by isShouldHideInput. dispatchTouchEvent clears this
     * field's focus when it hides the keyboard.
     */
    var editText: EditText? = null
    /**
     * This class never changes the value, so immersion setup happens only in subclasses that
     * override isInitImmersionBar.
     */
    private var isInitImmersionBar = false
    private val TAG = javaClass.simpleName
    open fun getTAG() = TAG

    /**
     * Created lazily by the viewModels delegate on first access and kept across configuration
     * changes.
     */
    val viewModel: BaseViewModel by viewModels()
    protected var mProgressDialog: ProgressDialog? = null // 加载圈dialog

    open fun isInitImmersionBar(): Boolean {
        return isInitImmersionBar
    }

    override fun getResources(): Resources {
        // runOnUiThread runs the density conversion at once on the main thread and posts it from
        // any other thread.
        runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 输入法弹出时平移窗口
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Returning here skips setContentView, immersion setup and initView, and leaves binding
        // uninitialised, so reading it later throws.
        binding = getViewBinding() ?: return // 拿不到binding则直接return
        setContentView(binding.root)
        if (isInitImmersionBar()) {
            initImmersionBar()
        }
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 根据点击事件来收键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press can hide the keyboard. The check runs before the views see the event, so it
        // works even if a child consumes the tap.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.let { currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
                    editText?.clearFocus()
                }
            }
        return super.dispatchTouchEvent(ev)
        }else{
            // Other actions go straight to the window, then fall back to onTouchEvent. For
            // non-press events this is the same path the base method takes.
            if (window.superDispatchTouchEvent(ev)||onTouchEvent(ev)) {
                return true
            }
            return false
        }
    }

    /**
     * Returns true only if the focused view is an EditText and the press falls strictly outside
     * its window rectangle; points on the edge count as outside. Example: a field at left 0, top
     * 100, sized 300x50, and a press at y=160 gives true, because 160 is not below 150.
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            // Recorded even when the press lands inside the field.
            editText = v
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onDestroy() {
        mProgressDialog?.dismiss()
        mProgressDialog = null
        super.onDestroy()
    }
    fun showLoading(){
        // Reuses one dialog per activity, so repeated calls only show the same dialog again.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
        }
        mProgressDialog?.show()
    }
    fun hideLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * 提示对话框，不显示取消按钮
     */
    fun showRemindDialog() {
        // Always shows the same fixed title and content with only the positive button.
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent("123")
            .showNegativeButton(false)
            .show(supportFragmentManager, this)
    }

    /**
    如果想要自己处理沉浸式，请复写此方法
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .init()
    }

    /**
     * 获取ViewBinding
     * 子类需要在泛型位置传入对应的ViewBinding
     */
    private fun getViewBinding(): T? {
        val cls = ReflectUtil.analysisClassInfo(this)
        // 如果没有ViewBinding实现类则表示不希望实现ViewBinding,return null
        if (cls == ViewBinding::class.java || !ViewBinding::class.java.isAssignableFrom(cls)) {
            // onCreate treats null as having no binding.
            return null
        }
        try {
            // 拿到对应泛型类
            val method = cls.getMethod("inflate", LayoutInflater::class.java)
            method.isAccessible = true
            return method.invoke(null, layoutInflater) as T
        } catch (e: Exception) {
            Log.i(getTAG(), "getViewBinding error: ${e.stackTraceToString()}")
        }
        return null
    }

    private val dialogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SHOW_DIALOG_ACTION") {
                // 处理接收到的广播
                if (isFinishing) {
                    return
                }
                val str = intent.getStringExtra("content")
                // Empty content is ignored, and the splash screen never shows this alert.
                if (str == "") {
                    return
                }
                if (this@BaseActivity is SplashScreenActivity) {
                    return
                }
                Log.e(getTAG(), "onReceive: ${context}")
                // Built on the receiver's context with no click listener, so tapping the button
                // only closes the alert.
                AlertDialog.Builder(context).setTitle("异常提醒").setMessage(str)
                    .setCancelable(true).setPositiveButton("确定", null)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter().apply {
            addAction("SHOW_DIALOG_ACTION")
        }
        // Not exported, so broadcasts from other apps cannot reach it. Each registration here is
        // matched by the unregister in onPause.
        ContextCompat.registerReceiver(
            this,
            dialogReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(dialogReceiver)
    }
}
