/*
 * Singleton map from object id to ManagedObject, filled by the ManagedObject constructor and then
 * searched or emptied by id.
 */
package com.zero.you.vip.reactnative.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 托管对象注册表，按对象标识维护托管对象。
 */
public class ObjectRegistry {
    private static class InstanceHolder {
        static ObjectRegistry instance = new ObjectRegistry();
    }

    public static ObjectRegistry getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holds objects strongly, so each one stays reachable until removeObject drops it.
     */
    private Map<String, ManagedObject> objects = new HashMap<String, ManagedObject>();

    private ObjectRegistry() {
    }

    public void register(ManagedObject obj) {
        // A null object or null id is ignored; a repeated id replaces the earlier object.
        if (obj != null && obj.getObjectId() != null)
            try {
                objects.put(obj.getObjectId(), obj);
            } catch (Throwable t) {
            }
    }

    /**
     * A null id returns null without touching the map.
     */
    public ManagedObject findObject(String objectId) {
        return objectId != null ? objects.get(objectId) : null;
    }

    public ManagedObject removeObject(String objectId) {
        if (objectId != null) {
            try {
                return objects.remove(objectId);
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }
}
