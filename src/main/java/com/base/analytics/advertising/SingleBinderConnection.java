/*
 * Standalone ServiceConnection that hands a connected binder to one waiting caller.
 * onServiceConnected queues each binder it receives, and takeBinder, allowed once, blocks until
 * one arrives and returns it. An interruption while queuing drops that binder.
 */
package com.base.analytics.advertising;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SingleBinderConnection implements ServiceConnection
{
  boolean connectionStarted = false;
  private final BlockingQueue<IBinder> binderQueue;

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    // no-op
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    try
    {
      binderQueue.put(service);
    }
    catch(InterruptedException e)
    {
      // no-op
    }
  }

  public SingleBinderConnection() {
    // Unbounded, so put never waits; binders beyond the first stay queued and are never read.
    binderQueue = new LinkedBlockingQueue<IBinder>();
  }

  public IBinder takeBinder() throws InterruptedException
  {
    if (connectionStarted)
      throw new IllegalStateException();

    connectionStarted = true;
    return binderQueue.take();
  }
}
