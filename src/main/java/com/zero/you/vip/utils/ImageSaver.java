/*
 * Saves images into the shared Pictures/Screenshots folder from two sources. A base64 string is
 * decoded on the caller's thread, and a URL is downloaded on a ThreadUtils background thread. Both
 * paths turn their data into a Bitmap, name the file from the current time, and call
 * saveBitmapToGallery. That method writes the file, asks the media scanner to index it, and
 * reports through SaveCallback. Because of the background thread and the scanner callback, results
 * can arrive off the calling thread.
 */
package com.zero.you.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import com.ralradex.base.common.util.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaver {

    /**
     * 保存base64 位图
     *
     * @param base64Data base64数据
     * @param callback   回调
     */
    public static void saveBase64Image(Context context, String base64Data, SaveCallback callback) {
        // Swapping null for EmptySaveCallback lets the later onError and onSuccess calls run
        // without null checks.
        if (callback == null) {
            callback = new EmptySaveCallback();
        }

        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below reports that through onError. Valid base64 that is not an image decodes to
            // null and takes the "bse64 data error" branch.
            Bitmap bitmap = decodeBase64(base64Data);
            if (null != bitmap) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault());
                Date date = new Date();
                String fileName = simpleDateFormat.format(date) + ".jpg";
                saveBitmapToGallery(context, bitmap, fileName, callback);
            } else {
                String msg = "bse64 data error";
                callback.onError(msg);
            }

        } catch (Exception e) {
            String msg = e.getMessage();
            callback.onError(msg);
            e.printStackTrace();
        }

    }

    /**
     * 保存网络图片
     *
     * @param url      图片url
     * @param callback 回调
     */
    public static void saveNetworkImage(Context context, String url, SaveCallback callback) {
        // The download runs off the caller's thread. The callback is used here without a null
        // substitution, so callers must pass a non-null one.
        ThreadUtils.runInBackground(() -> {
            try {
                URL imageUrl = new URL(url);
                URLConnection connection = imageUrl.openConnection();
                // The default buffer size is used, since the content length may be unknown (-1)
                // or very large.
                int len = ((HttpURLConnection) connection).getContentLength();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                Bitmap bitmap;
                // The finally block closes the raw stream and disconnects even if decoding throws.
                // A null bitmap, meaning the response was not a decodable image, is reported as
                // "image data error".
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                    bufferedInputStream.close();
                } finally {
                    inputStream.close();
                    ((HttpURLConnection) connection).disconnect();
                }

                if (null != bitmap) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault());
                    Date date = new Date();
                    String fileName = simpleDateFormat.format(date) + ".jpg";
                    saveBitmapToGallery(context, bitmap, fileName, callback);
                } else {
                    callback.onError("image data error");
                }
            } catch (Exception e) {
                String msg = e.getMessage();
                callback.onError(msg);
                e.printStackTrace();
            }
        });
    }

    public static Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Builds the target path under the public Pictures directory, creating Screenshots and the
     * file if needed, then writes the bitmap. Any Throwable along the way, including a failed
     * write, is passed to onError.
     */
    private static void saveBitmapToGallery(Context context, Bitmap bitmap, String fileName, SaveCallback callback) {
        try {
            String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/Screenshots/";
            String fileUrl = imageDir + fileName;
            File file = new File(fileUrl);
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                // The parent directories are created before createNewFile, because createNewFile
                // fails when the Screenshots folder does not exist yet.
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // If a file with the same name already exists, FileOutputStream truncates and
            // overwrites it.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file handle even when compress throws. That
                // Throwable then reaches the outer catch.
                fos.close();
            }

            // Success is reported only from the scanner's completion callback, after the file is
            // indexed. A null uri there means the scan failed, and that is reported as an error.
            MediaScannerConnection.scanFile(
                    context
                    , new String[]{file.getAbsolutePath()}   //要扫描的文件路径
                    , new String[]{"image/jpeg"}          //要扫描文件的MIME类型
                    , (path, uri) -> {
                        if (uri != null) {
                            callback.onSuccess();
                        } else {
                            callback.onError("scanFile file error");
                        }
                    }
            );

        } catch (Throwable ioException) {
            String msg = ioException.getMessage();
            callback.onError(msg);
            ioException.printStackTrace();
        }

    }

    /**
     * Result sink shared by both save paths. Implementations may be called on a background thread
     * or the media scanner's thread.
     */
    public interface SaveCallback {
        /**
         * 保存成功
         */
        void onSuccess();

        /**
         * 保存失败
         *
         * @param msg 失败原因
         */
        void onError(String msg);
    }
}
