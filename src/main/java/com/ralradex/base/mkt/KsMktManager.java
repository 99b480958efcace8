/*
 * Fans every MktService call out to implementation classes that are loaded by name when this class
 * is first initialized. The static block tries each name in CLASS_NAMES and adds an instance for
 * each one that loads, so impls stays null if none does, and every method then returns at once.
 * init stores the Application, which register needs in order to read its preferences. There is no
 * initialization gate, so calls are forwarded whenever implementations exist. impls is static and
 * shared by all instances.
 */
package com.ralradex.base.mkt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralradex.base.mkt.adapter.AdapterRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KsMktManager implements MktService
{
	/**
	 * Fully qualified class names tried by reflection; a name that cannot be loaded or
	 * instantiated is skipped silently.
	 */
	static String[] CLASS_NAMES = new String[] { "com.base.mkt.ks.KsMktImpl" };
	static List<MktService> impls;
	private Application application;
	static
	{
		for (String className : CLASS_NAMES)
		{
			try
			{
				Class<?> clazz = Class.forName(className);
				// The list is created on the first successful load, which is what leaves impls
				// null when no class is present.
				if (impls == null) {
					impls = new ArrayList<MktService>();
				}
				((List) impls).add(clazz.newInstance());
			}
			catch (Throwable t) {}
		}
	}

	public void init(Application application, String debug, String token, AdapterRegistry registry)
	{
		this.application = application;
		// The Application, the debug value and the token are written to the error log on every
		// call.
		Log.e("MktManager", application + "," + debug + "," + token);
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.init(application, debug, token, registry);
		}
	}

	public void setFlag(String method, boolean isSuccess)
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.setFlag(method, isSuccess);
		}
	}

	public void onPause()
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.onPause();
		}
	}

	public void onResume()
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.onResume();
		}
	}

	public void bindActivity(Activity activity)
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.bindActivity(activity);
		}
	}

	/**
	 * Only the first call made while application is set reaches setFlag: the "isRegister"
	 * preference in the private "mkt" file is then set to true and persists across launches.
	 * Calling register before init skips that step, while the forward to the implementations below
	 * runs on every call.
	 */
	public void register(String method, boolean isSuccess)
	{
		if (this.application != null)
		{
			SharedPreferences prefs = this.application.getSharedPreferences("mkt", Context.MODE_PRIVATE);
			if (!prefs.getBoolean("isRegister", false))
			{
				setFlag(method, isSuccess);
				prefs.edit().putBoolean("isRegister", true).apply();
			}
		}
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.register(method, isSuccess);
		}
	}

	public void trackEvent(String event, String eventTypeCn, String eventTypeEn, int scene, String param1, String param1Val, boolean param2, int param2Val)
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.trackEvent(event, eventTypeCn, eventTypeEn, scene, param1, param1Val, param2, param2Val);
		}
	}

	public void trackExtendedEvent(String event, String eventTypeCn, String eventTypeEn, int scene, boolean flag, String param1, String param1Val, boolean param2, int param2Val)
	{
		if (impls == null) {
			return;
		}
		Iterator<MktService> iterator = impls.iterator();
		while (iterator.hasNext())
		{
			MktService impl = iterator.next();
			if (impl == null) {
				continue;
			}
			impl.trackExtendedEvent(event, eventTypeCn, eventTypeEn, scene, flag, param1, param1Val, param2, param2Val);
		}
	}
	
}
