/*
 * Adds onClose to the ActionCallback set. AdFacade's debug dialog calls only onPlayComplete or
 * onCancel.
 */
package app.ads.callback;

public interface FullCallback {
  void onPlayComplete();
  void onPlayFailed(String message);
  void onClose();
  void onCancel();
}
