package app.common;

import android.net.TrafficStats;

import java.util.Locale;

import app.ui.PlayerFragment;

/** Every second while the player buffers, shows the download speed measured from the device's received bytes. */
public final class TrafficTicker implements Runnable {
    public final int kind;
    public final PlayerFragment fragment;

    public TrafficTicker(int kind, PlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PlayerFragment f = fragment;
        long now = System.currentTimeMillis();
        long rx = TrafficStats.getTotalRxBytes();
        long elapsed = Math.max(1, now - f.lastTime);
        long kbPerSecond = Math.max(0, rx - f.lastRxBytes) * 1000 / elapsed / 1024;
        f.lastRxBytes = rx;
        f.lastTime = now;
        if (f.speedText != null) {
            f.speedText.setText(String.format(Locale.ROOT, "%d KB/s", kbPerSecond));
            f.speedHandler.postDelayed(this, 1000);
        }
    }
}
