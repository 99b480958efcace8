package com.ralradex.base.mkt;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.mkt.adapter.AdapterRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton reached through getInstance(). Every call except init and bindActivity is
 * ignored until one of those two has run.
 */
public class MktManager implements MktService
{
	static String[] CLASS_NAMES = new String[] { "com.ralradex.mkt.oceanegine.MktImpl" };
	static List<MktService> impls;
	private Application application;
	/**
	 * Set by init or bindActivity and never cleared.
	 */
	private boolean initialized = false;

	/**
	 * Classes are looked up only once, at class load. A missing implementation leaves impls null,
	 * so every call returns early.
	 */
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
	
	public static MktManager getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	/**
	 * Holder idiom: INSTANCE is created on the first getInstance() call, and class initialization
	 * makes that thread-safe.
	 */
	static class InstanceHolder
	{
		private static final MktManager INSTANCE = new MktManager();	
	}
	
	@Override
	public void setFlag(String paramString, boolean regisetered)
	{
		if (!initialized) {
			return;
		}
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.setFlag(paramString, regisetered);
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
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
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
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.onResume();
		}
	}

	@Override
	public void init(Application paramApplication, String debug, String token, AdapterRegistry registry)
	{
		// Set before the impls check, so the gate opens even when no implementation loaded.
		initialized = true;
		this.application = paramApplication;
		LogUtil.error("MktManager", paramApplication + "," + debug + "," + token);
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.init(paramApplication, debug, token, registry);
		}
	}
	
	@Override
	public void bindActivity(Activity paramActivity)
	{
		// bindActivity also opens the gate, so calls can be forwarded before init has supplied an
		// Application. register() then skips the stored once-only flag.
		initialized = true;
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.bindActivity(paramActivity);
		}
	}

	@Override
	public void register(String paramString, boolean paramBoolean)
	{
		if (!initialized) {
			return;
		}
		if (this.application != null)
		{
			SharedPreferences localSharedPreferences = this.application.getSharedPreferences("mkt", 0);
			// setFlag reaches the implementations only while "isRegister" is false. register
			// itself is forwarded every time. The gate was already checked above, so setFlag
			// passes it.
			if (!localSharedPreferences.getBoolean("isRegister", false))
			{
				setFlag(paramString, paramBoolean);
				localSharedPreferences.edit().putBoolean("isRegister", true).apply();
			}
		}
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.register(paramString, paramBoolean);
		}
	}

	@Override
	public void trackEvent(String paramString1, String paramString2, String paramString3, int paramInt1, String paramString4, String paramString5, boolean paramBoolean, int paramInt2)
	{
		if (!initialized) {
			return;
		}
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.trackEvent(paramString1, paramString2, paramString3, paramInt1, paramString4, paramString5, paramBoolean, paramInt2);
		}
	}

	@Override
	public void trackExtendedEvent(String paramString1, String paramString2, String paramString3, int paramInt1, boolean paramBoolean1, String paramString4, String paramString5, boolean paramBoolean2, int paramInt2)
	{
		if (!initialized) {
			return;
		}
		if (impls == null) {
			return;
		}
		Iterator<MktService> localIterator = impls.iterator();
		while (localIterator.hasNext())
		{
			MktService impl = localIterator.next();
			if (impl == null) {
				continue;
			}
			impl.trackExtendedEvent(paramString1, paramString2, paramString3, paramInt1, paramBoolean1, paramString4, paramString5, paramBoolean2, paramInt2);
		}
	}
	
}
