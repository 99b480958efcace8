/*
 * Checks location permissions and GPS state, then asks for one location fix.
 * checkLocationPermission reports success only when fine and coarse permissions are both held and
 * the GPS provider is on. If permissions are missing, it requests them on the UI thread; if GPS is
 * off, it shows a dialog. requestLocation passes that check a LocationPermissionCallback built
 * from the caller's callback and timeout. requestSingleLocation asks the GPS and network providers
 * for one update each through a shared listener and starts a timeout thread. When the timeout
 * expires, it marks the listener finished, so later fixes are ignored.
 */
package com.zero.you.vip.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;

public class LocationUtils {

    /**
     * 权限
     */
    @SuppressLint("CheckResult")
    public static void checkLocationPermission(FragmentActivity activity, GpsCheckCallback gpsCheckCallback) {
        // A null callback makes the whole check a no-op, with no permission prompt and no dialog.
        if (gpsCheckCallback == null) {
            return;
        }
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both permissions must be granted. Holding only coarse location still leads to the
        // permission request below.
        if (result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            //已经获得权限，可以定位
            if (isGpsEnabled(activity)) {
                gpsCheckCallback.onSuccess();
            } else {
                showGpsDialog(activity, gpsCheckCallback);
            }
        } else {
            // The request goes through DelegateFragment on the UI thread. Its callback receives
            // one boolean for the combined result, and the GPS check runs only when it is true.
            activity.runOnUiThread(() -> {
                DelegateFragment.requestPermissionsFor(activity, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        }
                        , b -> {
                            if (b) {
                                //已经获得权限，可以定位
                                if (isGpsEnabled(activity)) {
                                    gpsCheckCallback.onSuccess();
                                } else {
                                    showGpsDialog(activity, gpsCheckCallback);
                                }
                            } else {
                                // Denial reports PERMISSION_DENY to the callback first and then
                                // shows a long toast. GPS state is not checked on this path.
                                gpsCheckCallback.onError(LocationError.PERMISSION_DENY);
                                Toast.makeText(activity, "未授权定位权限可能无法获取完整体验", Toast.LENGTH_LONG).show();
                            }
                        });
            });
        }
    }

    private static void showGpsDialog(FragmentActivity activity, GpsCheckCallback gpsCheckCallback) {
        if (gpsCheckCallback == null) {
            return;
        }
        // The dialog is not cancelable, so the user must press one of the two buttons. Both button
        // listeners receive the callback, which is how the result is reported back.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您尚未打开手机精确定位，请点击确认按钮前往打开")
                .setNegativeButton("取消", new GpsDeniedClickListener(gpsCheckCallback))
                .setPositiveButton("确认", new OpenGpsSettingsClickListener(activity, gpsCheckCallback))
                .setCancelable(false)
                .show();
    }

    /**
     * Checks only the GPS provider. A device with only network location enabled returns false,
     * which sends checkLocationPermission to the GPS dialog.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locMgr == null) {
            return false;
        }
        return locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    public static void requestLocation(FragmentActivity activity, LocationCallback locationCallback, long timeoutMillis) {
        // Returns at once. The caller's LocationCallback is driven later, after the permission and
        // GPS checks complete.
        checkLocationPermission(activity, new LocationPermissionCallback(activity, locationCallback, timeoutMillis));
    }

    /**
     * 获取一次当前地理位置
     */
    @SuppressLint("MissingPermission")
    static void requestSingleLocation(FragmentActivity activity, LocationCallback locationCallback, long timeoutMillis) {
        AnalyticsLocationCallback analyticsLocationCallback = new AnalyticsLocationCallback(locationCallback);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            // Without a LocationManager the method returns without calling any callback and
            // without starting a timeout.
            return;
        }
        // One listener serves both providers, so the first fix from either reaches handleLocation.
        // A second fix is also passed on unless the timeout has already set finished.
        SingleLocationListener singleLocationListener = new LastKnownLocationProvider(locationManager, analyticsLocationCallback);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With a null Looper, updates are delivered on the calling thread's looper.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, singleLocationListener, null);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, singleLocationListener, null);
        }
        // The timeout starts even if neither provider is enabled, in which case only handleTimeout
        // can fire.
        singleLocationListener.startTimeout(timeoutMillis);
    }

    public enum LocationError {
        PERMISSION_DENY,
        GPS_NOT_OPEN
    }

    public interface GpsCheckCallback {
        void onSuccess();

        void onError(LocationError error);
    }

    public interface LocationCallback {
        void onLocation(Location location);

        void onError(LocationError error);

        void onTimeout();
    }

    /**
     * Base for one-shot listeners. finished is written by the timeout thread and read on the
     * callback thread, so it is volatile and a set flag is seen by later onLocationChanged calls.
     */
    abstract static class SingleLocationListener implements LocationListener {
        volatile boolean finished = false;

        private Thread timeoutThread;
        Handler handler;

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * Final so subclasses cannot skip the finished check. Once the timeout has fired, every
         * later fix is dropped here.
         */
        @Override
        public final void onLocationChanged(Location location) {
            if (finished) {
                return;
            }
            handleLocation(location);
        }

        void startTimeout(long timeoutMillis) {
            // A negative value means no timeout. Zero still starts a thread, which fires almost at
            // once.
            if (timeoutMillis < 0) {
                return;
            }
            // The Handler binds to the calling thread's Looper, so handleTimeout runs back on that
            // thread. It must be assigned before the thread starts, because TimeoutRunnable sends
            // its message through it.
            handler = new Handler(new TimeoutHandlerCallback(this));
            timeoutThread = new Thread(new TimeoutRunnable(this, timeoutMillis));
            timeoutThread.start();
        }

        abstract void handleTimeout();

        abstract void handleLocation(Location location);
    }
}
