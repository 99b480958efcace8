/*
 * OkHttp callback that streams a response body into a temporary file, then renames that file to
 * the target path. Progress, success and failure are reported through FileDownloader's static
 * notify helpers. downloadedBytes starts at startOffset and grows with each chunk written. The
 * download counts as complete when that total equals the body's Content-Length, or when the length
 * is unknown (-1).
 */
package com.zero.you.vip.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.annotations.EverythingIsNonNull;

final class DownloadCallback implements Callback {
    final long startOffset;
    final FileDownloader.DownloadListener2 listener;
    final String targetPath;
    final String tempPath;
    final File tempFile;
    long downloadedBytes;

    DownloadCallback(long startOffset, FileDownloader.DownloadListener2 listener, String targetPath, String tempPath, File tempFile) {
        this.startOffset = startOffset;
        this.listener = listener;
        this.targetPath = targetPath;
        this.tempPath = tempPath;
        this.tempFile = tempFile;
        // FileDownloader.download passes 0, so in that flow counting starts at zero.
        this.downloadedBytes = this.startOffset;
    }

    @Override
    @EverythingIsNonNull
    public void onFailure(Call call, IOException e) {
        FileDownloader.notifyFailure(listener, e.getMessage(), targetPath, tempPath);
    }

    @Override
    @EverythingIsNonNull
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Non-2xx responses are closed and reported with their status, e.g. "http status 404";
            // the temp file is left in place.
            response.close();
            FileDownloader.notifyFailure(listener, "http status " + response.code(), targetPath, tempPath);
            return;
        }
        if (response.body() != null) {
            long totalBytes = response.body().contentLength();
            InputStream inputStream = response.body().byteStream();
            int len;
            // 8 KiB buffer: each read writes at most this many bytes and sends one progress
            // notification.
            byte[] data = new byte[8192];
            // Opened without append, so any earlier contents of the temp file are overwritten from
            // the start.
            FileOutputStream os = new FileOutputStream(tempFile);
            try {
                while ((len = inputStream.read(data, 0, data.length)) != -1) {
                    os.write(data, 0, len);
                    downloadedBytes += len;
                    FileDownloader.notifyProgress(listener, totalBytes, downloadedBytes, len);
                }

                // Example: with Content-Length 10000 and reads of 8192 and 1808, downloadedBytes
                // reaches 10000 and the rename runs. A stream that ends at 9000 reports "download
                // unknown error" instead.
                if (totalBytes == downloadedBytes || totalBytes == -1) {
                    File targetFile = new File(targetPath);
                    // Creates the destination directory first, because renameTo fails when the
                    // parent directory is missing.
                    targetFile.getParentFile().mkdirs();
                    // renameTo can fail, for example across filesystems; the temp file then
                    // remains and failure is reported.
                    if (!tempFile.renameTo(targetFile)) {
                        FileDownloader.notifyFailure(listener, "rename file failed", targetPath, tempPath);
                    } else {
                        FileDownloader.notifySuccess(listener, targetPath, tempPath);
                    }
                } else {
                    FileDownloader.notifyFailure(listener, "download unknown error", targetPath, tempPath);
                }

            } catch (IOException e) {
                // A read or write error deletes the partial temp file before failure is reported.
                tempFile.delete();
                FileDownloader.notifyFailure(listener, e.getMessage(), targetPath, tempPath);
            } finally {
                // Streams are closed on both the success and the error path; an exception from
                // flush or close propagates out of onResponse.
                os.flush();
                os.close();
                inputStream.close();
            }
        } else {
            FileDownloader.notifyFailure(listener, "response body empty", targetPath, tempPath);
        }
    }
}
