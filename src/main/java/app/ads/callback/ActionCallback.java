/*
 * Callback for an ad action that ends in completion, failure with a message, or cancellation.
 */
package app.ads.callback;

public interface ActionCallback {
  void onPlayComplete();
  void onPlayFailed(String message);
  void onCancel();
}
