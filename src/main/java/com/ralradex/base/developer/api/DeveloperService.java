/*
 * Contract for a named developer-mode service: an init hook, plus boolean and string lookups that
 * take caller defaults.
 */
package com.ralradex.base.developer.api;

import android.app.Application;

public  interface DeveloperService
{
	public void init(Application application);

	public boolean getBoolean(String key, boolean defaultValue);

	public String getString(String key, String defaultValue);
}
