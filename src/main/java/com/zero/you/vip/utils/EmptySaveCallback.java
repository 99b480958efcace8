package com.zero.you.vip.utils;

/**
 * A no-op SaveCallback that saveBase64Image uses when its caller passes null.
 */
final class EmptySaveCallback implements ImageSaver.SaveCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String msg) {
    }
}
