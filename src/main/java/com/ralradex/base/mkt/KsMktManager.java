package com.ralradex.base.mkt;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralradex.base.mkt.adapter.AdapterRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards each call to every class in CLASS_NAMES that could be loaded. Unlike MktManager it has
 * no initialized gate and no singleton.
 */
public class KsMktManager implements MktService
{
	static String[] CLASS_NAMES = new String[] { "com.base.mkt.ks.KsMktImpl" };
	static List<MktService> impls;
	private Application application;
	/**
	 * impls stays null when no listed class loads, and every method checks for that before
	 * iterating. Load and instantiation errors are swallowed one class at a time.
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

	public void init(Application paramApplication, String debug, String token, AdapterRegistry registry)
	{
		// Stored before the impls check, so register() can still reach SharedPreferences when no
		// implementation loaded.
		this.application = paramApplication;
		Log.e("MktManager", paramApplication + "," + debug + "," + token);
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

	/**
	 * Only broadcasts. The once-only guard lives in register().
	 */
	public void setFlag(String paramString, boolean regisetered)
	{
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

	public void onPause()
	{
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

	public void onResume()
	{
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

	public void bindActivity(Activity paramActivity)
	{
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

	/**
	 * The "isRegister" preference lets setFlag fire only while it is false, but register itself is
	 * forwarded on every call. Without an Application, because init has not run, the flag step is
	 * skipped. apply() writes to disk asynchronously, but later reads already see true.
	 */
	public void register(String paramString, boolean paramBoolean)
	{
		if (this.application != null)
		{
			SharedPreferences localSharedPreferences = this.application.getSharedPreferences("mkt", 0);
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

	/**
	 * Parameters keep the MktService order: event, the Cn and En type names, scene, the param1
	 * pair, then the param2 pair.
	 */
	public void trackEvent(String paramString1, String paramString2, String paramString3, int paramInt1, String paramString4, String paramString5, boolean paramBoolean, int paramInt2)
	{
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

	public void trackExtendedEvent(String paramString1, String paramString2, String paramString3, int paramInt1, boolean paramBoolean1, String paramString4, String paramString5, boolean paramBoolean2, int paramInt2)
	{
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
