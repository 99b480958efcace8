/*
 * Empty marker interface with no methods. Implementing it adds a type tag and no behaviour.
 */
package com.zero.you.vip.contract;

public interface Marker {
}
