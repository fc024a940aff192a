package rp.unirpdemo;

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
        activity.progressBar.setVisibility(state == 2 ? 0 : 8);
        if (state == 4) {
            if (!activity.seriesMode) {
                activity.clearSavedPosition(activity.videoUrl);
                activity.finish();
                return;
            }
            String currentId = activity.seriesId;
            activity.markEpisodeWatched(activity.seasonNum, activity.episodeNum, currentId);
            activity.statusView.setText("Carregando próximo episódio...");
            activity.statusView.setVisibility(0);
            if (!activity.resumeShown) {
                activity.resumeShown = true;
                Handler handler = activity.saveHandler;
                AutoplayRunnable autoplayTask = activity.autoplayTask;
            handler.removeCallbacks(autoplayTask);
            int nextSeason = activity.seasonNum;
            int nextEpisode = activity.episodeNum;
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
                                if (nextSeasonObj != null && !nextSeasonObj.getEpisodes().isEmpty()) {
                                    foundNextEpisode = nextSeasonObj.getEpisodes().get(0);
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
                if (activity.username == null || activity.password == null || streamId == null || streamId.isEmpty() || containerExt == null || containerExt.isEmpty()) {
                    Log.e("VodPlayerActivity", "Dados inválidos para construir URL do episódio.");
                } else {
                    try {
                        String keyComponent = URLEncoder.encode(activity.username, StandardCharsets.UTF_8.toString());
                        String valueComponent = URLEncoder.encode(activity.password, StandardCharsets.UTF_8.toString());
                        String pathSegment = URLEncoder.encode(streamId, StandardCharsets.UTF_8.toString());
                        nextUrl = VodPlayerActivity.seriesUrlPrefix + keyComponent + "/" + valueComponent + "/" + pathSegment + "." + containerExt;
                    } catch (Exception e) {
                        LogHelper.logError(e, new StringBuilder("Erro ao codificar URL do episódio: "), "VodPlayerActivity");
                    }
                }

                if (nextUrl != null) {
                    activity.episodeNum = foundNextEpisode.getEpisodeNum();
                    activity.seasonNum = foundNextEpisode.getSeason();
                    activity.videoUrl = nextUrl;
                    activity.titleView.setText(foundNextEpisode.getTitle());
                    activity.player.setMediaItem(MediaItem.fromUri(nextUrl));
                    activity.player.prepare();
                    activity.player.play();
                    handler.post(autoplayTask);
                    return;
                }
                Toast.makeText(activity, "Falha ao montar URL do próximo episódio.", 0).show();
                activity.finish();
                return;
            }
            Toast.makeText(activity, "Fim da série.", 0).show();
            activity.finish();
            return;
        }
        } else if (state == 3) {
            activity.resumeShown = false;
            activity.statusView.setVisibility(8);
            Handler pollHandler = activity.handler;
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler.postDelayed(new VodPlayerRunnable(activity, 1), 5000L);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Log.e("VodPlayerActivity", "Erro no ExoPlayer: " + error.getMessage(), error);
        VodPlayerActivity activity = this.activity;
        Toast.makeText(activity, "Erro na reprodução do vídeo.", 1).show();
        activity.finish();
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        androidx.media3.common.e_2.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        androidx.media3.common.e_2.b(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
        androidx.media3.common.e_2.c(this, availableCommands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        androidx.media3.common.e_2.d(this, cueGroup);
    }

    @Override
    public final void onCues(List cues) {
        androidx.media3.common.e_2.e(this, cues);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        androidx.media3.common.e_2.f(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        androidx.media3.common.e_2.g(this, volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        androidx.media3.common.e_2.h(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        androidx.media3.common.e_2.i(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        androidx.media3.common.e_2.j(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        androidx.media3.common.e_2.k(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        androidx.media3.common.e_2.l(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        androidx.media3.common.e_2.m(this, mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        androidx.media3.common.e_2.n(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        androidx.media3.common.e_2.o(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        androidx.media3.common.e_2.p(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        androidx.media3.common.e_2.q(this, playbackParameters);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        androidx.media3.common.e_2.s(this, reason);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        androidx.media3.common.e_2.u(this, error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        androidx.media3.common.e_2.v(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        androidx.media3.common.e_2.w(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        androidx.media3.common.e_2.x(this, reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        androidx.media3.common.e_2.y(this, oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        androidx.media3.common.e_2.z(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        androidx.media3.common.e_2.A(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        androidx.media3.common.e_2.B(this, seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        androidx.media3.common.e_2.C(this, seekForwardIncrementMs);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        androidx.media3.common.e_2.D(this, shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        androidx.media3.common.e_2.E(this, skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        androidx.media3.common.e_2.F(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        androidx.media3.common.e_2.G(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        androidx.media3.common.e_2.H(this, parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        androidx.media3.common.e_2.I(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        androidx.media3.common.e_2.J(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        androidx.media3.common.e_2.K(this, volume);
    }
}
