/*
 * BcWebView inflates this layout once into its root and wires a click on the reload view.
 */
package cn.selsalia.driverclient.webview

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 页面加载失败时盖在网页上的布局，以及其中点击后重新加载的 view 的 id
 */
interface BcWebViewNetworkErrorLayoutProvider {
    @LayoutRes
    fun networkErrorLayout(): Int

    @IdRes
    fun reloadViewId(): Int
}
