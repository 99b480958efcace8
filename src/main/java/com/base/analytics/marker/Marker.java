/*
 * An empty interface with no methods, so implementing it only adds a type.
 */
package com.base.analytics.marker;

public interface Marker {
}
