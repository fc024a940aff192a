package rp.unirpdemo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.google.gson.Gson;

import app.config.AppConstants;
import app.ui.DialogShowListener;
import app.ui.FocusChangeHandler;

import app.base.BaseActivity;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Season;

/**
 * Plays a video URL with ExoPlayer and offers to resume from a saved position. For series episodes
 * with cached full JSON, it loads the seasons to support autoplay and watched marks.
 */
public class VodPlayerActivity extends BaseActivity {

    /**
     * Evaluated once when the class loads. A later change to AppConstants.PREFIX, such as
     * LoginBootstrapTask setting the saved DNS, is not reflected here.
     */
    public static final String seriesUrlPrefix = AppConstants.PREFIX + "/series/";

    public PlayerView playerView;
    public ProgressBar progressBar;

    public String username;
    public String password;

    public ExoPlayer player;
    /**
     * All three handlers run on the main looper. playHandler runs progressTask, saveHandler runs
     * autoplayTask, and handler is cleared entirely in onDestroy.
     */
    public final Handler playHandler = new Handler(Looper.getMainLooper());
    public final Handler saveHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = new Handler(Looper.getMainLooper());

    public String videoUrl;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public String seriesId;
    public int seasonNum;
    public int episodeNum;
    public final ArrayList<Season> seasons = new ArrayList<>();
    public boolean seriesMode = false; // True se estiver reproduzindo um episódio de série com JSON completo disponível
    public boolean resumeShown = false;

    // Tarefas agendadas
    public final PlaybackTask autoplayTask = new PlaybackTask(this, 0);
    public long lastSavedPosition = 0;
    public long lastPositionTime = 0;

    public final PlaybackTask progressTask = new PlaybackTask(this, 1);

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Delega o evento de tecla para o PlayerView primeiro.
        // Se o PlayerView não consumir o evento, a Activity o tratará.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Manter a tela ligada durante a reprodução de vídeo
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerView = findViewById(R.id.playerView);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.videoTitle);
        subtitleView = findViewById(R.id.videoSubtitle);
        statusView = findViewById(R.id.statusText);

        SharedPreferences sp = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        username = sp.getString("usuario", "");
        password = sp.getString("senha", "");

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        String title = intent.getStringExtra("video_title");

        seriesId = intent.getStringExtra("series_id");
        seasonNum = intent.getIntExtra("season_num", -1); // Usar -1 como valor padrão para indicar que não é um episódio
        episodeNum = intent.getIntExtra("episode_num", -1); // Usar -1 como valor padrão

        if (title != null) {
            titleView.setText(title);
        }

        // Tentar carregar a série para possível autoplay de próximo episódio
        // Se for um episódio de série e o JSON da série estiver disponível E as variáveis estiverem preenchidas
        if (seriesId != null && seasonNum != -1 && episodeNum != -1) {
            // Per-series key: series id 42 reads "full_series_json_42".
            String fullSeriesJson = sp.getString("full_series_json_" + seriesId, null);
            if (fullSeriesJson != null && !fullSeriesJson.isEmpty()) {
                // Set before parsing, so a JSON error or a missing "episodes" object still leaves
                // seriesMode true with empty or partial seasons.
                seriesMode = true;
                Gson gson = new Gson();
                try {
                    JSONObject root = new JSONObject(fullSeriesJson);
                    JSONObject se = root.optJSONObject("episodes");
                    if (se == null) {
                        Log.w("VodPlayerActivity", "JSON da série não contém objeto 'episodes'.");
                    } else {
                        seasons.clear();
                        // Keys are season numbers stored as strings. JSONObject key order is not
                        // guaranteed, hence the sort after the loop.
                        Iterator<String> it = se.keys();
                        while (it.hasNext()) {
                            String seasonKey = it.next();
                            try {
                                // A non-numeric key is logged and skipped, and the remaining
                                // seasons still load.
                                int sn = Integer.parseInt(seasonKey);
                                JSONArray ea = se.getJSONArray(seasonKey);
                                // Parseia a lista de episódios, que não contém o número da temporada no JSON original
                                List<Episode> episodesList = gson.fromJson(ea.toString(), new EpisodeListTypeToken().getType());
                                // Atualizar o número da temporada para cada episódio parseado
                                for (Episode ep : episodesList) {
                                    ep.setSeason(sn);
                                }
                                seasons.add(new Season(sn, "Temporada " + sn, episodesList));
                            } catch (NumberFormatException nfe) {
                                Log.e("VodPlayerActivity", "Chave de temporada inválida: " + seasonKey + " - " + nfe.getMessage());
                            }
                        }
                        Collections.sort(seasons, Comparator.comparingInt(new NumberExtractorFunction(1)));
                    }
                } catch (JSONException e) {
                    Log.e("VodPlayerActivity", "Erro ao parsear JSON da série para autoplay: " + e.getMessage());
                }
            } else {
                Log.w("VodPlayerActivity", "JSON completo da série não encontrado para autoplay.");
                seriesMode = false; // Garantir que o modo série está desativado
            }
        } else {
            seriesMode = false; // Não é um episódio de série
        }

        // Iniciar a reprodução (ou mostrar o diálogo de resumo)
        if (videoUrl != null) {
            // Verificar se deve mostrar o diálogo de resumo
            long savedPosition = 0;
            // Movies and channels are keyed on the URL, episodes on seriesId_season_episode. The
            // different prefixes keep the two from colliding.
            if (!seriesMode) {
                // Lógica para buscar posição de Filmes/Canais
                if (videoUrl.isEmpty()) {
                    savedPosition = 0;
                } else {
                    SharedPreferences sp1 = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    savedPosition = sp1.getLong("last_position_" + videoUrl, 0);
                }
                // Resume is offered only past 5 seconds (5000 ms); a shorter saved position starts
                // from 0.
                if (savedPosition > 5000L) {
                    // Exibir diálogo para Filmes/Canais
                    showResumeDialog(savedPosition, videoUrl, false); // false indica que NÃO é episódio de série
                } else {
                    startPlayback(videoUrl, 0L); // Iniciar do começo se a posição for muito pequena ou inválida
                }
            } else {
                // Lógica para buscar posição de Séries
                if (seriesId != null && seasonNum != -1 && episodeNum != -1) {
                    // Series "abc", season 2, episode 5 gives the key "abc_2_5".
                    String episodeUniqueKey = seriesId + "_" + seasonNum + "_" + episodeNum;
                    SharedPreferences sp1 = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    savedPosition = sp1.getLong("last_episode_position_" + episodeUniqueKey, 0);
                }
                if (savedPosition > 5000L) {
                    // Exibir diálogo para Séries
                    showResumeDialog(savedPosition, videoUrl, true); // true indica que É episódio de série
                } else {
                    startPlayback(videoUrl, 0L); // Iniciar do começo se a posição for muito pequena ou inválida
                }
            }

        } else {
            Toast.makeText(this, "URL do vídeo não disponível.", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the post below still runs.
            finish();
        }

        // Executar após o layout do player estar pronto
        playerView.post(new VodPlayerRunnable(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (player != null) {
            // Chama savePlaybackPosition com todos os parâmetros necessários
            savePlaybackPosition(videoUrl, seriesId, seasonNum, episodeNum, player.getCurrentPosition());
            player.release();
            player = null;
        }
        playHandler.removeCallbacks(progressTask);
        saveHandler.removeCallbacks(autoplayTask);
        // Removes every pending callback on handler. playHandler and saveHandler only drop their
        // own single task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // Chama savePlaybackPosition com todos os parâmetros necessários
            savePlaybackPosition(videoUrl, seriesId, seasonNum, episodeNum, player.getCurrentPosition());
            player.pause(); // Pausar a reprodução
        }
        playHandler.removeCallbacks(progressTask);
        saveHandler.removeCallbacks(autoplayTask); // Parar timer de autoplay
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
        // Restarts the periodic tasks stopped in onPause.
        playHandler.post(progressTask);
        if (seriesMode) { // Usar seriesMode para autoplay
            saveHandler.post(autoplayTask); // Reiniciar timer de autoplay
        }
    }

    /**
     * Clears movie and channel keys only; episode positions are removed inside
     * savePlaybackPosition.
     */
    public final void clearSavedPosition(String url) {
        if (url != null && !url.isEmpty()) {
            SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            prefs.edit().remove("last_position_" + url).apply();
        }
    }

    /**
     * The player is built once and reused; later calls only swap the media item and seek.
     */
    public final void startPlayback(String url, long seekTo) {
        // Inicializar o player se for nulo
        if (player == null) {
            // All media requests go through OkHttp. DefaultMediaSourceFactory picks the stream
            // type from the URI.
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(client);
            player = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .build();
            playerView.setPlayer(player);
            // Controls auto-hide after 3 seconds without input.
            playerView.setControllerShowTimeoutMs(3000);
            player.addListener(new VodPlayerListener(this));
        }

        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Called after prepare(). Passing 0 starts from the beginning; resuming passes the saved
        // milliseconds.
        player.seekTo(seekTo);
        player.play(); // Garantir que a reprodução inicie imediatamente

        // Iniciar tarefas de handler
        playHandler.post(progressTask);
        if (seriesMode) { // Usar seriesMode para autoplay
            saveHandler.post(autoplayTask); // Iniciar timer de autoplay
        }
    }

    /**
     * Marca um episódio de série como assistido.
     *
     * @param seasonNum O número da temporada.
     * @param episodeNum O número do episódio.
     * @param seriesId O ID da série.
     */
    public final void markEpisodeWatched(int seasonNum, int episodeNum, String seriesId) {
         if (seriesId == null) {
             Log.w("VodPlayerActivity", "ID da série nulo ao tentar marcar episódio como assistido.");
             return;
         }

         // Encontrar o episódio pelo número da temporada e número do episódio para obter o ID único
         // Usar a lista de temporadas parseada do JSON completo da série
        String episodeUniqueId = null;

         // Matches by season and episode number. The outer loop keeps going, so a later season
         // with the same number overrides an earlier match.
         for (Season season : seasons) {
             if (season.getSeasonNum() == seasonNum) {
                 for (Episode episode : season.getEpisodes()) {
                     if (episode.getEpisodeNum() == episodeNum) {
                         episodeUniqueId = episode.getId(); // Obter o ID único do episódio
                         break; // Encontrou o episódio, sair do loop interno
                     }
                 }
            }
         }

        if (episodeUniqueId != null) {
        SharedPreferences sp = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified, so changes go to a copy.
        Set<String> watchedEpisodes = new HashSet<>(sp.getStringSet("watched_episodes_" + seriesId, new HashSet<>()));
            // Usar o ID único para adicionar ao conjunto de assistidos
            if (watchedEpisodes.add(episodeUniqueId)) { // Adiciona o ID único, retorna true se for novo
                sp.edit().putStringSet("watched_episodes_" + seriesId, watchedEpisodes).apply();
            }
         } else {
             Log.w("VodPlayerActivity", "Não foi possível encontrar ID único para marcar episódio " + seasonNum + "x" + episodeNum + " da série " + seriesId + " como assistido.");
         }
    }

    /**
     * Salva a posição atual do vídeo.
     * @param url A URL do vídeo (usada para chave de SharedPreferences de Filmes/Canais).
     * @param seriesId O ID da série (usado para chave de SharedPreferences de Episódios).
     * @param seasonNum O número da temporada (usado para chave de SharedPreferences de Episódios).
     * @param episodeNum O número do episódio (usado para chave de SharedPreferences de Episódios).
     * @param position A posição atual em milissegundos.
     */
    public final void savePlaybackPosition(String url, String seriesId, int seasonNum, int episodeNum, long position) {
        // When the duration is unknown (C.TIME_UNSET), for example on live streams or before
        // preparation, nothing is saved or cleared.
        if (player != null && player.getDuration() != C.TIME_UNSET) {
            long duration = player.getDuration();

            // Não salvar se estiver perto do final
            if (position >= duration - 5000L) {
                if (seriesMode) { // Usar seriesMode para verificar se é episódio de série
                    // Marcar episódio como assistido
                    markEpisodeWatched(seasonNum, episodeNum, seriesId);
                    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("last_episode_position_" + seriesId + "_" + seasonNum + "_" + episodeNum).apply();
                } else {
                    // Limpar posição salva para Filmes/Canais
                    clearSavedPosition(url);
                }
                return;
            }

            SharedPreferences sp = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            if (seriesMode) { // Usar seriesMode para verificar se é episódio de série
                // Lógica para salvar posição de Series
                String episodeUniqueKey = seriesId + "_" + seasonNum + "_" + episodeNum;
                // Positions up to 5000 ms are removed rather than saved, matching the resume
                // threshold in onCreate.
                if (position > 5000L) {
                    editor.putLong("last_episode_position_" + episodeUniqueKey, position);
                } else {
                    editor.remove("last_episode_position_" + episodeUniqueKey);
                }

            } else {
                // Lógica para salvar posição de Filmes/Canais
                if (position > 5000L) {
                    editor.putLong("last_position_" + url, position);
                } else {
                    editor.remove("last_position_" + url);
                }
            }
            editor.apply();
        }
    }

    /**
     * Aplica seletores de cor ao foco dos botões do PlayerView.
     *
     * @param layout O layout raiz contendo os botões.
     */
    public final void applyButtonFocus(ViewGroup layout) {
        // The same drawable instance is handed to every button's focus handler.
        Drawable selector = getDrawable(R.drawable.focus_background_tv);
        if (layout == null || selector == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ImageButton) {
                child.setFocusable(true);
                child.setOnFocusChangeListener(new FocusChangeHandler(4, selector));
            } else if (child instanceof ViewGroup) {
                // Recursion also covers control rows nested inside other groups of the PlayerView
                // layout.
                applyButtonFocus((ViewGroup) child); // Recursivo para grupos de visualização internos
            }
        }
    }


    /**
     * Exibe um diálogo para perguntar se o usuário quer continuar ou começar do zero.
     * @param savedPosition A posição salva em milissegundos.
     * @param url A URL do vídeo.
     * @param isSeriesEpisode True se for um episódio de série, false caso contrário.
     */
    public final void showResumeDialog(long savedPosition, String url, boolean isSeriesEpisode) {
        // startPlayback is not called on this path, so playback waits until one of the two buttons
        // is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SinbadDialogTheme)
            .setTitle("Continuar reprodução?");
        builder.setMessage("Deseja continuar de onde parou ou iniciar do começo?");
        PlayUrlClickListener continueListener = new PlayUrlClickListener(this, url, savedPosition);
        builder.setPositiveButton("Continuar", continueListener);
        ResumeDialogClickListener restartListener = new ResumeDialogClickListener(this, isSeriesEpisode, url);
        builder.setNegativeButton("Começar do começo", restartListener);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 3));
        dialog.show();
    }

}
