package app.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import rp.unirpdemo.ConfigLoadCallback;
import rp.unirpdemo.DeferredAction;
import rp.unirpdemo.HomeActivity;

public final class CountdownTask implements Runnable {
    public final ConfigLoadCallback owner;
    public final boolean active;
    public final String text;
    public final long seconds;
    public final long minutes;
    public final int kind;

    public CountdownTask(ConfigLoadCallback owner, String text, long seconds, long minutes, boolean active) {
        this.kind = 0;
        this.owner = owner;
        this.text = text;
        this.seconds = seconds;
        this.minutes = minutes;
        this.active = active;
    }

    public CountdownTask(ConfigLoadCallback callback, boolean active, String text, long seconds, long minutes) {
        this.kind = 1;
        this.owner = callback;
        this.active = active;
        this.text = text;
        this.seconds = seconds;
        this.minutes = minutes;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConfigLoadCallback mDb = this.owner;
                CountdownTask task = new CountdownTask(mDb, this.active, this.text, this.seconds, this.minutes);
                mDb.activity.runOnUiThread(task);
                return;
            default:
                ConfigLoadCallback mDb2 = this.owner;
                HomeActivity ha = mDb2.activity;
                Handler handler = ha.uiHandler;
                if (handler != null && ha.pendingUpdate != null) {
                    handler.removeCallbacks(ha.pendingUpdate);
                }
                CountDownTimer timer = ha.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                ha.countdownLayout.setVisibility(View.GONE);

                if (active && text != null && !text.isEmpty() && this.seconds > 0) {
                    ha.countdownText.setText(text);
                    ha.lastTick = minutes * 60 * 1000L;
                    HomeActivity.startCountdown(ha, text, this.seconds);

                    if (ha.lastTick > 0) {
                        ha.pendingUpdate = new DeferredAction(mDb2, text, this.seconds);
                        long delay = ha.lastTick + (this.seconds * 1000);
                        ha.uiHandler.postDelayed(ha.pendingUpdate, delay);
                    }
                } else {
                    ha.countdownLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
