/*
 * Captures Map<String, Object> as a Gson Type so RetrofitClient can register its map adapter.
 */
package com.zero.you.vip.http;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {
    final RetrofitClient client;

    MapTypeToken(RetrofitClient client) {
        super();
        this.client = client;
    }
}
