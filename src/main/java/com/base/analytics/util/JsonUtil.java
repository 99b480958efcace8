/*
 * Reads typed values out of JSON text or an already parsed JSONObject, falling back to a
 * caller-supplied default (or null for objects and maps) instead of propagating JSON errors. Most
 * getters come in pairs: the String overload returns the default for empty text, parses the text,
 * and hands the JSONObject to its twin, which checks for the key and converts the value. Parse and
 * conversion failures are printed and mapped to the fallback. toMap and getMap flatten an object
 * into a String-to-String map, and readFileToString loads a whole file as text, dropping a leading
 * byte order mark.
 */
package com.base.analytics.util;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * Empty text short-circuits to defValue before any parsing, and text that is not a JSON object
     * is caught here too; most String overloads below repeat this shape.
     */
    public static double getDouble(String jsonString, String key, final Double defValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defValue;
        }
        try {
            final JSONObject jo = new JSONObject(jsonString);
            return getDouble(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * Returns defValue when jo is null, key is empty, the key is absent, or its value cannot be
     * converted to a double; in that last case the JSONException is printed and control falls
     * through to the final return.
     */
    public static double getDouble(final JSONObject jo, final String key, final Double defValue) {

        if (jo != null && !StringUtils.isEmpty(key)) {
            try {
                if (jo.has(key)) {
                    return jo.getDouble(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static int getInt(String jsonString, String key, final int defValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defValue;
        }
        try {
            final JSONObject jo = new JSONObject(jsonString);
            return getInt(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * Unlike the double and String versions there is no null check: a null jo throws inside the
     * try, and the broad catch turns it into defValue, as it does for a value that getInt cannot
     * convert.
     */
    public static int getInt(final JSONObject jo, final String key, final int defValue) {
        int result = defValue;
        try {
            if (jo.has(key)) {
                result = jo.getInt(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Element 0 of a fresh Throwable's stack trace is the frame of this method itself, so
            // the log line is prefixed with this class and method name and, when available, the
            // source position.
            LogUtil.error(new Throwable().getStackTrace()[0].toString() + " Exception ", e);
        }
        return result;
    }

    public static long getLong(String jsonString, String key, final long defValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defValue;
        }
        try {
            final JSONObject jo = new JSONObject(jsonString);
            return getLong(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * Same handling as getInt: a missing key keeps defValue, and any exception, including one from
     * a null jo, is printed, logged and answered with defValue.
     */
    public static long getLong(final JSONObject jo, final String key, final long defValue) {
        long result = defValue;
        try {
            if (jo.has(key)) {
                result = jo.getLong(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(new Throwable().getStackTrace()[0].toString() + " Exception ", e);
        }
        return result;
    }

    public static String getString(String jsonString, String key, final String defValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defValue;
        }

        try {
            final JSONObject jo = new JSONObject(jsonString);
            return getString(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * A present key whose value getString rejects yields defValue, the same result as an absent
     * key, so callers cannot tell the two apart.
     */
    public static String getString(final JSONObject jo, final String key, final String defValue) {
        if (jo != null && !StringUtils.isEmpty(key)) {
            try {
                if (jo.has(key)) {
                    return jo.getString(key);
                } else {
                    return defValue;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    /**
     * Empty or unparsable text gives null rather than an empty map.
     */
    public static Map<String, String> toMap(final String jsonString) {
        if (StringUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            final JSONObject jo = new JSONObject(jsonString);
            return toMap(jo);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every key of jo lands in the map; each value goes through getString with an empty default,
     * so a value that getString rejects is stored as "" instead of aborting the whole conversion.
     * A null object yields null.
     */
    public static Map<String, String> toMap(final JSONObject jo) {
        if (jo == null) {
            return null;
        }
        final Map<String, String> map = new HashMap<String, String>();
        final Iterator<String> keys = jo.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            map.put(key, getString(jo, key, ""));
        }

        return map;
    }

    public static JSONArray getJSONArray(final String jsonstr, final String key, JSONArray defValue) {
        if (StringUtils.isEmpty(jsonstr)) {
            return defValue;
        }
        try {
            JSONObject jo = new JSONObject(jsonstr);
            return getJSONArray(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * The value must already be a JSON array; if the key holds anything getJSONArray cannot
     * return, the exception is printed and defValue comes back.
     */
    public static JSONArray getJSONArray(final JSONObject jo, final String key, JSONArray defValue) {
        if (jo == null || StringUtils.isEmpty(key)) {
            return defValue;
        }
        try {
            if (jo.has(key)) {
                return jo.getJSONArray(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static JSONObject getJSONObject(String jsonstr, String key) {
        if (StringUtils.isEmpty(jsonstr)) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(jsonstr);
            return getJSONObject(jo, key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null jo, empty key, absent key and a value that is not an object all give null, so null is
     * the only failure signal.
     */
    public static JSONObject getJSONObject(final JSONObject jo, final String key) {
        if (jo == null || StringUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (jo.has(key)) {
                return jo.getJSONObject(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean getBoolean(String jsonstr, String key, Boolean defValue) {
        if (StringUtils.isEmpty(jsonstr)) {
            return defValue;
        }
        try {
            JSONObject jo = new JSONObject(jsonstr);
            return getBoolean(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * Any exception, including one from a null jo, is only logged through LogUtil before defValue
     * is returned; nothing is printed to standard error here.
     */
    public static boolean getBoolean(JSONObject jo, String key, Boolean defValue) {
        boolean result = defValue;
        try {
            if (jo.has(key)) {
                result = jo.getBoolean(key);
            }
        } catch (Exception e) {
            LogUtil.error(new Throwable().getStackTrace()[0].toString() + " Exception ", e);
        }
        return result;
    }

    /**
     * There is no has() check: an absent key makes jo.getJSONArray throw, which is caught and
     * answered with defValue. The copy is all or nothing: if any element fails getInt, the partly
     * filled array is dropped and defValue returned, while an empty JSON array gives a zero-length
     * int array.
     */
    public static int[] getIntArray(final JSONObject jo, final String key, final int[] defValue) {
        if (jo == null || StringUtils.isEmpty(key)) {
            return defValue;
        }
        try {
            final JSONArray values = jo.getJSONArray(key);
            if (values != null) {
                final int[] results = new int[values.length()];
                for (int i = 0; i < values.length(); i++) {
                    results[i] = values.getInt(i);
                }
                return results;
            } else {
                return defValue;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }


    public static String[] getStringArray(String jsonstr, String key, String[] defValue) {
        if (StringUtils.isEmpty(jsonstr)) {
            return defValue;
        }
        try {
            JSONObject jo = new JSONObject(jsonstr);
            return getStringArray(jo, key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * Works like getIntArray but for strings: an absent key or any element that getString rejects
     * gives defValue, and an empty array gives a zero-length result.
     */
    public static String[] getStringArray(final JSONObject jo, final String key, final String[] defValue) {
        if (jo != null && !StringUtils.isEmpty(key)) {
            try {
                final JSONArray jarr = jo.getJSONArray(key);
                if (jarr != null) {
                    final String[] result = new String[jarr.length()];
                    for (int i = 0; i < jarr.length(); i++) {
                        result[i] = jarr.getString(i);
                    }
                    return result;
                } else {
                    return defValue;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    /**
     * Null text gives null while empty text gives an empty map, so the two cases stay
     * distinguishable here, unlike in the other String overloads; unparsable text gives null.
     */
    public static Map<String, String> getMap(String jsonstr, String key) {
        if (jsonstr == null) {
            return null;
        }
        if (jsonstr.length() == 0) {
            return new HashMap<String, String>();
        }
        try {
            JSONObject jo = new JSONObject(jsonstr);
            return getMap(jo, key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The value under key is read as text (null when absent) and parsed again by toMap, so the map
     * holds the entries of that nested value rather than those of jo.
     */
    public static Map<String, String> getMap(final JSONObject jo, final String key) {
        final String mapStr = getString(jo, key, null);
        return toMap(mapStr);
    }

    /**
     * Returns the decoded file contents, or null when the file cannot be opened, a read fails or
     * closing fails; in the not-found case sb was never created, so null results as well.
     */
    public static String readFileToString(String path, String charset) {
        FileInputStream ins = null;
        BufferedReader br = null;
        StringBuilder sb = null;
        try {
            ins = new FileInputStream(path);
            byte[] byte3 = new byte[3];
            BufferedInputStream buf = new BufferedInputStream(ins);

            // The mark lets the stream be rewound to the first byte after the three-byte peek
            // below.
            buf.mark(3);// 可以在任意地方设置重置标记
            buf.read(byte3);// 读取字节,这里会读取三个字节放到byte3里面
            // These are the three signed byte values of the UTF-8 byte order mark; when they
            // match, the bytes stay consumed so the mark never reaches the decoded text.
            if (!(byte3[0] == -17 && byte3[1] == -69 && byte3[2] == -65)) {
                buf.reset();// 重置到标记位置,因为得到的不完全是BOM,还包括文件文本的部分内容
            }
            br = new BufferedReader(new InputStreamReader(buf, Charset.forName(charset)));

            sb = new StringBuilder();
            // Characters are copied in chunks of up to 4096, and only the first len of each chunk
            // are appended, since a read can return fewer.
            char[] chars = new char[4096];
            int len;
            while ((len = br.read(chars)) != -1) {
                sb.append(new String(chars, 0, len));
            }
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
            sb = null;
        } finally {
            // Closing br also closes the wrapped buffered and file streams; ins is closed
            // separately so the file is released even when the failure came before br was built. A
            // failed close discards any text read.
            try {
                if (br != null) {
                    br.close();
                }
                if (ins != null) {
                    ins.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
                sb = null;
            }
        }
        return sb != null ? sb.toString() : null;
    }

}
