/*
 * Runnable that refreshes a countdown on the HomeActivity it reaches through a ConfigLoadCallback,
 * passing the stored string and timestamp. After each refresh it reposts itself on that activity's
 * uiHandler, so it repeats every lastTick milliseconds.
 */
package rp.unirpdemo;


import java.util.Objects;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final long timestamp;
    public final Object data;
    public final int mode;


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
                // Reposting this same instance keeps the loop alive; removing this runnable from
                // uiHandler is what stops the repetition.
                home.uiHandler.postDelayed(this, home.lastTick);
                break;
        }
    }
}
