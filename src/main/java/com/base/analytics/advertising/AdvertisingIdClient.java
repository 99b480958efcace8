/*
 * Fetches the advertising identifier and the limit-ad-tracking flag by binding to the Play
 * services identifier service and calling it through raw Binder transactions. getAdvertisingInfo
 * binds with an AdServiceConnection and blocks in takeBinder until onServiceConnected hands over
 * the binder. It then wraps the binder in IdServiceProxy for the two calls and unbinds in a
 * finally block. The answer comes back as an immutable AdInfo, and the method must run off the
 * main thread.
 */
package com.base.analytics.advertising;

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

public class AdvertisingIdClient
{
  public static AdInfo getAdvertisingInfo(Context context)
  {
    // Main-thread callers are rejected because takeBinder waits for onServiceConnected, which
    // Android dispatches on the main looper, so the wait could never end.
    if(Looper.myLooper() == Looper.getMainLooper())
      throw new IllegalStateException("Cannot be called from the main thread");
    try
    {
      // Throws NameNotFoundException when the Play Store package is absent; that exception reaches
      // the outer catch and is rethrown as is.
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      AdServiceConnection adServiceConnection = new AdServiceConnection();
      Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
      intent.setPackage("com.google.android.gms");
      try
      {
        if(context.bindService(intent, adServiceConnection, Context.BIND_AUTO_CREATE))
        {
          try
          {
            IdServiceProxy proxy = new IdServiceProxy(adServiceConnection.takeBinder());
            // Both transactions use the one bound binder, so they must finish before the finally
            // block unbinds it.
            return new AdInfo(proxy.getAdvertisingId(), proxy.isLimitAdTrackingEnabled(true));
          }
          catch(Exception e)
          {
            throw e;
          }
          finally
          {
            context.unbindService(adServiceConnection);
          }
        }
        else
        {
          throw new IOException("Google Play connection failed");
        }
      }
      catch(Exception e)
      {
        throw e;
      }
    }
    catch(Throwable t)
    {
      // rethrow lets checked exceptions such as IOException, RemoteException or
      // InterruptedException escape a method that declares none, and it never returns normally.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }

  private static final class IdServiceProxy
    implements IInterface
  {
    private IBinder binder;

    public IdServiceProxy(IBinder binder)
    {
      this.binder = binder;
    }

    public IBinder asBinder()
    {
      return this.binder;
    }

    public String getAdvertisingId()
      throws RemoteException
    {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      try
      {
        _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 selects the ID getter; the reply holds any remote exception first,
        // which readException rethrows, and then the string.
        this.binder.transact(1, _data, _reply, 0);
        _reply.readException();
        return _reply.readString();
      }
      finally
      {
        _reply.recycle();
        _data.recycle();
      }
    }

    public boolean isLimitAdTrackingEnabled(boolean limited)
      throws RemoteException
    {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      try
      {
        _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The flag is sent as an int after the interface token, 1 for true and 0 for false; in the
        // reply, any nonzero int reads as true.
        _data.writeInt((limited) ? 1 : 0);
        this.binder.transact(2, _data, _reply, 0);
        _reply.readException();
        return _reply.readInt() != 0;
      }
      finally
      {
        _reply.recycle();
        _data.recycle();
      }
    }
  }

  private static final class AdServiceConnection
    implements ServiceConnection
  {
    private final LinkedBlockingQueue<IBinder> binderQueue;
    boolean connectionStarted;

    public void onServiceDisconnected(ComponentName components)
    {
    }

    public void onServiceConnected(ComponentName components, IBinder binder)
    {
      try
      {
        this.binderQueue.put(binder);
      }
      catch (InterruptedException ignored)
      {
      }
    }

    private AdServiceConnection()
    {
      this.connectionStarted = false;
      // Capacity one holds the single binder taken per connection; put waits while that slot is
      // occupied.
      this.binderQueue = new LinkedBlockingQueue<>(1);
    }

    public IBinder takeBinder()
      throws InterruptedException
    {
      // takeBinder may run once per connection; a second call throws IllegalStateException instead
      // of waiting on an already emptied queue.
      if (this.connectionStarted)
        throw new IllegalStateException();
      this.connectionStarted = true;
      // Blocks with no timeout until onServiceConnected delivers the binder.
      return this.binderQueue.take();
    }
  }

  /**
   * Immutable pair of the service's answers; the ID is whatever string the reply held, null
   * included.
   */
  public static final class AdInfo
  {
    private final String advertisingId;
    private final boolean limitedAdTracking;

    AdInfo(String advertisingId, boolean limitedTracking)
    {
      this.advertisingId = advertisingId;
      this.limitedAdTracking = limitedTracking;
    }

    public String getAdvertisingId()
    {
      return advertisingId;
    }

    public boolean getLimitedAdTracking()
    {
      return limitedAdTracking;
    }
  }
}
