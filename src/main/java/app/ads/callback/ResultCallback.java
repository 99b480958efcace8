/*
 * Success or failure callback; onStart is optional and does nothing by default.
 */
package app.ads.callback;

public abstract class ResultCallback {
  public abstract void onSuccess();
  public abstract void onFailed(String msg);
  public void onStart() {
  }
}
