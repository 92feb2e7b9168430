// Stand-in for the CacheWebView library (not available to this Maven build): its configuration builder; no cache is kept.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {
    private WebViewCacheInterceptor() {
    }

    /** Settings are accepted and ignored. */
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCachePath(File path) {
            return this;
        }

        public Builder setCacheSize(long size) {
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }
    }
}
