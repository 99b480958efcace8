/*
 * Static helpers that decode, cache, scale, crop, convert, download and save Android bitmaps and
 * drawables. Raw resources decoded by loadBitmap go into a shared map of soft references keyed by
 * resource id, and later calls return the cached bitmap while it is neither cleared nor recycled.
 * The conversions chain into one another (Drawable to Bitmap to PNG bytes to Bitmap to Drawable),
 * and recreateDrawable builds a fresh copy that way. The network loaders open a stream with
 * fetchStream, decode it and then close it with closeQuietly. Connection failures surface as
 * RuntimeException.
 */
package com.base.analytics.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class BitmapUtils {
    //--------------------------------------------- 组件
    private static HashMap<Integer, SoftReference<Bitmap>> bitmapCache = new HashMap<Integer, SoftReference<Bitmap>>();

    /**
     * 加载Bitmap. can recycle
     */
    public static Bitmap loadBitmap(Context context, int source, Bitmap.Config config) {
        // Any failure, including a missing resource or an out-of-memory error, is logged and
        // becomes a null result.
        try {
            //已存在会获取缓存的资源。
            if (bitmapCache.containsKey(source)) {
                // A cleared or recycled entry falls through to a fresh decode, and the put below
                // overwrites the entry.
                Bitmap temp = bitmapCache.get(source).get();
                if (temp != null && !temp.isRecycled()) return temp;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With no config given, the bitmap decodes as ARGB_4444, which uses two bytes per
            // pixel.
            options.inPreferredConfig = config == null ? Bitmap.Config.ARGB_4444 : config;
            options.inDensity = 240;
            // The source is treated as 240 dpi and the target is density × 160, so the decode is
            // scaled by density×160/240. On a density 3.0 screen the target is 480, so a
            // 100-pixel-wide resource decodes to 200 pixels.
            options.inTargetDensity = (int) (WindowUtils.getDensity(context) * 160);
            options.inPurgeable = true;
            options.inInputShareable = true;

            InputStream in = context.getResources().openRawResource(source);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                // The stream is closed even when decoding throws, and a close failure is ignored
                // so it cannot replace the decoded result.
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            // A null decode result is stored too, so its entry always looks stale and the next
            // call decodes again.
            bitmapCache.put(source, new SoftReference<Bitmap>(bitmap));
            return bitmap;
        } catch (Throwable e) {
            LogUtil.error("", e);
            return null;
        }
    }


    /**
     * 缩放Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap in, float xScale, float yScale) {
        if (in == null) return null;
        Matrix matrix = new Matrix();
        matrix.postScale(xScale, yScale);
        // The matrix covers the whole source, so the output is about the input size times the
        // factors. For example, 200×100 with factors 0.5 and 2 gives 100×200. Filtering is on.
        return Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), matrix, true);
    }

    /**
     * 重设Bitmap大小
     */
    public static Bitmap resizeBitmap(Bitmap in, int width, int height) {
        // Unlike scaleBitmap, this takes target pixel sizes and turns filtering off. The input
        // must be non-null.
        return Bitmap.createScaledBitmap(in, width, height, false);
    }

    /**
     * Convert byte array to bitmap
     */
    public static Bitmap bitmapFromBytes(byte bytes[]) {
        // Null and empty arrays return null at once. Otherwise the result is null when the bytes
        // do not form a decodable image.
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Bitmap --> Drawable
     */
    public static Drawable toDrawable(Resources res, Bitmap bitmap) {
        // Without Resources, the constructor that takes only the bitmap is used. With them, the
        // drawable is built against those resources' display metrics.
        if (res == null) return bitmap == null ? null : new BitmapDrawable(bitmap);
        return bitmap == null ? null : new BitmapDrawable(res, bitmap);
    }

    /**
     * Crops a region of the drawable's bitmap, given in drawable bounds coordinates.
     */
    public static Drawable cropDrawable(Drawable drawable, Rect cropper, Context context) {
        if (drawable == null) return null;

        // Only a BitmapDrawable can be cropped. Any other drawable yields null through
        // drawableToBitmap.
        Bitmap bitmap = drawableToBitmap(drawable);
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int dwidth = drawable.getBounds().width(), dheight = drawable.getBounds().height();
        // These factors map bitmap pixels to drawable bounds. A 400×200 bitmap drawn in 200×100
        // bounds gives 0.5 each way.
        float scaleWidth = (dwidth * 1.0f) / width, scaleHeight = (dheight * 1.0f) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Dividing the crop rectangle by the factors turns bounds coordinates into bitmap pixels,
        // and the matrix scales the cut region back to bounds size. In the example above, a crop
        // of (10,10)-(60,60) cuts 100×100 pixels starting at (20,20) and returns about 50×50. A
        // crop reaching past the bitmap makes createBitmap throw.
        Bitmap croppedBitmap = Bitmap.createBitmap(
                bitmap,
                (int) (cropper.left / scaleWidth),
                (int) (cropper.top / scaleHeight),
                (int) (cropper.width() / scaleWidth),
                (int) (cropper.height() / scaleHeight), matrix, true);

        return toDrawable(context.getResources(), croppedBitmap);
    }


    //--------------------------------------------- load drawable

    /**
     * 获取InputStream
     */
    public static InputStream fetchStream(String url, int readTimeoutInMs) {
        // Same request with no extra headers.
        return fetchStream(url, readTimeoutInMs, null);
    }

    public static InputStream fetchStream(String url, int readTimeoutInMs, Map<String, String> headers) {
        InputStream stream = null;
        HttpURLConnection connection = null;
        try {
            // The URL must use http or https for this cast to hold.
            connection = (HttpURLConnection) (new URL(url)).openConnection();
            if (connection != null && headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // A header is skipped when StringUtils.isEmpty reports its name empty. Values
                    // are passed as given.
                    if (!StringUtils.isEmpty(entry.getKey())) connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Zero or negative timeouts leave the connection's default read timeout in place.
            if (readTimeoutInMs > 0) connection.setReadTimeout(readTimeoutInMs);
            // getInputStream performs the request. The caller owns the returned stream and must
            // close it, as fetchBitmap and loadDrawable do.
            stream = connection.getInputStream();
        } catch (MalformedURLException e) {
            closeQuietly(stream);
            throw new RuntimeException("MalformedURLException occurred. ", e);
        } catch (IOException e) {
            closeQuietly(stream);
            if (connection != null) connection.disconnect();
            throw new RuntimeException("IOException occurred. ", e);
        }
        return stream;
    }

    /**
     * Null is ignored. An IOException from close is rethrown as RuntimeException rather than
     * swallowed.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        }
    }

    /**
     * 保存Bitmap。
     */
    public static void saveBitmap(String name, Bitmap bmp, Context context) {
        FileOutputStream out = null;
        try {
            // Writes to the app's private files directory as name plus ".png", replacing any
            // earlier file of that name. If opening fails, the error is printed and nothing is
            // written.
            out = context.openFileOutput(name + ".png", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // PNG is lossless, so the quality value has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            try {
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            // The stream is closed even if compress throws.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bitmap转 字节数组。
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The whole encoded PNG is held in memory and returned as one array.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * drawable -> bytes
     */
    public static byte[] drawableToPngBytes(Drawable drawable) {
        // A non-bitmap drawable gives null here, and toPngBytes passes the null on.
        Bitmap bitmap = drawableToBitmap(drawable);
        return toPngBytes(bitmap);
    }

    /**
     * Bitmap缩放
     */
    public static Bitmap scaleToSize(Bitmap in, int reqWidth, int reqHeight) {
        // Each factor is the target size over the current size, so 300×150 to 150×150 gives 0.5
        // and 1.0. The input must be non-null because its size is read before scaleBitmap's null
        // check.
        float scaleW = (reqWidth * 1.0f) / in.getWidth();
        float scaleH = (reqHeight * 1.0f) / in.getHeight();
        return scaleBitmap(in, scaleW, scaleH);
    }

    /**
     * Drawable -> Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy, so recycling it also affects the
        // drawable. Other drawable types return null.
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
             return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * recreate Drawable资源
     *
     * @param res res
     * @param src src
     */
    public static Drawable recreateDrawable(Resources res, Drawable src) {
        // Round-trips through PNG bytes, so the result holds a new bitmap independent of src's. A
        // non-bitmap src gives null.
        byte[] bytes = drawableToPngBytes(src);
        return bytesToDrawable(res, bytes);
    }

    /**
     * Bytes -> Drawable
     */
    public static Drawable bytesToDrawable(Resources res, byte[] bytes) {
        Bitmap bitmap = bitmapFromBytes(bytes);
        return toDrawable(res, bitmap);
    }

    /**
     * 通过url计算drawable资源
     */
    public static Drawable loadDrawable(String url, int readTimeoutInMs) {
        return loadDrawable(url, readTimeoutInMs, null);
    }

    /**
     * Errors from fetchStream propagate as RuntimeException. Undecodable data yields a null
     * drawable, and the stream is closed after decoding.
     */
    public static Drawable loadDrawable(String url, int readTimeoutInMs, Map<String, String> headers) {
        InputStream stream = fetchStream(url, readTimeoutInMs, headers);
        Drawable drawable = Drawable.createFromStream(stream, "src");
        closeQuietly(stream);
        return drawable;
    }

    /**
     * 回收Bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        try {
            // Null and already-recycled bitmaps are skipped. Any exception from recycle is only
            // logged.
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        } catch (Exception e) {
            LogUtil.error("", e);
        }
    }

    /**
     * 通过url计算Bitmap资源
     */
    public static Bitmap fetchBitmap(String url, int readTimeoutInMs) {
        return fetchBitmap(url, readTimeoutInMs, null);
    }

    public static Bitmap fetchBitmap(String url, int readTimeoutInMs, Map<String, String> headers) {
        InputStream stream = fetchStream(url, readTimeoutInMs, headers);
        // Decodes straight from the network stream with default options, at the image's full size.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        closeQuietly(stream);
        return bitmap;
    }
}
