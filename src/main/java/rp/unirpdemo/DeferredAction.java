package rp.unirpdemo;

import app.analytics.AnalyticsHost;
import app.analytics.StateSnapshot;
import app.analytics.StateUpdater;
import app.analytics.WorkerQueue;

import java.util.Objects;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final long timestamp;
    public final Object data;
    public final int mode;

    public DeferredAction(StateUpdater callback, StateSnapshot argument, long timestamp) {
        this.mode = 1;
        this.data = argument;
        this.timestamp = timestamp;
        Objects.requireNonNull(callback);
        this.target = callback;
    }

    public DeferredAction(ConfigLoadCallback callback, String argument, long timestamp) {
        this.mode = 0;
        this.target = callback;
        this.data = argument;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Atualiza a contagem e se reagenda no handler da HomeActivity
                ConfigLoadCallback activity = (ConfigLoadCallback) this.target;
                HomeActivity home = activity.activity;
                HomeActivity.startCountdown(home, (String) this.data, this.timestamp);
                home.uiHandler.postDelayed(this, home.lastTick);
                break;
            default:
                StateSnapshot snapshot = (StateSnapshot) this.data;
                long delay = this.timestamp;
                StateUpdater updater = (StateUpdater) this.target;
                updater.applyState(snapshot, false, delay);
                updater.pendingUpdate = null;
                WorkerQueue queue = ((AnalyticsHost) updater.host).worker();
                queue.verifyThread();
                queue.verifyReady();
                queue.enqueue(new com.google.common.util.concurrent.t_2(queue, null));
                break;
        }
    }
}
