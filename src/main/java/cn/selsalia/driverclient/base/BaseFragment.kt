/*
 * Base fragment that inflates its ViewBinding by reflection, using the class returned by
 * ReflectUtil.analysisClassInfo. Setup runs in a fixed order: onCreateView sets binding,
 * onViewCreated applies the status bar placeholder and the soft input mode and then calls
 * initView, and the first onResume calls requestData. The view model helpers scope a view model
 * either to this fragment or to its host activity, using AndroidViewModelFactory.
 */
package cn.selsalia.driverclient.base

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.selsalia.driverclient.utils.ReflectUtil
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    open val TAG: String = javaClass.simpleName
    /**
     * Only set when reflection succeeds; otherwise the fragment has no view and reading binding
     * throws.
     */
    lateinit var binding: T
    /**
     * This is a per-instance flag, so a fragment whose view is recreated does not call requestData
     * again.
     */
    private var isFirstLoad = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = getViewBinding()
        viewBinding?.let {
            binding = it
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        getStatusBarPlaceHolder()?.let {
            ImmersionBar.setStatusBarView(this, it)
        }
        // Applied to the host activity's window, so it affects the whole activity, not just this
        // fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initView()

    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            requestData()
            isFirstLoad = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getViewBinding(): T? {
        val aClass = ReflectUtil.analysisClassInfo(this)
        // Rejects the bare ViewBinding interface and any non-binding class, then calls the static
        // inflate(LayoutInflater) of the binding class with a null receiver.
        if (aClass == ViewBinding::class.java || !ViewBinding::class.java.isAssignableFrom(aClass)) return null
        try {
            val inflate = aClass.getMethod("inflate", LayoutInflater::class.java)
            inflate.isAccessible = true
            val invoke = inflate.invoke(null, layoutInflater)
            return invoke as T
        } catch (e: Exception) {
            // Failures are only logged and return null, which onCreateView turns into a null view.
            Log.i(TAG, "getViewBinding error: ${e.stackTraceToString()}")
        }
        return null
    }

    open fun getStatusBarPlaceHolder(): View? {
        return null
    }

    /**
     *使用要求：
     * 1.继承的viewModel必须继承BaseViewModel
     * 2.viewModel必须有以Application为参数的构造方法
     */
    protected fun <T : BaseViewModel> getFragmentViewModel(
        tClass: Class<T>
    ): T {
        // Keyed by this fragment, so each fragment instance gets its own view model;
        // getActivityViewModel shares one per activity among its fragments.
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        )[tClass]
    }

    protected fun <T : BaseViewModel> getActivityViewModel(
        viewModelClass: Class<T>
    ): T {
        return ViewModelProvider(
            requireActivity(), ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        )[viewModelClass]
    }

    abstract fun initView()


    open fun requestData() {}


}
