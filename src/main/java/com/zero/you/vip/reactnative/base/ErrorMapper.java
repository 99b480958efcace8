/*
 * Converts a Throwable into a React Native map whose ErrorMsg holds its message, adding an
 * ErrorHttpResponse map for an ApiException (its code as HttpCode) or for a retrofit HttpException
 * (built by RNNetworkManager from the response).
 */
package com.zero.you.vip.reactnative.base;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.reactnative.network.RNNetworkManager;

import app.net.adapter.ApiException;

import retrofit2.HttpException;

/**
 * 错误映射，用于将错误转换成RN等可理解的数据格式。
 *
 */
public class ErrorMapper {
	public static WritableMap toWritableMap(Throwable t) {
		// A null throwable yields null rather than an empty map.
		if (t == null)
			return null;
		WritableMap f = Arguments.createMap();
		f.putString("ErrorMsg", t.getMessage());
		if (t instanceof ApiException) {
			ApiException apiException = (ApiException) t;
			WritableMap resp =  Arguments.createMap();
			resp.putInt("HttpCode", apiException.code());
			f.putMap("ErrorHttpResponse", resp);
		} else if (t instanceof HttpException) {
			HttpException apiException = (HttpException) t;
			f.putMap("ErrorHttpResponse", RNNetworkManager.getErrorResponseRNObject(apiException.response()));
		}
		return f;
	}
}
