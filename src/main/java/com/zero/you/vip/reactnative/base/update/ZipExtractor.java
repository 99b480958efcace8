/*
 * Extracts a zip archive into a directory by streaming its entries one by one. Directory entries
 * become folders, and file entries are created along with their parent folders and then filled
 * with the entry's bytes. entryFile resolves each entry path and throws if the path falls outside
 * the target directory, which stops extraction. Both streams are closed in finally blocks, and
 * exceptions pass to the caller.
 */
package com.zero.you.vip.reactnative.base.update;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void unzip(String zipPath, String unzipDirPath) throws Exception {
        ZipInputStream inZip = null;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = entryFile(unzipDirPath, szName);
                    folder.mkdirs();
                } else {
                    Log.e("ZIP", unzipDirPath + File.separator + szName);
                    File file = entryFile(unzipDirPath, szName);
                    if (!file.exists()) {
                        Log.e("ZIP", "Create the file:" + unzipDirPath + File.separator + szName);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // 获取文件的输出流

                    FileOutputStream out = null;
                    try {
                        // FileOutputStream truncates the file, so an existing file is replaced
                        // rather than appended to.
                        out = new FileOutputStream(file);
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
        } finally {
            if (inZip != null) {
                inZip.close();
            }
        }
    }

    private static File entryFile(String unzipDirPath, String szName) throws IOException {
        // Canonical paths resolve "." and ".." segments, so the containment check compares real
        // locations rather than raw strings.
        String basePath = new File(unzipDirPath).getCanonicalPath();
        File file = new File(unzipDirPath + File.separator + szName);
        String filePath = file.getCanonicalPath();
        // The added separator keeps a sibling such as /data/res2 from counting as inside
        // /data/res. An entry "../x" resolves to /data/x and is rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + szName);
        }
        return file;
    }
}
