/*
 * Configures the shared web resource cache interceptor and assembles BcWebView builders with the
 * app's standard progress indicator, cookies, headers, retry layout and client delegate.
 * initCacheWebView sets a static flag that BaseWebClientDelegate reads on every request: once the
 * flag is set, requests are answered through the shared interceptor; otherwise the parent delegate
 * handles them. Requests made before initCacheWebView runs therefore bypass the cache. The build
 * methods add a provider for the bc script object to the plain builder, then either build the view
 * or return the builder for further setup.
 */
package cn.selsalia.driverclient.help;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.core.content.ContextCompat;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.net.BaseConfig;
import cn.selsalia.driverclient.net.Injection;
import cn.selsalia.driverclient.webview.BcWebClientDelegate;
import cn.selsalia.driverclient.webview.BcWebView;
import cn.selsalia.driverclient.webview.BcWebViewCookiesProvider;
import cn.selsalia.driverclient.webview.BcWebViewHeadersProvider;
import cn.selsalia.driverclient.webview.BcWebViewJavascriptObjectsProvider;
import cn.selsalia.driverclient.webview.BcWebViewNetworkErrorLayoutProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * 将BcWebView的初始化封装在一起
 */
public class WebViewHelper {

    // 记录cacheWebView是否已经初始化
    private static boolean cacheWebViewHasInit = false;

    /**
     * 初始化cacheWebView
     */
    public static void initCacheWebView(Context context) {

        // The cache lives in a WebViewCache folder under the app cache directory and is capped at
        // 104857600 bytes (100 × 1024 × 1024, i.e. 100 MiB). Network fetches time out after 5
        // seconds to connect or to read.
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(context);
        builder.setCachePath(new File(FileHelper.getCacheFileDirPath(), "WebViewCache"))
                .setCacheSize(104857600L)
                .setConnectTimeoutSecond(5)
                .setReadTimeoutSecond(5);

        //移除这些资源后缀的缓存配置
        String[] needCacheExtensions = new String[]{"html", "htm", "ico", "png", "jpg", "jpeg", "gif", "bmp", "swf", "webp"};
        CacheExtensionConfig config = new CacheExtensionConfig();
        // Each listed extension is removed both from the library's global extension list and from
        // this config instance before the config is handed to the builder.
        for (int i = 0; i < needCacheExtensions.length; i++) {
            String extension = needCacheExtensions[i];
            CacheExtensionConfig.removeGlobalExtension(extension);
            config.removeExtension(extension);
        }
        builder.setCacheExtensionConfig(config);
        // Interceptor debug output follows the app's log-printing setting.
        builder.setDebug(BaseConfig.isPrintLog());

        //初始化
        WebViewCacheInterceptorInst.getInstance().init(builder);

        // The flag is set only after init returns; if init throws, the flag stays false and
        // requests go through the parent delegate.
        cacheWebViewHasInit = true;
    }

    /**
     * 构建一个WebView Builder，但是未做特殊处理，使用默认的 BaseWebClientDelegate
     *
     * @param webViewContainer 需要呈现webview的容器
     */
    public static BcWebView.Builder simpleWebViewBuilder(Activity activity, ViewGroup webViewContainer) {
        // A fresh BaseWebClientDelegate is created per call, so cache interception follows the
        // static flag.
        return simpleWebViewBuilder(activity, webViewContainer, new BaseWebClientDelegate());
    }

    /**
     * 不设置javascript对象的情况下构建 WebViewBuild
     *
     * @param webViewContainer          需要呈现webview的容器
     * @param whyxBaseWebClientDelegate BaseWebClientDelegate子类
     */
    public static BcWebView.Builder simpleWebViewBuilder(Activity activity, ViewGroup webViewContainer, BaseWebClientDelegate whyxBaseWebClientDelegate) {
        // The indicator uses the primary theme color. Cookies and headers both come from the
        // common header map, and each provider calls Injection again whenever it is asked. Network
        // errors show the retry layout defined by WebViewNetWorkError.
        return new BcWebView.Builder(activity)
                .parentView(webViewContainer)
                .enableIndicator(true)
                .indicatorColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .cookiesProvider(new BcWebViewCookiesProvider() {
                    @Override
                    public Map<String, String> provideCookiesMap() {
                        return Injection.provideCommonHttpHeaders();
                    }
                })
                .networkErrorLayoutProvider(new WebViewNetWorkError())
                .headersProvider(new BcWebViewHeadersProvider() {
                    @Override
                    public Map<String, String> provideHeadersMap() {
                        return Injection.provideCommonHttpHeaders();
                    }
                })
                .webClientDelegate(whyxBaseWebClientDelegate);
    }

    /**
     * 构建一个WebView，但是未做特殊处理
     *
     * @param webViewContainer 需要呈现webview的容器
     */
    public static BcWebView buildWebView(Activity activity, ViewGroup webViewContainer) {
        // Each time the provider is asked, it builds a new map with a new BcInterface under the
        // key bc, the name page scripts use to reach the client.
        return simpleWebViewBuilder(activity, webViewContainer).javascriptObjectsProvider(new BcWebViewJavascriptObjectsProvider() {
            @Override
            public Map<String, Object> provideJavascriptObjectsMap() {
                Map<String, Object> jsObjMap = new HashMap<>();
                // bc 是驾驶员前端和客户端通信的名字，不可随意修改
                jsObjMap.put("bc", new BcInterface());
                return jsObjMap;
            }
        }).build();
    }

    /**
     * 构建一个WebView，但是未做特殊处理
     *
     * @param webViewContainer          需要呈现webview的容器
     * @param whyxBaseWebClientDelegate BaseWebClientDelegate子类
     */
    public static BcWebView buildWebView(Activity activity, ViewGroup webViewContainer, BaseWebClientDelegate whyxBaseWebClientDelegate) {
        // Same as the two-argument form, but with the caller's delegate subclass in place of a
        // fresh BaseWebClientDelegate.
        return simpleWebViewBuilder(activity, webViewContainer, whyxBaseWebClientDelegate).javascriptObjectsProvider(new BcWebViewJavascriptObjectsProvider() {
            @Override
            public Map<String, Object> provideJavascriptObjectsMap() {
                Map<String, Object> jsObjMap = new HashMap<>();
                // bc 是驾驶员前端和客户端通信的名字，不可随意修改
                jsObjMap.put("bc", new BcInterface());
                return jsObjMap;
            }
        }).build();
    }

    /**
     * 基础的WebViewBuilder
     */
    public static BcWebView.Builder webViewBuilder(Activity activity, ViewGroup webViewContainer, BaseWebClientDelegate whyxBaseWebClientDelegate) {
        // Returns the builder unbuilt, so callers can set further options before calling build.
        return simpleWebViewBuilder(activity, webViewContainer, whyxBaseWebClientDelegate).javascriptObjectsProvider(new BcWebViewJavascriptObjectsProvider() {
            @Override
            public Map<String, Object> provideJavascriptObjectsMap() {
                Map<String, Object> jsObjMap = new HashMap<>();
                // bc 是驾驶员前端和客户端通信的名字，不可随意修改
                jsObjMap.put("bc", new BcInterface());
                return jsObjMap;
            }
        });
    }

    /**
     * cacheWebView 初始化后，通过缓存拦截请求
     */
    public static class BaseWebClientDelegate extends BcWebClientDelegate {

        @Override
        public WebResourceResponse shouldInterceptRequest(BcWebView view, String url) {
            // When the cache is ready, the URL string is wrapped in a minimal request object,
            // because the interceptor takes a WebResourceRequest. That object reports no gesture,
            // not the main frame, no redirect, no method, and the common headers. The
            // interceptor's response is returned unchanged.
            if (cacheWebViewHasInit) {
                WebResourceRequest request = new WebResourceRequest() {
                    @Override
                    public Uri getUrl() {
                        return Uri.parse(url);
                    }

                    //是否有手势触发请求
                    @Override
                    public boolean hasGesture() {
                        return false;
                    }

                    //请求是否来自主框架
                    @Override
                    public boolean isForMainFrame() {
                        return false;
                    }

                    //请求是否被重定向到另一个位置。
                    @Override
                    public boolean isRedirect() {
                        return false;
                    }

                    /**
                     * 请求的方法
                     */
                    @Override
                    public String getMethod() {
                        return null;
                    }

                    @Override
                    public Map<String, String> getRequestHeaders() {

                        return Injection.provideCommonHttpHeaders();
                    }
                };

                WebResourceResponse response = WebViewCacheInterceptorInst.getInstance().interceptRequest(request);

                return response;
            } else {
                // Before initCacheWebView has run, the parent delegate decides.
                return super.shouldInterceptRequest(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(BcWebView view, WebResourceRequest request) {
            // Reduces the request to its URL and reuses the string overload, so the original
            // method, headers and frame flags are not passed on.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    }

    /**
     * Supplies the retry layout for network errors and tv_retry as its reload view ID.
     */
    public static class WebViewNetWorkError implements BcWebViewNetworkErrorLayoutProvider {
        @Override
        public int networkErrorLayout() {
            return R.layout.webview_retry_layout;
        }

        @Override
        public int reloadViewId() {
            return R.id.tv_retry;
        }
    }

}
