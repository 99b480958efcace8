/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.zero.you.vip.fragments;

public interface ViewMarker {
}
