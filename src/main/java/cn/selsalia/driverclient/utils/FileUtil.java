/*
 * Helpers for Uris from pickers or providers: uriToFileApiQ maps a file Uri straight to a File and
 * copies a content Uri's bytes into a new file in the app cache directory, while
 * getFileSizeFromUri queries the provider for a size column. isMediaStoreUri decides which size
 * column, MediaStore or OpenableColumns, that query asks for. Both methods print any exception and
 * report failure through a sentinel, null or -1, instead of throwing.
 */
package cn.selsalia.driverclient.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /**
     * Returns null for a null Uri, for schemes other than file and content, and when the copy
     * fails; android.os.FileUtils.copy needs API 29.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) {
            return file;
        }
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙盒
            ContentResolver contentResolver = context.getContentResolver();
            // The millisecond time and a rounded value in 1000..2000 are added as numbers before
            // the dot is appended, e.g. 1000000 + 1500 gives 1001500.jpg for image/jpeg.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
            try (InputStream is = contentResolver.openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(cache)) {
                FileUtils.copy(is, fos);
                // Set only after the copy completes, so an IOException leaves the result null.
                file = cache;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static long getFileSizeFromUri(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Stays -1 when the query returns no row or throws.
        long fileSize = -1;

        if (isMediaStoreUri(uri)) {
            try {
                // 查询 MediaStore 获取文件大小
                String[] projection = {MediaStore.MediaColumns.SIZE};
                try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // 查询 ContentProvider 获取文件大小
                String[] projection = {OpenableColumns.SIZE};
                try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fileSize;
    }

    private static boolean isMediaStoreUri(Uri uri) {
        // Only the part of the authority before any colon is compared, so media or external
        // selects the MediaStore size column.
        return ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme()) &&
                ("media".equals(uri.getAuthority().split(":")[0]) ||
                        "external".equals(uri.getAuthority().split(":")[0]));
    }
}
