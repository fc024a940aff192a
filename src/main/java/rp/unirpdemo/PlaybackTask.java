/*
 * Self-rescheduling task for VodPlayerActivity. Mode 0 polls the remaining time of a series
 * episode and shows a next-episode notice on statusView. Any other mode samples total received
 * bytes each second and shows the rate on subtitleView. Mode 0 stops reposting once its conditions
 * fail.
 */
package rp.unirpdemo;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.C;

import java.util.Locale;

public final class PlaybackTask implements Runnable {
    public final VodPlayerActivity activity;
    public final int mode; // 0 = aviso de "próximo episódio", 1 = monitor de velocidade de rede

    public PlaybackTask(VodPlayerActivity activity, int mode) { this.activity = activity; this.mode = mode; }

    @Override
    public final void run() {
        switch (mode) { case 0: {
                if (activity.seriesMode && activity.player != null && !activity.resumeShown) {
                    long total = activity.player.getDuration();
                    // Until the duration is known, the check retries every second; after that it
                    // polls every 500 ms.
                    if (total != C.TIME_UNSET && total > 0) {
                        long remaining = total - activity.player.getCurrentPosition();
                        // Example: a 600000 ms duration at position 596000 leaves 4000 ms, so the
                        // notice shows.
                        if (remaining <= 5000L && remaining > 0) {
                            activity.statusView.setText("Iniciando próximo em instantes...");
                            activity.statusView.setVisibility(View.VISIBLE);
                        } else activity.statusView.setVisibility(View.GONE);
                        activity.saveHandler.postDelayed(this, 500L);
                    } else activity.saveHandler.postDelayed(this, 1000L);
                } else activity.statusView.setVisibility(View.GONE);
                break;
            }
            default: {
                long curRx = TrafficStats.getTotalRxBytes();
                long now3 = System.currentTimeMillis();
                long deltaRx = curRx - activity.lastSavedPosition;
                long elapsed = now3 - activity.lastPositionTime;
                if (elapsed > 0) {
                    // Example: 2048000 bytes over 2000 ms gives 2048000*1000/2000/1024 = 1000.0
                    // KB/s. Elapsed must be positive to avoid dividing by zero.
                    double kbPerSecond = (deltaRx * 1000.0) / elapsed / 1024.0;
                    String speedStr = String.format(Locale.US, "%.1f KB/s", kbPerSecond);
                    TextView speedView = activity.subtitleView;
                    if (speedView != null) speedView.setText(speedStr);
                }
                // The current sample always becomes the baseline for the next run, even when
                // nothing was displayed.
                activity.lastSavedPosition = curRx;
                activity.lastPositionTime = now3;
                activity.playHandler.postDelayed(this, 1000L);
                break;
            }
        }
    }
}
