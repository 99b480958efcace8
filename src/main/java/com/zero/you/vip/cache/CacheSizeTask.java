package com.zero.you.vip.cache;

import java.io.File;

/**
 * Sums up the size and number of the files in the cache directory and records their last-modified times.
 */
class CacheSizeTask implements Runnable {

    final DiskCache.DirScan owner;

    CacheSizeTask(DiskCache.DirScan owner) {
        this.owner = owner;
    }

    @Override public void run() {
        File[] files = owner.dir.listFiles();
        // If listFiles returns null, nothing is updated and the earlier size, count and times
        // remain.
        if (files != null) {
            int size = 0;
            int count = 0;
            for (File file : files) {
                size += owner.getSize(file);
                count += 1;
                owner.lastModifiedTimes.put(file, file.lastModified());
            }
            // Totals are set once, after the loop, so cacheSize never holds a partial sum.
            owner.cacheSize.set(size);
            owner.cacheCount.set(count);
        }
    }
}
