/*
 * getInstance keeps one cache per directory path, so callers passing any context share the same
 * object and its lock. put serializes a value with ObjectOutputStream into the file named after
 * the key, get reads it back with ObjectInputStream, and remove deletes that file. All three
 * synchronize on the instance.
 */
package com.zero.you.vip.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A disk cache of serializable values, one file per key under the app's cache folder. A value
 * that can't be read back (missing, damaged) reads as null.
 */
public class KeyValueCache {
    private static final Map<String, KeyValueCache> instances = new HashMap<>();

    private final File dir;

    private KeyValueCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized KeyValueCache getInstance(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "KeyValueCache");
        KeyValueCache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new KeyValueCache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public static KeyValueCache create(Context context) {
        return getInstance(context);
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal; for example, the key "Aa" becomes the
        // file "2112".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the file, so no half-written value stays behind.
            fileOf(key).delete();
        }
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload; without it, this method would call itself.
        put(key, (Serializable) value);
    }

    public synchronized Object get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getString(String key) {
        Object value = get(key);
        // Any stored object comes back as its toString, not only strings.
        return value == null ? null : value.toString();
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }
}
