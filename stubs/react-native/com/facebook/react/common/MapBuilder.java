// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

/** Builds the constant maps that view managers export. */
public class MapBuilder {

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static final class Builder<K, V> {
        private Map<K, V> map = new HashMap<>();

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> build() {
            Map<K, V> built = map;
            map = new HashMap<>();
            return built;
        }
    }
}
