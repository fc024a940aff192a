/*
 * Deferred task that shows the reminder countdown for one channel on a FullscreenPlayerActivity,
 * but only while that activity is still alive; otherwise it logs a warning.
 */
package rp.unirpdemo;

import android.util.Log;

import rp.unirpdemo.models.Canal;

public final class CountdownDialogRunnable implements Runnable {
    public final FullscreenPlayerActivity activity;
    public final int mode; // ambos os modos mostram o diálogo de contagem regressiva
    public final Canal channel;

    public CountdownDialogRunnable(FullscreenPlayerActivity activity, Canal channel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void run() {
        final FullscreenPlayerActivity outer = activity;
        Canal target = channel;

        // The task can run after the activity has begun closing, so both flags are checked to keep
        // the dialog off a window that is going away.
        if (!outer.isFinishing() && !outer.isDestroyed()) {
            outer.showReminderCountdown(target);
        } else {
            Log.w("FullscreenPlayer", "Activity terminando ou destruída, não mostrando diálogo de contagem regressiva.");
        }
    }
}
