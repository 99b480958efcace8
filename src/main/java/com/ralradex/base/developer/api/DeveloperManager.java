/*
 * Keeps a static name-to-service map that DefaultDeveloperService reads through lookup, which
 * returns null for unknown names; the static block seeds "DeveloperKit" when its provider class
 * loads, and register adds entries.
 */
package com.ralradex.base.developer.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DeveloperManager
{
	private static Map<String, DeveloperService> services;

	static
	{
		services = new HashMap<String, DeveloperService>();
		// Any failure to load or instantiate the class, including its absence, is caught and only
		// logged.
		try
		{
			Class<?> c = Class.forName("com.ralradex.developer.kit.DeveloperKitProvider");
			if (c != null)
			{
				((Map) services).put("DeveloperKit", c.newInstance());
			}
		}
		catch(Throwable e)
		{
			Log.i("DeveloperManager", "not in developer mode");
		}
	}

	public static void register(String provider, DeveloperService service)
	{
		if (provider == null || service == null)
		{
			return;
		}
		services.put(provider, service);
	}
	
	public static DeveloperService lookup(String provider)
	{
		return services.get(provider);
	}
}
