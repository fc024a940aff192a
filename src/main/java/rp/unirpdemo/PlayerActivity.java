/*
 * Full-screen playback of the URL passed in the "url" extra, keeping the screen on while the
 * activity exists. The ExoPlayer is built and started in onStart and released in onStop. Returning
 * to the activity therefore creates a new player that starts the media from the beginning.
 */
package rp.unirpdemo;

import app.base.BaseActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public class PlayerActivity extends BaseActivity {
    public ExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public String videoUrl;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);
        this.playerView = (PlayerView) findViewById(R.id.playerView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.videoUrl = getIntent().getStringExtra("url");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 128 is FLAG_KEEP_SCREEN_ON, which undoes the flag added in onCreate.
        getWindow().clearFlags(128);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without a URL no player is built, and onStop's null check covers that case.
        if (this.videoUrl == null) {
            return;
        }

        // Inicializa o ExoPlayer
        this.player = new ExoPlayer.Builder(this).build();
        this.playerView.setPlayer(this.player);

        // Define a mídia a partir da URL
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(this.videoUrl));
        this.player.setMediaItem(mediaItem);

        this.player.addListener(new PlayerListenerAdapter(this));

        // Prepara e inicia a reprodução
        this.player.prepare();
        this.player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
            // Clearing the reference lets onStart build a fresh player and prevents a second
            // release.
            this.player = null;
        }
    }
}
