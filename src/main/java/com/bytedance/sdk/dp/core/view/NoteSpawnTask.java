package com.bytedance.sdk.dp.core.view;

/**
 * Spawns one music note, then schedules the next one after the layout's delay.
 */
class NoteSpawnTask implements Runnable {

    final DPPeriscopeLayout layout;

    NoteSpawnTask(DPPeriscopeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.spawnNote();
        layout.handler.postDelayed(this, layout.delay);
    }
}
