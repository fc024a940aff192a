/*
 * Countdown timer that hides the HomeActivity countdown layout when the given duration runs out;
 * the one-second ticks do nothing.
 */
package rp.unirpdemo;

import android.os.CountDownTimer;
import android.view.View;

public final class HideViewTimer extends CountDownTimer {
    public final HomeActivity activity;

    public HideViewTimer(HomeActivity activity, long durationMillis) {
        super(durationMillis, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        activity.countdownLayout.setVisibility(View.GONE);
    }
}
