/*
 * Lazily created process-wide singleton holding string key-value entries.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    //引发对象构造的静态成员
    static class SingletonHolder {
        /**
         * Created on the first getInstance call through class initialization, which the JVM makes
         * thread-safe.
         */
        static final SettingsStore instance = new SettingsStore();

    }

    private Map<String, String> entries = new HashMap<>();

    private String tag = "aaa";


    private SettingsStore() {

    }

    public static SettingsStore getInstance() {

        return SingletonHolder.instance;
    }

    /**
     * Returns the live, unsynchronized map, so callers' edits change the store.
     */
    public Map<String, String> getEntries() {
        return entries;
    }

    public void put(String key, String value){
        this.entries.put(key, value);
    }
}
