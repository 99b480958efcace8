/*
 * Declares no endpoints, so a service built from it exposes no calls.
 */
package com.zero.you.vip.http.api;

public interface PlaceholderApi {
}
