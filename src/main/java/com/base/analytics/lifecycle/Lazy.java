/*
 * Builds its value on the first get through double-checked locking on the volatile field, with the
 * lock on Lazy.class shared by every instance. A null result makes the next get call create again.
 */
package com.base.analytics.lifecycle;

public abstract class Lazy<T> {

    private volatile T value;

    abstract T create();

    public final T get() {
        if (value == null) {
            synchronized (Lazy.class) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }
}
