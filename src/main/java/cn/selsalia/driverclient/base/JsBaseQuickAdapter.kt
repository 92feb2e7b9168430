/*
 * Adapter base that gives each item view a ViewBinding and passes it to a typed convert. When a
 * view holder is created, the static bind(View) method of the binding class binds the item view,
 * and the result is stored as a view tag under R.id.viewBinding. That method is found once by
 * reflection and cached. The library's convert reads the tag back and calls the abstract convert
 * with it. The binding class comes from ReflectUtil.analysisClassInfo and must be a concrete
 * ViewBinding subtype.
 */
package cn.selsalia.driverclient.base

import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.ReflectUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Method

@Suppress("UNCHECKED_CAST")

abstract class JsBaseQuickAdapter<VB : ViewBinding,T ,VH: BaseViewHolder>(
    private val layoutResId: Int, data: MutableList<T>? = null
) : BaseQuickAdapter<T,VH>(layoutResId,data) {

    /**
     * Looked up lazily on the first view holder; if the lookup fails it stays null and is tried
     * again for the next holder.
     */
    private var mBindMethod: Method? = null

    protected abstract fun convert(binding: VB, holder: VH, item: T)


    override fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {
        val itemView = viewHolder.itemView
        val viewBinding = getViewBinding(itemView)
        viewHolder.itemView.setTag(R.id.viewBinding, viewBinding as VB)
    }


    private fun getViewBinding(itemView: View): VB? {
        if (mBindMethod == null) {
            initBindMethod()
        }
        try {
            // Static method, so the receiver is null; any failure, including a null method, is
            // caught and returns null.
            val invoke = mBindMethod!!.invoke(null, itemView)
            return invoke as VB
        } catch (e: Exception) {
            Log.i("JsBaseQuickAdapter", "getViewBinding error: ${e.stackTraceToString()}")
        }
        return null
    }

    private fun initBindMethod() {
        val aClass = ReflectUtil.analysisClassInfo(this)
        if (aClass == ViewBinding::class.java || !ViewBinding::class.java.isAssignableFrom(aClass)) return
        try {
            val inflate = aClass.getMethod("bind", View::class.java)
            mBindMethod = inflate
            inflate.isAccessible = true
        } catch (e: Exception) {
            Log.i("JsBaseQuickAdapter", "initBindMethod error: ${e.stackTraceToString()}")
        }
    }

    override fun convert(holder: VH, item: T) {
        val tag = holder.itemView.getTag(R.id.viewBinding)
        (tag as? VB)?.let {
            convert(it, holder, item)
        }

    }


}
