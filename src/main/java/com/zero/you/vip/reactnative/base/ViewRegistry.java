/*
 * Keeps views by string key through weak references, so registering a view does not keep it alive.
 * Each put or get first prunes the keys whose view has been collected, while holding the lock on
 * the map.
 */
package com.zero.you.vip.reactnative.base;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewRegistry {
	private static class InstanceHolder {
		private static ViewRegistry instance = new ViewRegistry();
	}

	public static ViewRegistry getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Guarded by synchronizing on the map; pruneCleared relies on its callers already holding that
	 * lock.
	 */
	private Map<String, WeakReference<View>> views = new HashMap<String, WeakReference<View>>();

	private ViewRegistry() {
	}

	/**
	 * 根据键查询已注册的视图
	 * 
	 * @param key
	 *            视图的键
	 * @return 视图实例，不存在或已被回收时返回null
	 */
	public View getView(String key) {
		View view = null;
		if (key != null) {
			synchronized (views) {
				this.pruneCleared();
				WeakReference<View> weakView = views.get(key);
				if (weakView != null)
					view = weakView.get();
			}
		}

		return view;
	}

	/**
	 * 删除已被回收的视图引用
	 */
	private void pruneCleared() {
		// Keys are gathered first and removed after the loop, since removing during entrySet
		// iteration would throw ConcurrentModificationException.
		List<String> keys2del = new ArrayList<String>();
		for (Map.Entry<String, WeakReference<View>> et : views.entrySet()) {
			View v = et.getValue().get();
			if (v == null)
				keys2del.add(et.getKey());
		}
		for (String key : keys2del)
			views.remove(key);
	}

	/**
	 * 注册视图（弱引用）
	 * 
	 * @param key
	 *            视图的键
	 * @param view
	 *            待存储的视图
	 */
	public void putView(String key, View view) {
		if (view != null && key != null) {
			synchronized (views) {
				pruneCleared();
				// A repeated key replaces the earlier view; a null key or null view is ignored.
				views.put(key, new WeakReference<View>(view));
			}
		}
	}
}
