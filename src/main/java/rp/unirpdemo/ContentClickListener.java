/*
 * Click handler whose kind selects one of three actions and fixes the types expected in host, item
 * and owner. Kinds 0 and 1 cast host to HomeActivity, open the series or film detail screen with
 * the item as an extra, and dismiss owner as an AlertDialog. Any other kind treats host as an
 * EpisodeAdapter, item as an Episode and owner as its EpisodeViewHolder. It builds a playback URL
 * from the adapter's credentials, starts VodPlayerActivity, records the episode as watched in
 * SharedPreferences and shows the row's watched icon.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;
import app.adapter.EpisodeAdapter;
import app.adapter.EpisodeViewHolder;

public final class ContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Serializable item;
    public final Object owner;

    public ContentClickListener(Object host, Serializable item, Object owner, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Serializable item = this.item;
        Object host = this.host;
        switch (this.kind) {
            case 0: {
                Context context = (HomeActivity) host;
                Intent intent = new Intent(context, DetalhesSerieActivity.class);
                intent.putExtra("extra_serie", (Serie) item);
                context.startActivity(intent);
                ((AlertDialog) owner).dismiss();
                return;
            }
            case 1: {
                Context context = (HomeActivity) host;
                Intent intent = new Intent(context, DetalhesFilmeActivity.class);
                intent.putExtra("extra_filme", (Filme) item);
                context.startActivity(intent);
                ((AlertDialog) owner).dismiss();
                return;
            }
            default: {
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) host;
                Context context = episodeAdapter.activity;
                Episode episode = (Episode) item;
                String episodeUrl = null;
                // All three values must be present and the id non-empty. Otherwise episodeUrl
                // stays null, so besides this toast the check further down shows its own message
                // too.
                if (episodeAdapter.username == null || episodeAdapter.password == null || episode.getId() == null || episode.getId().isEmpty()) {
                    Toast.makeText(context, "Credenciais ou ID do epis\u00f3dio ausentes.", Toast.LENGTH_SHORT).show();
                } else {
                    String episodeExtension;
                    // Each part is URL-encoded separately, so characters such as '/' cannot add
                    // path segments. For example, user "a b", password "p/w", id "12" and
                    // extension "mp4" give SERIES_BASE_URL + "a+b/p%2Fw/12.mp4".
                    try {
                        String encodedUsername = URLEncoder.encode(episodeAdapter.username, StandardCharsets.UTF_8.toString());
                        String encodedPassword = URLEncoder.encode(episodeAdapter.password, StandardCharsets.UTF_8.toString());
                        String encodedEpisodeId = URLEncoder.encode(episode.getId(), StandardCharsets.UTF_8.toString());
                        episodeExtension = episode.getContainerExtension();
                        episodeUrl = EpisodeAdapter.SERIES_BASE_URL + encodedUsername + "/" + encodedPassword + "/" + encodedEpisodeId + "." + episodeExtension;
                    }
                    catch (Exception e) {
                        Log.e("EpisodeAdapter", "Erro ao construir URL para epis\u00f3dio " + episode.getId() + ": " + e.getMessage());
                        Toast.makeText(context, "Erro ao construir URL do epis\u00f3dio.", Toast.LENGTH_SHORT).show();
                    }
                }
                if (episodeUrl != null && !episodeUrl.isEmpty()) {
                    Intent intent = new Intent(context, VodPlayerActivity.class);
                    intent.putExtra("video_url", episodeUrl);
                    intent.putExtra("video_title", episode.getTitle());
                    intent.putExtra("series_id", episodeAdapter.seriesId);
                    intent.putExtra("season_num", episode.getSeason());
                    intent.putExtra("episode_num", episode.getEpisodeNum());
                    context.startActivity(intent);
                    String episodeId = episode.getId();
                    // The id was already checked non-empty before any URL was built, so in
                    // practice this tests seriesId.
                    if (episodeId != null && episodeAdapter.seriesId != null) {
                        String PREFS_NAME = "prefs";
                        // Mode 0 is MODE_PRIVATE. The same "prefs" file holds "expiry_date", which
                        // HomeUpdateTask reads.
                        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, 0);
                        // The stored set is copied before editing, because changing the instance
                        // returned by getStringSet in place is not reliably saved. Each series
                        // keeps its own key.
                        Set<String> watchedIds = new HashSet<>(sharedPrefs.getStringSet("watched_episodes_" + episodeAdapter.seriesId, new HashSet<>()));
                        // Writes only when the id is new, so repeated plays leave the preference
                        // untouched.
                        if (!watchedIds.contains(episodeId)) {
                            watchedIds.add(episodeId);
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putStringSet("watched_episodes_" + episodeAdapter.seriesId, watchedIds);
                            editor.apply();
                        }
                    } else {
                        Log.e("EpisodeAdapter", "ID nulo ao marcar como assistido para s\u00e9rie " + episodeAdapter.seriesId);
                    }
                    (((EpisodeViewHolder) owner).watchedIcon).setVisibility(View.VISIBLE);
                    // Keeps the adapter's in-memory set in step with what was just stored, without
                    // rereading preferences.
                    episodeAdapter.watchedIds.add(episode.getId());
                } else {
                    Toast.makeText(context, "URL de reprodu\u00e7\u00e3o n\u00e3o dispon\u00edvel.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
