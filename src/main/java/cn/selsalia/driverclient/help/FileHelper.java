/*
 * Builds the app's file and cache directory paths, preferring app-specific external storage and
 * falling back to internal storage when the external path is empty. The log and download getters
 * also create their subfolder. The file getters build on these paths and replace any existing file
 * of the same name. Other helpers take a file name out of a URL and clear or measure the app
 * caches, including the web view cache.
 */
package cn.selsalia.driverclient.help;

import android.text.TextUtils;

import cn.selsalia.driverclient.webview.BcWebView;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 文件相关的帮助
 */
public class FileHelper {

    public final static String FILE_SEP = System.getProperty("file.separator");

    public final static String LOG_FILE_DIR = "log";
    public final static String DOWNLOAD_FILE_DIR = "download";

    /**
     * 获取Log记录的Dir path
     */
    public static String getLogFileDirPath() {
        String PREFIX_PATH = PathUtils.getExternalAppFilesPath();

        // When the external files path comes back empty, the internal files path is used instead;
        // the log folder name is then appended.
        if (TextUtils.isEmpty(PREFIX_PATH)) {
            PREFIX_PATH = PathUtils.getInternalAppFilesPath();
        }

        String path = PREFIX_PATH + FILE_SEP + LOG_FILE_DIR;
        FileUtils.createOrExistsDir(path);

        return path;
    }

    /**
     * 获取下载文件的目录
     */
    public static String getDownloadFileDirPath() {
        String PREFIX_PATH = PathUtils.getExternalAppFilesPath();

        if (TextUtils.isEmpty(PREFIX_PATH)) {
            PREFIX_PATH = PathUtils.getInternalAppFilesPath();
        }

        String path = PREFIX_PATH + FILE_SEP + DOWNLOAD_FILE_DIR;
        FileUtils.createOrExistsDir(path);

        return path;
    }

    /**
     * 获取缓存文件的目录
     */
    public static String getCacheFileDirPath() {
        // Unlike the log and download getters, this returns the cache root itself, with no
        // subfolder and no directory creation.
        String PREFIX_PATH = PathUtils.getExternalAppCachePath();

        if (TextUtils.isEmpty(PREFIX_PATH)) {
            PREFIX_PATH = PathUtils.getInternalAppCachePath();
        }

        return PREFIX_PATH;
    }

    /**
     * 初始化日志的系统配置
     */
    public static void initLogConfig() {
    }

    /**
     * 获取要下载的文件
     */
    public static File getDownloadFile(String fileName) {
        String filePath = getDownloadFileDirPath() + FileHelper.FILE_SEP + fileName;
        // Any existing file at this path is deleted and a new empty one is created, so a repeated
        // name replaces the earlier download.
        FileUtils.createFileByDeleteOldFile(filePath);
        return FileUtils.getFileByPath(filePath);
    }

    /**
     * 获取要缓存的音频文件
     */
    public static File getCacheAudioFile(String mediaFileName) {
        String filePath = getCacheFileDirPath() + FileHelper.FILE_SEP + mediaFileName;
        FileUtils.createFileByDeleteOldFile(filePath);
        return FileUtils.getFileByPath(filePath);
    }

    /**
     * 获取要缓存的视频文件
     */
    public static File getCacheVideoFile(String mediaFileName) {
        String filePath = getCacheFileDirPath() + FileHelper.FILE_SEP + mediaFileName;
        FileUtils.createFileByDeleteOldFile(filePath);
        return FileUtils.getFileByPath(filePath);
    }

    /**
     * 从百度的url中获取文件名称
     */
    public static String getFileNameFromBaiDuUrl(String url) {
        String fileName = "";
        if (url != null && url.startsWith("http")) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
            if (fileName.contains("?")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("?"));
            }
            try {
                // If decoding throws, the still-encoded name is kept.
                fileName = URLDecoder.decode(fileName, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            fileName = fileName.replace("/", "_");  // 解码后的/会导致文件无法正常命名
        }
        return fileName;
    }

    /**
     * 清理整个APP中的缓存
     */
    public static void clearAppCache() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        BcWebView.clearWebViewCache();
    }

    /**
     * 获取APP中已经缓存的文件的总大小
     */
    public static String getAppCacheSize() {
        // Sums the byte lengths of the internal and external cache directories and formats the
        // total in the best-fitting size unit with one decimal place.
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(PathUtils.getInternalAppCachePath()) + FileUtils.getLength(PathUtils.getExternalAppCachePath()), 1);
    }
}
