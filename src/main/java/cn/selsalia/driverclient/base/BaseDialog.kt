package cn.selsalia.driverclient.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.selsalia.driverclient.utils.ReflectUtil

/**
 * 弹窗基类: inflates the view binding named by the subclass's type argument, then calls
 * [initView], where the subclass sets its size, gravity, animation and cancelability.
 */
abstract class BaseDialog<T : ViewBinding> : DialogFragment() {

    lateinit var binding: T
    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mGravity = Gravity.CENTER
    @StyleRes
    private var mAnimStyle = 0
    private var mHostContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // One the system recreates through its no-argument constructor has lost what its
        // constructor was given, its callback too; only one that keeps that in arguments stays.
        if (savedInstanceState != null && arguments == null) dismissAllowingStateLoss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val inflate = ReflectUtil.analysisClassInfo(this).getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            binding = inflate.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            Log.i(javaClass.simpleName, "getViewBinding error: ${e.stackTraceToString()}")
            return null
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(mWidth, mHeight)
            setGravity(mGravity)
            if (mAnimStyle != 0) setWindowAnimations(mAnimStyle)
        }
    }

    abstract fun initView(rootView: View)

    /**
     * 弹窗宽高 (px or a LayoutParams constant)
     */
    fun setSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setAnimStyle(@StyleRes animStyle: Int) {
        mAnimStyle = animStyle
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }

    /**
     * The screen that [show] without arguments shows the dialog on.
     */
    fun setContext(context: Context) {
        mHostContext = context
    }

    fun show() {
        show((mHostContext as FragmentActivity).supportFragmentManager)
    }
}
