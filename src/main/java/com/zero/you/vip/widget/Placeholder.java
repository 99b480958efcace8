/*
 * Calling execute always ends in a NullPointerException, since throwing a null reference raises
 * one.
 */
package com.zero.you.vip.widget;

public class Placeholder {
    public void execute() {
        throw null;
    }
}
