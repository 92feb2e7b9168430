// Stand-in for the CacheWebView library (not available to this Maven build): which file extensions to cache; nothing is cached, so it keeps no list.
package ren.yale.android.cachewebviewlib.config;

public class CacheExtensionConfig {
    public static void removeGlobalExtension(String extension) {
    }

    public void removeExtension(String extension) {
    }
}
