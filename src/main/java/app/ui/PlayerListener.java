/*
 * Turns ExoPlayer events into PlayerFragment state by writing its public fields directly. Playback
 * states toggle the loading overlay, and READY also resets the retry budget. Each error posts a
 * delayed DispatchRunnable and shows a toast, up to three times; after that only a final failure
 * toast appears.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerListener implements Player.Listener {

    public final PlayerFragment f;

    public PlayerListener(PlayerFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        PlayerFragment p = f;

        // IDLE and ENDED only hide the overlay; BUFFERING shows it and starts speed sampling.
        if (i == Player.STATE_IDLE) {
            p.setLoadingVisible(false);

        } else if (i == Player.STATE_BUFFERING) {
            p.setLoadingVisible(true);

        } else if (i == Player.STATE_READY) {
            // Reaching READY gives a later connection drop three fresh attempts.
            p.retryCount = 0;
            p.reconnecting = false;
            p.setLoadingVisible(false);

        } else if (i == Player.STATE_ENDED) {
            p.setLoadingVisible(false);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.e("PlayerFragment", "Player Error: " + error.getMessage(), error);

        PlayerFragment p = f;

        // An error that arrives while a retry is pending is only logged.
        if (p.reconnecting)
            return;

        // Counts 0, 1 and 2 allow another attempt. Example: the third error raises retryCount to 3
        // and shows "(3/3)"; the fourth takes the else branch.
        if (p.retryCount < 3) {

            p.retryCount++;
            p.reconnecting = true;

            // getContext is null once the fragment is detached; then the toast is skipped but the
            // retry is still posted.
            if (p.getContext() != null) {
                Toast.makeText(
                        p.getContext(),
                        "Sinal instável. Reconectando... (" + p.retryCount + "/3)",
                        Toast.LENGTH_SHORT).show();
            }

            // Posted on the fragment's handler with a 3000 ms delay, so releasePlayer cancels it
            // if the fragment pauses first.
            p.handler.postDelayed(
                    new DispatchRunnable(1, p),
                    3000);

        } else if (p.getContext() != null) {

            Toast.makeText(
                    p.getContext(),
                    "Não foi possível carregar o canal.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
