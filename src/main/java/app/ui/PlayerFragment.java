/*
 * Plays one stream URL in a media3 ExoPlayer with no on-screen controls, and shows a loading
 * overlay with a download-speed label while it buffers. The URL comes from the "stream_url"
 * argument that newInstance sets. Every onResume builds a fresh player through startPlayer.
 * onPause, onStop and onDestroyView each tear it down through releasePlayer, which null-checks so
 * repeated calls do nothing extra. PlayerListener drives setLoadingVisible and the retry fields
 * from player events, and delayed retry work goes on handler.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.base.BaseActivity;
import app.common.TrafficTicker;
import rp.unirpdemo.R;

public class PlayerFragment extends Fragment {

    public ExoPlayer exoPlayer;
    public PlayerView playerView;
    public LinearLayout loadingLayout;
    public ImageView loadingIcon;
    public TextView speedText;
    public Animation fadeAnimation;

    public String streamUrl;

    /**
     * Main-looper handler for delayed retry work; releasePlayer removes everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public int retryCount = 0;
    /**
     * True while a retry is pending, so further errors do not schedule a second one. releasePlayer
     * and STATE_READY clear it.
     */
    public boolean reconnecting = false;

    /**
     * Baseline of the device's total received bytes and the wall-clock time in ms, captured each
     * time the loading overlay appears.
     */
    public long lastRxBytes = 0;
    public long lastTime = 0;

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment.
     */
    public final Handler speedHandler = new Handler();
    public TrafficTicker trafficTicker;

    public PlayerFragment() {
    }

    public static PlayerFragment newInstance(String url) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle(1);
        args.putString("stream_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);

        playerView = view.findViewById(R.id.playerView);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        loadingIcon = view.findViewById(R.id.loadingIcon);
        speedText = view.findViewById(R.id.speedText);

        // With no arguments, streamUrl stays null and onResume never starts playback.
        if (getArguments() != null) {
            streamUrl = getArguments().getString("stream_url");
        }

        playerView.setUseController(false);
        speedText.setText("0 KB/s");
        // Built per view, after speedText has been found.
        trafficTicker = new TrafficTicker(2, this);

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Loaded on attach so it exists before any view does; setLoadingVisible runs it on
        // loadingIcon.
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_out);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (streamUrl != null) {
            startPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When onPause has already released the player, this call finds exoPlayer null and only
        // hides the overlay and resets the speed.
        releasePlayer();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Runs while the views are still set, so the overlay is hidden and the label reset before
        // the references are dropped.
        releasePlayer();

        playerView = null;
        loadingLayout = null;
        loadingIcon = null;
        speedText = null;

        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
    }

    public final void startPlayer() {

        // Releasing first keeps at most one player alive and cancels any retry still queued on
        // handler.
        releasePlayer();
        retryCount = 0;

        // The fixed user agent is sent with every stream request. Cross-protocol redirects are
        // enabled so an http URL that redirects to https, or the reverse, is followed.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(
                        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 " +
                                "(KHTML, like Gecko) Chrome/91.0.4472.164 Mobile Safari/537.36")
                .setAllowCrossProtocolRedirects(true);

        exoPlayer = new ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(httpFactory))
                .build();

        // The view is bound before prepare, so the first frames render into it.
        playerView.setPlayer(exoPlayer);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(streamUrl));
        exoPlayer.setMediaItem(mediaItem);
        // The listener is added before prepare, so it receives the first BUFFERING state and can
        // show the overlay.
        exoPlayer.addListener(new PlayerListener(this));
        exoPlayer.prepare();
        // Playback starts by itself as soon as the player reaches READY.
        exoPlayer.setPlayWhenReady(true);
    }

    public final void releasePlayer() {

        // Dropping pending handler work cancels a queued retry. Clearing reconnecting lets the
        // next error schedule a retry again.
        handler.removeCallbacksAndMessages(null);
        reconnecting = false;

        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.release();
            exoPlayer = null;
        }

        setLoadingVisible(false);
        resetSpeed();
    }

    public final void setLoadingVisible(boolean visible) {

        // Does nothing after onDestroyView has nulled the views, so player events that arrive late
        // touch no UI.
        if (loadingLayout == null || loadingIcon == null)
            return;

        if (visible) {

            loadingLayout.setVisibility(View.VISIBLE);
            loadingIcon.startAnimation(fadeAnimation);

            // resetSpeed removes any queued ticker first, so repeated BUFFERING states keep a
            // single ticker posted instead of stacking copies.
            resetSpeed();

            lastRxBytes = TrafficStats.getTotalRxBytes();
            lastTime = System.currentTimeMillis();

            speedHandler.post(trafficTicker);

        } else {

            loadingLayout.setVisibility(View.GONE);
            loadingIcon.clearAnimation();

            resetSpeed();
        }
    }

    /**
     * Stops the speed ticker and shows 0 KB/s again; the speedText check covers calls made after
     * onDestroyView.
     */
    public final void resetSpeed() {
        speedHandler.removeCallbacks(trafficTicker);
        if (speedText != null) {
            speedText.setText("0 KB/s");
        }
    }
}
