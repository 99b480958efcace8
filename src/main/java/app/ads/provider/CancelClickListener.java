/*
 * Dialog button handler that passes a click on as onCancel to the wrapped callback. It does
 * nothing when that callback is null.
 */
package app.ads.provider;

import android.content.DialogInterface;

import app.ads.callback.FullCallback;

final class CancelClickListener implements DialogInterface.OnClickListener {

  final FullCallback listener;

  CancelClickListener(FullCallback callback) {
    this.listener = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (this.listener != null) {
      this.listener.onCancel();
    }
  }
}
