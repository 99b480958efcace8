/*
 * Reads the device's advertising identifier and its limit-ad-tracking flag by binding to the Play
 * services identifier service and talking to its binder directly. getAdvertisingInfo rejects the
 * main thread and checks that the Play Store package is installed. It then binds with a
 * BinderWaiter, blocks until the connection callback hands over the binder, and wraps that binder
 * in an AdvertisingIdProxy that makes one transaction per value. The connection is released in a
 * finally block once both values are read or a call throws.
 */
package com.ralradex.base.common.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdClient {
    public static AdInfo getAdvertisingInfo(Context context) throws Exception {
        // take() below blocks until onServiceConnected runs, and bindService delivers that
        // callback on the main thread, so waiting on the main thread would never return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            // The result is unused; getPackageInfo throws NameNotFoundException when the package
            // is absent, and that exception propagates to the caller, so this line only checks
            // that the package is installed.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            BinderWaiter binderWaiter = new BinderWaiter();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            try {
                // When bindService returns false no connection callback will come, so nothing
                // would ever fill the waiter's queue; failing here keeps take() from blocking with
                // no end.
                if (!context.bindService(intent, binderWaiter, Context.BIND_AUTO_CREATE)) {
                    throw new IOException("Google Play connection failed");
                }
                try {
                    // Blocks with no timeout until the service connects and its binder is queued.
                    AdvertisingIdProxy advertisingIdProxy = new AdvertisingIdProxy(binderWaiter.take());
                    // The id is read with transaction 1 first, then the flag with transaction 2
                    // (argument true). AdInfo stores the flag but exposes only getId.
                    return new AdInfo(advertisingIdProxy.getAdvertisingId(), advertisingIdProxy.isLimitAdTrackingEnabled(true));
                } catch (Exception e) {
                    throw e;
                } finally {
                    // Runs after both reads whether they succeed or throw, so the binding is
                    // released on every path once the bind has succeeded; the binder must not be
                    // used after this.
                    context.unbindService(binderWaiter);
                }
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Exception e3) {
            throw e3;
        }
    }

    /**
     * Immutable result pair built only by getAdvertisingInfo.
     */
    public static final class AdInfo {
        private final String id;
        private final boolean limitAdTracking;

        AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return this.id;
        }
    }

    /**
     * Hands the binder from the connection callback to the blocked caller through a queue of
     * capacity 1, and allows one take per instance.
     */
    private static final class BinderWaiter implements ServiceConnection {
        boolean consumed;
        private final LinkedBlockingQueue<IBinder> binderQueue;

        private BinderWaiter() {
            this.consumed = false;
            this.binderQueue = new LinkedBlockingQueue<>(1);
        }

        /**
         * One-shot: a second call throws IllegalStateException instead of waiting for a binder
         * that will not be queued again.
         */
        public IBinder take() throws InterruptedException {
            if (this.consumed) {
                throw new IllegalStateException();
            }
            this.consumed = true;
            return this.binderQueue.take();
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // With capacity 1, put blocks if a binder is already queued and not yet taken; if
                // interrupted, this binder is dropped.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Client side of the identifier service's binder interface, written by hand. Each call writes
     * the interface token, sends a numbered transaction, rethrows any remote exception and then
     * reads the result.
     */
    private static final class AdvertisingIdProxy implements IInterface {
        private IBinder remote;

        public AdvertisingIdProxy(IBinder binder) {
            this.remote = binder;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this.remote;
        }

        public boolean isLimitAdTrackingEnabled(boolean trackLimit) throws RemoteException {
            int i = 0;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean argument travels as an int, so true is written as 1 and false as 0.
                if (trackLimit) {
                    i = 1;
                }
                _data.writeInt(i);
                // Flags 0 makes this a blocking two-way call that waits for the reply parcel.
                this.remote.transact(2, _data, _reply, 0);
                // Rethrows an exception the service wrote into the reply; it must come before
                // readInt so the result is read from the right position.
                _reply.readException();
                return _reply.readInt() != 0;
            } finally {
                // Parcels come from a pool and are returned here even when transact or
                // readException throws.
                _reply.recycle();
                _data.recycle();
            }
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction 1 returns the identifier as a string; like the flag call it waits
                // for the reply.
                this.remote.transact(1, _data, _reply, 0);
                _reply.readException();
                return _reply.readString();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
