/*
 * Process-wide singleton that forwards each MktService call to implementation classes loaded by
 * name when the class is initialized. Forwarding is gated by the initialized flag: init and
 * bindActivity set it, and every other method returns without effect until one of them has run.
 * The implementation list is static and built once. It stays null when no class in CLASS_NAMES
 * loads, and the methods then return right after the gate check.
 */
package com.ralradex.base.mkt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.mkt.adapter.AdapterRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MktManager implements MktService
{
	/**
	 * Class names loaded by reflection in the static block; failures are swallowed, so a missing
	 * class just leaves the list shorter or null.
	 */
	static String[] CLASS_NAMES = new String[] { "com.ralradex.mkt.oceanegine.MktImpl" };
	static List<MktService> impls;
	private Application application;
	/**
	 * Set to true by init or bindActivity and never reset; every other forwarding method checks it
	 * first.
	 */
	private boolean initialized = false;

	static
	{
		for (String className : CLASS_NAMES)
		{
			try
			{
				Class<?> clazz = Class.forName(className);
				if (impls == null) {
					impls = new ArrayList<MktService>();
				}
				((List) impls).add(clazz.newInstance());
			}
			catch (Throwable t) {}
		}
	}
	
	/**
	 * Holder idiom: INSTANCE is created when InstanceHolder is first touched, and JVM class
	 * initialization makes that creation thread-safe.
	 */
	public static MktManager getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	static class InstanceHolder
	{
		private static final MktManager INSTANCE = new MktManager();	
	}
	
	@Override
	public void setFlag(String method, boolean isSuccess)
	{
		if (!initialized) {
			return;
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
			impl.setFlag(method, isSuccess);
		}
	}

	@Override
	public void onPause()
	{
		if (!initialized) {
			return;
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
			impl.onPause();
		}
	}

	@Override
	public void onResume()
	{
		if (!initialized) {
			return;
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
			impl.onResume();
		}
	}

	@Override
	public void init(Application application, String debug, String token, AdapterRegistry registry)
	{
		// The flag is set before the null check, so the gate opens even when no implementation
		// loaded.
		initialized = true;
		this.application = application;
		LogUtil.error("MktManager", application + "," + debug + "," + token);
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
	
	@Override
	public void bindActivity(Activity activity)
	{
		// bindActivity also opens the gate, so forwarding works when it is called without init,
		// though application then stays null and register skips its one-time flag step.
		initialized = true;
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

	@Override
	public void register(String method, boolean isSuccess)
	{
		if (!initialized) {
			return;
		}
		// On the first gated call with a non-null application, setFlag runs once and "isRegister"
		// is stored as true in the private "mkt" preferences, so later calls and later launches
		// skip that step; the forward to the implementations below runs every time.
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

	@Override
	public void trackEvent(String event, String eventTypeCn, String eventTypeEn, int scene, String param1, String param1Val, boolean param2, int param2Val)
	{
		if (!initialized) {
			return;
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
			impl.trackEvent(event, eventTypeCn, eventTypeEn, scene, param1, param1Val, param2, param2Val);
		}
	}

	@Override
	public void trackExtendedEvent(String event, String eventTypeCn, String eventTypeEn, int scene, boolean flag, String param1, String param1Val, boolean param2, int param2Val)
	{
		if (!initialized) {
			return;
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
			impl.trackExtendedEvent(event, eventTypeCn, eventTypeEn, scene, flag, param1, param1Val, param2, param2Val);
		}
	}
	
}
