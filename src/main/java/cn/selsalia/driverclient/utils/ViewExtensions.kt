/*
 * Small extension helpers for views, lists and toasts. Visibility calls map a boolean or a fixed
 * state onto VISIBLE, GONE or INVISIBLE. Clicks pass through a debouncer, and layout-dependent
 * work waits until the view has a non-zero size. The list helpers show an empty view or end
 * whichever refresh or load state is active, and none of the helpers keep state between calls.
 */
package cn.selsalia.driverclient.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.selsalia.driverclient.view.EmptyView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L

/**
 * 显示空白页
 *
 * @param context 上下文
 * @param emptyText 空白页显示文字，默认为空，显示默认的空白文字
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.showEmptyView(context: Context, emptyText: String = "") {
    // The EmptyView is built only on the first call, so a different emptyText passed later is
    // ignored while an empty view is already set.
    if (!hasEmptyView()) {
        setEmptyView(EmptyView(context, emptyText))
    }
    setList(null) // 这里是为了清空列表，让EmptyView显示出来
}

/**
 * 设置View的可见性
 */
fun View.setVisible(isVisible: Boolean) {
    // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 设置[view]的可见性
 */
@JvmName("setViewVisible")
fun setVisible(view: View, isVisible: Boolean = true) = view.setVisible(isVisible)

/**
 * 设置[view]的可见性：不可见
 */
@JvmName("setViewGone")
fun setGone(view: View) = view.setGone()

/**
 * 设置View的可见性：可见
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * 设置View的可见性：不可见
 */
fun View.setGone() {
    visibility = View.GONE
}

/**
 * 设置View的可见性：不可见但保留占位
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * 为View添加点击事件（防抖动）
 */
fun View.doClick(block: (View) -> Unit) {
    // Taps repeated within the debounce window of ClickUtils are dropped, so block runs once per
    // burst of clicks.
    ClickUtils.applySingleDebouncing(this) {
        block(it)
    }
}

/**
 * 快速弹出Toast
 *
 * @param toastText toast显示的文字
 */
fun showShortToast(toastText: String) {
    ToastUtils.make().setMode("dark").show(toastText)
}

/**
 * 获取View的宽高之后做操作
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener fires on every layout pass until both sizes are positive, then removes
            // itself before calling f, so f runs exactly once; if the view never gets a non-zero
            // size, the listener stays attached.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * RecyclerView 取消当复用改变时 默认的刷新动画
 */
fun RecyclerView.avoidFlashing() {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    itemAnimator = null
}

/**
 * 完成下拉刷新或上拉加载更多
 */
fun SmartRefreshLayout.finishRefreshOrLoadMore() {
    // Refresh is checked first, so if both states were active only the refresh would be finished;
    // when neither is active nothing happens.
    when {
        isRefreshing -> {
            finishRefresh()
        }
        isLoading -> {
            finishLoadMore()
        }
    }
}
