/*
 * Base for native objects exposed to JavaScript only by id. The constructor registers the object
 * in ObjectRegistry, buildParams copies the subclass map from createParams and adds objectId, and
 * invoke receives method calls that are routed back by that id.
 */
package com.zero.you.vip.reactnative.base;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * 应用托管对象基类，按对象标识注册到对象注册表，向JavaScript只传递对象标识。
 */
public abstract class ManagedObject {
    private final String objectId;

    /**
     * 默认构建函数
     *
     * @param id 对象标识，构建时即注册到对象注册表。
     */
    public ManagedObject(String id) {
        this.objectId = id;
        // Registration happens before subclass constructors finish, and ObjectRegistry ignores a
        // null id.
        ObjectRegistry.getInstance().register(this);
    }

    /**
     * 得到对象唯一的对象标识。
     *
     * @return 对象标签。
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * 子类提供的参数包，可为空。
     *
     * @return 参数包。
     */
    protected abstract ReadableMap createParams();

    /**
     * 构建传递到JavaScript的对象数据包，并附加对象标识。
     *
     * @return 参数包。
     */
    public ReadableMap buildParams() {
        ReadableMap params = createParams();
        WritableMap buildParams;
        // The subclass map is copied into a new writable map before objectId is put, so any
        // objectId key from createParams is overwritten.
        if (params != null)
            buildParams = Arguments.makeNativeMap(params.toHashMap());
        else
            buildParams = Arguments.createMap();
        buildParams.putString("objectId", objectId);
        return buildParams;
    }

    /**
     * 在接收到传递过来的方法调用时，交由此方法处理。
     *
     * @param method        方法名称
     * @param param         方法对应的参数
     * @param errorReporter 错误报告器
     */
    abstract public void invoke(String method, ReadableMap param,
                                ErrorReporter errorReporter);
}
