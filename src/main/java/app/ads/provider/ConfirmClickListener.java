/*
 * Dialog button handler that reports a finished play through onPlayComplete. It does nothing if no
 * callback was given, and ignores the dialog and button arguments.
 */
package app.ads.provider;

import android.content.DialogInterface;

import app.ads.callback.FullCallback;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

  final FullCallback listener;

  ConfirmClickListener(FullCallback callback) {
    this.listener = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (this.listener != null) {
      this.listener.onPlayComplete();
    }
  }
}
