/*
 * Forwards each call to a DeveloperService that DeveloperManager finds by name; when none is
 * registered, calls do nothing or return the caller's default.
 */
package com.ralradex.base.developer.api;

import android.app.Application;

public abstract class DefaultDeveloperService implements DeveloperService
{
	protected DeveloperService delegate;

	/**
	 * Lookup runs once, here, so a service registered after construction is never seen by this
	 * instance.
	 */
	public DefaultDeveloperService() {
		delegate = DeveloperManager.lookup(getName());
	}

	public abstract String getName();

	@Override
	public void init(Application application)
	{
		if (delegate == null) 
			return;
		delegate.init(application);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue)
	{
		if (delegate == null) {
			return defaultValue;
		}
		return delegate.getBoolean(key, defaultValue);
	}

	@Override
	public String getString(String key, String defaultValue)
	{
		if (delegate == null)
		{
			return defaultValue;
		}
		return delegate.getString(key, defaultValue);
	}
}
