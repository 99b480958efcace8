/*
 * Keeps one process-wide map from any key to any value, created when getInstance() is first
 * called. put stores a value and get returns it cast to the key's type.
 */
package com.zero.you.vip.ad;

import java.util.HashMap;
import java.util.Map;

public class ObjectStore {

    private Map<Object, Object> store;

    private static class SingletonHolder {
        private final static ObjectStore instance = new ObjectStore();
    }

    public static ObjectStore getInstance() {
        return SingletonHolder.instance;
    }

    private ObjectStore() {
        store = new HashMap<>();
    }

    public <T> void put(T key, T val) {
        store.put(key, val);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(T key) {
        // Returns null for an unknown key. A value stored under another type fails with
        // ClassCastException where the caller uses it.
        return (T) store.get(key);
    }

}
