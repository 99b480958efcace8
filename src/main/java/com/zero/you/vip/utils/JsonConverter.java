/*
 * Copies a JSONObject into a React Native WritableMap key by key. Nested objects are handled by
 * recursion, and ints, doubles and strings are stored with typed puts. Any other value is stored
 * as its string form.
 */
package com.zero.you.vip.utils;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    /**
     * JSONObject转WritableMap
     */
    public static WritableMap toWritableMap(JSONObject jsonObject) {
        WritableMap writableMap = new WritableNativeMap();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    writableMap.putMap(key, toWritableMap((JSONObject) value));
                } else if (value instanceof Integer) {
                    writableMap.putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    writableMap.putDouble(key, (Double) value);
                } else if (value instanceof String) {
                    writableMap.putString(key, (String) value);
                } else {

                    // Everything else, including booleans, longs, JSONArray and JSONObject.NULL,
                    // is stored through toString. An array therefore reaches JavaScript as a JSON
                    // string rather than a list.
                    writableMap.putString(key, value.toString());
                }
            } catch (JSONException e) {
                // A key whose value cannot be read is logged and skipped, and the remaining keys
                // are still copied.
                e.printStackTrace();
            }
        }
        return writableMap;
    }
}
