/*
 * Reports the size of Glide's photo cache directory as a human-readable string and clears Glide's
 * disk cache. The size is computed synchronously on the caller's thread by walking the directory
 * tree. Clearing is handed to the shared serial executor.
 */
package com.lanvilio.lbanknew.Common.imageload.cache;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.lanvilio.lbanknew.Common.executor.SerialTaskExecutor;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

import java.io.File;

/** Glide 磁盘缓存大小与清理 */
public class GlideCacheManager {
    private static final GlideCacheManager INSTANCE = new GlideCacheManager();

    public static GlideCacheManager getInstance() {
        return INSTANCE;
    }

    public String getCacheSize() {
        Context context = AppContextUtils.getApplicationContext();
        return Formatter.formatFileSize(context, getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Recursively sums file lengths; a null or missing path counts as zero, and a directory whose
     * listing is null adds nothing.
     */
    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // 磁盘缓存只能在后台线程清理
    public void clearDiskCacheFiles() {
        Context context = AppContextUtils.getApplicationContext();
        // The application context is taken now, but the clear runs later on the executor thread,
        // not on the caller's thread.
        SerialTaskExecutor.getInstance().execute(() -> Glide.get(context).clearDiskCache());
    }
}
