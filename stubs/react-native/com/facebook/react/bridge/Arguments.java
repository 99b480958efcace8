// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/** Makes bridge maps and converts them to and from plain Java values. */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Copies a Java map; nested maps and collections become bridge maps and arrays. */
    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap result = new WritableNativeMap();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = toBridgeValue(entry.getValue());
            if (value instanceof Number && !(value instanceof Integer)) {
                value = ((Number) value).doubleValue();
            }
            result.values.put(entry.getKey(), value);
        }
        return result;
    }

    /** Copies a map into a Bundle: numbers as doubles, maps as Bundles, arrays as ArrayLists. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : readableMap.toHashMap().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Map) {
                // In the real Arguments an array is rebuilt into a list, so maps inside it become
                // Bundles and whole numbers become Integers; this stub puts in the list that
                // toHashMap gives, cast unchanged.
                bundle.putBundle(key, toBundle(readableMap.getMap(key)));
            } else {
                bundle.putSerializable(key, (ArrayList<?>) value);
            }
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    static Object toBridgeValue(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        }
        if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        }
        if (value instanceof Collection) {
            ReadableNativeArray array = new ReadableNativeArray();
            for (Object item : (Collection<?>) value) {
                array.values.add(toBridgeValue(item));
            }
            return array;
        }
        // Java arrays and Bundles reach this throw in this stub, where the real Arguments turns
        // them into bridge arrays and maps; numbers inside collections are also kept as they are,
        // not turned into doubles.
        throw new IllegalArgumentException("Could not convert " + value.getClass());
    }

    static Object toJavaValue(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }
}
