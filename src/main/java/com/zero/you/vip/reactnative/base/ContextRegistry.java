/*
 * Keeps a process-wide list of contexts, each held weakly and paired with a random UUID token,
 * plus a map from caller keys to those tokens. getOrCreateToken and registerActivity add at most
 * one entry per context instance. bindToken and newToken map keys to a context's token.
 * findContext resolves a key through that map, or else treats the key as a token itself. Every
 * lookup also prunes entries whose context has been collected, all under the lock on the contexts
 * list, while key bindings leave only through unbindToken.
 */
package com.zero.you.vip.reactnative.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 安全地维护上下文实例（弱引用）及其令牌。
 */
public class ContextRegistry {
    /**
     * Holder idiom: the JVM builds the instance lazily and once, on the first getInstance call.
     */
    private static class InstanceHolder {
        static ContextRegistry instance = new ContextRegistry();
    }

    /**
     * 获取单例对象
     */
    public static ContextRegistry getInstance() {
        return InstanceHolder.instance;
    }

    private static class ContextEntry {
        String token = UUID.randomUUID().toString();
        WeakReference<Context> contextRef;

        ContextEntry() {
        }

        ContextEntry(Context context) {
            this();
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Guarded by synchronizing on the list itself; every read and write of it below runs inside
     * synchronized (contexts).
     */
    private List<ContextEntry> contexts = new ArrayList<>();
    /**
     * Maps a caller key to a context token; it locks on its own and is not covered by the contexts
     * lock.
     */
    private Map<String, String> keyTokens = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * 私有构造函数
     */
    private ContextRegistry() {
    }

    /**
     * 将Key关联到上下文拥有的令牌
     *
     * @param context 上下文实例。
     * @param key     关联的键。
     * @return 上下文相关的令牌。
     * @see #getOrCreateToken(Context)
     * @see #findToken(Context)
     */
    public String bindToken(Activity context, String key) {
        // getOrCreateToken repeats the lookup under the lock before creating, so a registration
        // racing in between still leaves one entry; with a null context both return null and the
        // key is stored mapping to null.
        String token = findToken(context);
        if (token == null) {
            token = getOrCreateToken(context);
        }
        keyTokens.put(key, token);
        return token;
    }

    /**
     * 解除Key与令牌的关联
     *
     * @param key 已绑定的键值。
     */
    public void unbindToken(String key) {
        keyTokens.remove(key);
    }

    /**
     * 将上下文实例安全地注册到应用模块中（不会重复注册）
     *
     * @param context 上下文实例
     */
    public void registerActivity(Activity context) {
        // Registering only creates the token, so a context already present keeps its existing
        // entry and token.
        this.getOrCreateToken(context);
    }

    /**
     * 将上下文实例安全地从注册表中移除
     *
     * @param context 上下文实例
     */
    public void removeActivity(Activity context) {
        // Removes the matching entry and, in the same pass, every entry whose context has already
        // been collected.
        if (context != null) {
            synchronized (contexts) {
                // Entries are gathered first and removed afterwards, because removing from the
                // list inside the for-each loop would throw ConcurrentModificationException.
                List<ContextEntry> entries = new ArrayList<>();

                for (ContextEntry entry : contexts) {
                    Context entryContext = entry.contextRef.get();
                    if (entryContext == null || entryContext == context) {
                        entries.add(entry);
                    }
                }

                for (ContextEntry entry : entries) {
                    contexts.remove(entry);
                }
            }
        }
    }

    /**
     * 生成新的键值（UUID + 时间戳）并绑定到上下文令牌
     *
     * @param context 上下文实例
     * @return 新生成的键值
     */
    public String newToken(Activity context) {
        // The key is a random UUID with the current milliseconds appended, so each call binds a
        // fresh key to the same context token; the key is returned, not the token.
        String token = UUID.randomUUID().toString() + System.currentTimeMillis();
        bindToken(context, token);
        return token;
    }

    /**
     * 安全地查询已注册的上下文实例
     *
     * @param context 上下文实例
     * @return 上下文令牌ID，如果查询失败返回null。
     */
    public String findToken(Context context) {
        String token = null;
        if (context != null) {
            synchronized (contexts) {
                token = lookupToken(context);
            }
        }
        return token;
    }

    /**
     * 根据已绑定键值提取上下文实例
     *
     * @param key 已绑定的键值或上下文令牌。
     * @return 上下文实例，找不到时返回null。
     */
    public Context findContext(String key) {
        // A bound key is swapped for its token; an unbound key is tried directly as a token, which
        // is why callers may pass either one.
        String token = keyTokens.get(key);

        if (token != null) key = token;

        Context context = null;

        if (key != null) {
            synchronized (contexts) {
                List<ContextEntry> entries = new ArrayList<>();
                for (ContextEntry entry : contexts) {
                    Context entryContext = entry.contextRef.get();
                    if (entryContext == null) {
                        entries.add(entry);
                        continue;
                    }
                    // The null check keeps the first match; the loop still runs to the end so that
                    // every collected entry gets pruned.
                    if (context == null && entry.token.equals(key)) {
                        context = entryContext;
                    }
                }
                for (ContextEntry entry : entries) {
                    contexts.remove(entry);
                }
            }
        }
        return context;
    }

    /**
     * 根据已绑定键值提取页面上下文实例
     *
     * @param key 已绑定的键值或上下文令牌。
     * @return 页面上下文实例，找不到或不是页面时返回null。
     */
    public Activity findActivity(String key) {
        Context context = this.findContext(key);
        if (context != null && context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * 根据上下文实例查询其令牌，同时移除已被回收的条目。调用方需持有contexts锁。
     *
     * @param context 上下文实例
     * @return 上下文令牌，未注册时返回null。
     */
    private String lookupToken(Context context) {
        // Matches by identity (==), so two distinct context objects always get separate entries.
        String token = null;
        if (context != null) {
            List<ContextEntry> entries = new ArrayList<>();
            for (ContextEntry entry : contexts) {
                Context entryContext = entry.contextRef.get();
                if (entryContext == null) {
                    entries.add(entry);
                    continue;
                }
                if (token == null && entryContext == context) {
                    token = entry.token;
                }
            }

            for (ContextEntry entry : entries) {
                contexts.remove(entry);
            }
        }

        return token;
    }

    /**
     * 根据上下文实例生成（创建）其作用的上下文标识，如果已经生成则直接返回原令牌。
     *
     * @param context 上下文实例。
     * @return 上下文标识令牌。
     */
    public String getOrCreateToken(Context context) {
        // A null context gets no entry and a null token.
        if (context == null)
            return null;
        String token;
        // Lookup and insert happen in one lock hold, so two threads registering the same context
        // cannot both add an entry.
        synchronized (contexts) {
            token = lookupToken(context);
            if (token == null) {
                ContextEntry entry = new ContextEntry(context);
                token = entry.token;
                contexts.add(entry);
            }
        }
        return token;
    }
}
