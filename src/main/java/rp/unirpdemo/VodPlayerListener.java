/*
 * Reacts to player state changes for VodPlayerActivity, reading and writing its fields directly.
 * Buffering shows the progress bar. Reaching ready resets the next-episode guard, hides the status
 * text and schedules a VodPlayerRunnable five seconds later. Ending either clears the saved
 * position and closes a single video, or, in series mode, marks the episode watched and starts the
 * next one. A playback error shows a toast and closes the activity, and the other listener
 * callbacks are empty.
 */
package rp.unirpdemo;

import android.view.View;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Season;
import util.LogHelper;

public final class VodPlayerListener implements Player.Listener {
    public final VodPlayerActivity activity;

    public VodPlayerListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        VodPlayerActivity activity = this.activity;
        // State 2 is Player.STATE_BUFFERING, and 0 and 8 are View.VISIBLE and View.GONE, so the
        // spinner shows only while buffering.
        activity.progressBar.setVisibility(state == 2 ? 0 : 8);
        // State 4 is Player.STATE_ENDED; outside series mode the saved position for the finished
        // URL is dropped and the screen closes.
        if (state == 4) {
            if (!activity.seriesMode) {
                activity.clearSavedPosition(activity.videoUrl);
                activity.finish();
                return;
            }
            String currentId = activity.seriesId;
            // The finished episode is marked watched before the season and episode numbers move on
            // below.
            activity.markEpisodeWatched(activity.seasonNum, activity.episodeNum, currentId);
            activity.statusView.setText("Carregando próximo episódio...");
            activity.statusView.setVisibility(View.VISIBLE);
            // resumeShown keeps a second ended event from advancing again; only the ready branch
            // resets it, so there is one episode change per ended-to-ready cycle, and everything
            // below runs inside this guard.
            if (!activity.resumeShown) {
                activity.resumeShown = true;
                Handler handler = activity.saveHandler;
                PlaybackTask autoplayTask = activity.autoplayTask;
            // The pending autoplay task is removed so it cannot run during the switch, and it is
            // posted again once the next episode plays.
            handler.removeCallbacks(autoplayTask);
            int nextSeason = activity.seasonNum;
            int nextEpisode = activity.episodeNum;
            // Seasons are walked in list order, not sorted by number. Example: with [S1: 1,2,3]
            // and [S2: 1,2], S1E2 gives S1E3, S1E3 gives S2E1, and S2E2 finds nothing, so the
            // series ends.
            Episode foundNextEpisode = null;
            // Find the episode after the current one, moving on to the next season when needed
            search:
            for (int seasonIdx = 0; seasonIdx < activity.seasons.size(); seasonIdx++) {
                Season season = activity.seasons.get(seasonIdx);
                if (season.getSeasonNum() == nextSeason) {
                    List<Episode> episodes = season.getEpisodes();
                    for (int episodeIdx = 0; episodeIdx < episodes.size(); episodeIdx++) {
                        if (episodes.get(episodeIdx).getEpisodeNum() == nextEpisode) {
                            if (episodeIdx + 1 < episodes.size()) {
                                foundNextEpisode = episodes.get(episodeIdx + 1);
                                break search;
                            } else if (seasonIdx + 1 < activity.seasons.size()) {
                                Season nextSeasonObj = activity.seasons.get(seasonIdx + 1);
                                // A null or empty following season leaves the episode unfound,
                                // because later seasons are matched only against the current
                                // season number.
                                if (nextSeasonObj != null && !nextSeasonObj.getEpisodes().isEmpty()) {
                                    foundNextEpisode = nextSeasonObj.getEpisodes().get(0);
                                    // The first episode of the next season gets its season number
                                    // set here so that seasonNum can be read from it below.
                                    foundNextEpisode.setSeason(nextSeasonObj.getSeasonNum());
                                    break search;
                                }
                            }
                        }
                    }
                }
            }

            if (foundNextEpisode != null) {
                String streamId = foundNextEpisode.getId();
                String containerExt = foundNextEpisode.getContainerExtension();
                String nextUrl = null;
                // Missing credentials, id or extension skip building the URL and leave nextUrl
                // null.
                if (activity.username == null || activity.password == null || streamId == null || streamId.isEmpty() || containerExt == null || containerExt.isEmpty()) {
                    Log.e("VodPlayerActivity", "Dados inválidos para construir URL do episódio.");
                } else {
                    try {
                        // The username, password and stream id are URL-encoded as UTF-8, so for
                        // example a b becomes a+b; the extension is appended as it is.
                        String keyComponent = URLEncoder.encode(activity.username, StandardCharsets.UTF_8.toString());
                        String valueComponent = URLEncoder.encode(activity.password, StandardCharsets.UTF_8.toString());
                        String pathSegment = URLEncoder.encode(streamId, StandardCharsets.UTF_8.toString());
                        nextUrl = VodPlayerActivity.seriesUrlPrefix + keyComponent + "/" + valueComponent + "/" + pathSegment + "." + containerExt;
                    } catch (Exception e) {
                        // An encoding failure is logged and leaves nextUrl null, which leads to
                        // the failure toast below.
                        LogHelper.logError(e, new StringBuilder("Erro ao codificar URL do episódio: "), "VodPlayerActivity");
                    }
                }

                if (nextUrl != null) {
                    // Episode, season and URL are updated first, so the next ended event searches
                    // from the new episode.
                    activity.episodeNum = foundNextEpisode.getEpisodeNum();
                    activity.seasonNum = foundNextEpisode.getSeason();
                    activity.videoUrl = nextUrl;
                    activity.titleView.setText(foundNextEpisode.getTitle());
                    // The same player is reused: the new item replaces the old one, and prepare()
                    // must run before play() can load it.
                    activity.player.setMediaItem(MediaItem.fromUri(nextUrl));
                    activity.player.prepare();
                    activity.player.play();
                    handler.post(autoplayTask);
                    return;
                }
                // A next episode exists but no URL could be built for it, so the screen closes.
                Toast.makeText(activity, "Falha ao montar URL do próximo episódio.", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            // No later episode was found, and this counts as the end of the series.
            Toast.makeText(activity, "Fim da série.", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        } else if (state == 3) {
            // State 3 is Player.STATE_READY: the guard resets so that the next ended event can
            // advance again.
            activity.resumeShown = false;
            activity.statusView.setVisibility(View.GONE);
            Handler pollHandler = activity.handler;
            // All pending callbacks and messages on activity.handler are cleared first, so each
            // ready event leaves only one delayed VodPlayerRunnable queued.
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler.postDelayed(new VodPlayerRunnable(activity, 1), 5000L);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Any playback error is logged with its stack trace, shown as a long toast, and ends the
        // activity with no retry.
        Log.e("VodPlayerActivity", "Erro no ExoPlayer: " + error.getMessage(), error);
        VodPlayerActivity activity = this.activity;
        Toast.makeText(activity, "Erro na reprodução do vídeo.", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    /**
     * Every callback from here on does nothing.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }
}
