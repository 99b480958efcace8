/*
 * Reports total and free bytes for the app's storage root and for other storage volumes.
 * getStorageRootPath picks a root directory, getAvailableBytesAt and getTotalBytesAt measure a
 * path through StatFs, and getVolumePaths lists mounted volumes through reflection on
 * StorageManager. The external variants walk those volumes, skip the one that holds the root, and
 * return the first non-zero size. The Context-taking size methods catch exceptions and return 0.
 */
package com.ralradex.base.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StorageUtils {

    /**
     * A missing path reports 0 without calling StatFs; from API 18 the byte count comes straight
     * from getAvailableBytes.
     */
    public static long getAvailableBytesAt(String path) {
        if (!new File(path).exists()) {
            return 0;
        }
        StatFs stat = new StatFs(path);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                stat.getAvailableBytes() : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                stat.getAvailableBlocksLong() : stat.getAvailableBlocks()) *
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                        stat.getBlockSizeLong() : stat.getBlockSize());
    }

    public static long getTotalBytesAt(String path) {
        if (!new File(path).exists()) {
            return 0;
        }
        StatFs stat = new StatFs(path);
        // Before API 18 the block count is widened to long before the multiply, so volumes over 2
        // GB do not overflow int arithmetic.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? stat.getTotalBytes() : (long) stat.getBlockCount() * stat.getBlockSize();
    }

    public static long getTotalExternalStorageBytes(Context context) {
        String rootPath;
        try {
            // A failure leaves rootPath null, and the loop below then measures every volume.
            rootPath = getStorageRootPath(context);
        } catch (Exception e) {
            LogUtil.error("", e);
            rootPath = null;
        }
        try {
            long totalSpace = 0;
            String[] volumePaths = getVolumePaths(context);
            if (volumePaths != null) {
                for (String volumePath : volumePaths) {
                    // Skips the volume that holds the root path, matching on equality or on a
                    // prefix followed by a separator. Example: with root
                    // "/storage/emulated/0/Android/data/app" the volume "/storage/emulated/0" is
                    // skipped, while a root under "/storage/emulated/01" would not match it. Other
                    // volumes are measured in order.
                    if (StringUtils.isEmpty(rootPath) || !(rootPath.equals(volumePath)
                            || rootPath.startsWith(volumePath + File.separator))) {
                        try {
                            totalSpace = getTotalBytesAt(volumePath);
                        } catch (Exception e) {
                            LogUtil.error("", e);
                        }
                        // The first volume with a non-zero total wins; if none qualifies the
                        // result is 0.
                        if (totalSpace != 0) {
                            return totalSpace;
                        }
                    }
                }
            }
            return totalSpace;
        } catch (Exception e) {
            LogUtil.error("", e);
        }
        return 0;
    }

    public static long getAvailableStorageBytes(Context context) {
        try {
            // Measures whatever directory getStorageRootPath chooses, and any failure gives 0.
            return getAvailableBytesAt(getStorageRootPath(context));
        } catch (Exception e) {
            LogUtil.error("", e);
        }
        return 0;
    }

    public static String getStorageRootPath(Context context) {
        if (context != null) {
            try {
                // Touching the external files directory checks that external storage is usable:
                // when it is not, getExternalFilesDir returns null, the dereference throws, and
                // the internal fallback is used.
                context.getExternalFilesDir("testExterDir").createNewFile();
                context.getExternalFilesDir("testExterDir").delete();
                // The parent of the external cache directory is the app's own directory on
                // external storage.
                return context.getExternalCacheDir().getParentFile().getPath();
            } catch (Exception ignore) {
                // Falls back to the parent of the internal files directory, which is the app's
                // private data directory.
                return context.getFilesDir().getParentFile().getPath();
            }
        } else {
            // With no Context, the public external storage root is used.
            return Environment.getExternalStorageDirectory().getPath();
        }
    }

    public static long getTotalStorageBytes(Context context) {
        try {
            return getTotalBytesAt(getStorageRootPath(context));
        } catch (Exception e) {
            LogUtil.error("", e);
        }
        return 0;
    }

    public static long getAvailableExternalStorageBytes(Context context) {
        String rootPath;
        try {
            rootPath = getStorageRootPath(context);
        } catch (Exception e) {
            LogUtil.error("", e);
            rootPath = null;
        }
        try {
            long availableSpace = 0;
            // Same volume filter as getTotalExternalStorageBytes, but this one measures free space
            // instead of total size.
            String[] volumePaths = getVolumePaths(context);
            if (volumePaths != null) {
                for (String volumePath : volumePaths) {
                    if (StringUtils.isEmpty(rootPath) || !(rootPath.equals(volumePath)
                            || rootPath.startsWith(volumePath + File.separator))) {
                        try {
                            availableSpace = getAvailableBytesAt(volumePath);
                        } catch (Exception e) {
                            LogUtil.error("", e);
                        }
                        if (availableSpace != 0) {
                            return availableSpace;
                        }
                    }
                }
            }
            return availableSpace;
        } catch (Exception e) {
            LogUtil.error("", e);
        }
        return 0;
    }

    /**
     * getVolumePaths is not part of the public StorageManager API, so it is reached by reflection.
     * Each caught failure prints its trace and returns null, which the callers treat as no
     * volumes.
     */
    public static String[] getVolumePaths(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            return (String[]) getVolumePaths.invoke(storageManager);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
