// Stand-in for the CacheWebView library (not available to this Maven build): no cache, every request falls through to the WebView.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    private WebViewCacheInterceptorInst() {
    }

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
    }

    /** Always null: the WebView loads the request itself. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    /** No cache is kept, so there is nothing to clear. */
    public void clearCache() {
    }
}
