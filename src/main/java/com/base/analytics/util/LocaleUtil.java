/*
 * Works out the user's current locale. On Android 7.0 and later it uses reflection on LocaleList,
 * Configuration and AssetManager, caching each Method handle in static fields on first use. When
 * the default locale list has more than one entry, it picks the entry that best matches the
 * locales shipped in the app's assets; otherwise it takes the first entry of the context's
 * configuration. init must run first to supply resources and a context; without them, on any
 * reflection failure, or on older releases, the result is Locale.getDefault().
 */
package com.base.analytics.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.ralradex.base.common.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class LocaleUtil {


    /**
     * A null value means the first batch of handles, getLocalesMethod and getMethod, has not been
     * looked up yet.
     */
    private static Class localeListClass = null;
    private static Method getLocalesMethod = null;
    private static Method getMethod = null;

    /**
     * A null value gates lookup of the second batch of handles, which only the best-match path
     * uses.
     */
    private static Method isEmptyMethod = null;
    private static Method getDefaultMethod = null;
    private static Method setLocalesMethod = null;
    private static Method sizeMethod = null;
    private static Method getNonSystemLocalesMethod = null;
    private static Method isPseudoLocalesOnlyMethod = null;
    private static Method getFirstMatchMethod = null;


    private static Method localeMethod = null;


    /**
     * Both are set by init; getCurrentLocale refuses the reflection path while either is null.
     */
    private static Resources resources;
    private static Context context;

    public static Locale getCurrentLocale() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android N以上 使用练度办法获取

            try {
                // Android 7.0以上的会出现4个系统语言,也有根据使用习惯自定义的，所以要取到其中一个作为判断条件
                if (localeListClass == null) {
                    localeListClass = Class.forName("android.os.LocaleList");

                    getLocalesMethod = Configuration.class.getDeclaredMethod("getLocales");
                    getLocalesMethod.setAccessible(true);

                    getMethod = localeListClass.getDeclaredMethod("get", int.class);

                }

                // Missing init state throws below, and the outer catch turns that into the
                // Locale.getDefault() fallback.
                if (resources != null && context != null) {

                    // A failure here only skips the best-match lookup; the first LocaleList entry is still tried below.
                    try {
                        if (LocaleUtil.isEmptyMethod == null) {
                            LocaleUtil.isEmptyMethod = localeListClass.getDeclaredMethod("isEmpty");
                            LocaleUtil.isEmptyMethod.setAccessible(true);

                            getDefaultMethod = localeListClass.getDeclaredMethod("getDefault");
                            getDefaultMethod.setAccessible(true);

                            setLocalesMethod = Configuration.class.getDeclaredMethod("setLocales", localeListClass);
                            setLocalesMethod.setAccessible(true);

                            sizeMethod = localeListClass.getDeclaredMethod("size");
                            sizeMethod.setAccessible(true);

                            getNonSystemLocalesMethod = AssetManager.class.getDeclaredMethod("getNonSystemLocales");
                            getNonSystemLocalesMethod.setAccessible(true);

                            isPseudoLocalesOnlyMethod = localeListClass.getDeclaredMethod("isPseudoLocalesOnly", String[].class);
                            isPseudoLocalesOnlyMethod.setAccessible(true);

                            getFirstMatchMethod = localeListClass.getDeclaredMethod("getFirstMatchWithEnglishSupported", String[].class);
                            getFirstMatchMethod.setAccessible(true);

                        }

                        // getDefault is static on LocaleList, hence the null receiver.
                        Object defLocale = getDefaultMethod.invoke(null);//LocaleList

                        // With only one locale in the list there is nothing to choose between, so
                        // the first-entry path below is used.
                        if ((int) sizeMethod.invoke(defLocale) > 1) {
                            // Starts from the app's non-system asset locales; when those are only
                            // pseudo-locales it falls back to all asset locales, and when those
                            // are pseudo-only too it gives up on matching.
                            String[] assetLocales = (String[]) getNonSystemLocalesMethod.invoke(resources.getAssets());

                            if ((boolean) isPseudoLocalesOnlyMethod.invoke(null, (Object) assetLocales)) {
                                assetLocales = resources.getAssets().getLocales();
                                if ((boolean) isPseudoLocalesOnlyMethod.invoke(null, (Object) assetLocales)) { // Empty locales.
                                    assetLocales = null;
                                }
                            }
                            if (assetLocales != null) {
                                // The list's own matching picks its entry closest to one of the
                                // asset locales.
                                Locale bestLocale = (Locale) getFirstMatchMethod.invoke(defLocale, (Object) assetLocales);
                                LogUtil.debug("getlocal from bestLocale succeeed" + ":" + bestLocale);
                                return bestLocale;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    throw new Exception("need to init LocalUtil");
                }

                // Reads the configuration through the stored application context, not through the
                // resources passed to init.
                Configuration configuration = context.getResources().getConfiguration();

                Object localeList2 = getLocalesMethod.invoke(configuration);//LocaleList

                // Index 0 is the highest-priority locale of the configuration.
                Locale locale2 = (Locale) getMethod.invoke(localeList2, 0);//get first
                LogUtil.debug("getlocal from LocaleList succeeed");
                return locale2;


            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Only the reflection branch can fail, so the failure is logged just on releases that ran
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.debug("getlocal from LocaleList fail");
        }

        return Locale.getDefault();

    }

    /**
     * Stores the application context rather than ctx itself; resources is assigned first and stays
     * set even if getApplicationContext throws.
     */
    public static void init(Context ctx, Resources res) {

        try {
            resources = res;
            context = ctx.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
