package rp.unirpdemo;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONObject;

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.CategoryItemListener;
import app.adapter.ChannelAdapter;
import app.adapter.ChannelListener;
import app.adapter.ChannelSelectListener;
import app.adapter.ContentAdapter;
import app.adapter.EventClickListener;
import app.base.BaseActivity;
import app.config.AppConstants;
import app.jobs.BackgroundTask;
import app.ui.ActionClickListener;
import app.ui.DialogClickListener;
import app.ui.ItemFilterPredicate;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.EpgEvent;

/**
 * The live player on the whole screen: the channel (from the intent, or the last one watched) plays, and the
 * overlay lists categories, channels with their EPG and the qualities of the channel. A click on a programme
 * still to come sets its reminder.
 */
public class FullscreenPlayerActivity extends BaseActivity implements ChannelSelectListener, ChannelListener, CategoryItemListener, EventClickListener {
    public static final int REMINDER_COUNTDOWN_SECONDS = 10;

    public SharedPreferences prefs;
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final ArrayList<Categoria> categories = new ArrayList<>();
    public final ArrayList<Canal> channels = new ArrayList<>();
    public Map<String, List<EpgEvent>> epgByChannel = new HashMap<>();
    public boolean dataLoading;
    public CategoryAndEpgAdapter categoryAdapter;
    public CategoryAndEpgAdapter epgAdapter;
    public ChannelAdapter channelAdapter;
    public ContentAdapter qualityAdapter;
    public Canal currentChannel;
    /** The channel whose programmes the EPG column lists. */
    public Canal epgChannel;
    public String selectedChannelId;
    public String lastChannelId;
    public RecyclerView categoryList;
    public RecyclerView channelList;
    public RecyclerView qualityList;
    public LinearLayout menuLayout;
    public LinearLayout qualityLayout;
    public TextView qualityText;
    public RecyclerView epgList;
    public PlayerView playerView;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_player);
        prefs = getSharedPreferences("prefs", 0);
        playerView = findViewById(R.id.fullscreenPlayerView);
        menuLayout = findViewById(R.id.fullscreenMenu);
        categoryList = findViewById(R.id.fullscreenCategories);
        channelList = findViewById(R.id.fullscreenChannels);
        epgList = findViewById(R.id.fullscreenEpg);
        qualityLayout = findViewById(R.id.fullscreenQualityBar);
        qualityList = findViewById(R.id.fullscreenQualities);
        qualityText = findViewById(R.id.fullscreenQuality);
        categoryAdapter = new CategoryAndEpgAdapter(categories, (CategoryItemListener) this);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);
        channelAdapter = new ChannelAdapter(new ArrayList<>(), epgByChannel, this);
        channelAdapter.itemClickListener = this;
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);
        qualityAdapter = new ContentAdapter(new ArrayList<>(), null, 1);
        qualityAdapter.context = new FullscreenPlayerHolder(this);
        qualityList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        qualityList.setAdapter(qualityAdapter);
        epgAdapter = new CategoryAndEpgAdapter(new ArrayList<>(), (EventClickListener) this);
        epgList.setLayoutManager(new LinearLayoutManager(this));
        epgList.setAdapter(epgAdapter);
        playerView.setOnClickListener(new ActionClickListener(10, this));
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            currentChannel = new Canal(id, getIntent().getStringExtra("nome"), getIntent().getStringExtra("url"),
                    getIntent().getStringExtra("icone"), getIntent().getStringExtra("epg_channel_id"), getIntent().getStringExtra("category_id"));
            if (getIntent().getBooleanExtra("is_reminder_triggered", false)) {
                playerView.post(new CountdownDialogRunnable(this, currentChannel, 0));
            } else {
                loadPlayer(currentChannel);
            }
        }
        dataLoading = true;
        new ContentLoader(this).execute(new Void[0]);
    }

    /** Keeps today's programmes (and those still running) of each channel. */
    public static Map<String, List<EpgEvent>> filterEventsForToday(FullscreenPlayerActivity activity, Map<String, List<EpgEvent>> events) {
        long now = System.currentTimeMillis();
        Map<String, List<EpgEvent>> today = new HashMap<>();
        for (Map.Entry<String, List<EpgEvent>> entry : events.entrySet()) {
            List<EpgEvent> kept = new ArrayList<>();
            for (EpgEvent event : entry.getValue()) {
                if (event.getStopTimeMillis() >= now && event.getStartTimeMillis() < now + 86400000L) kept.add(event);
            }
            if (!kept.isEmpty()) today.put(entry.getKey(), kept);
        }
        return today;
    }

    /** The channels of a category: all, the favourites, those with a reminder, or a category's; handed back by BackgroundTask 27. */
    public void loadChannelsForCategory(String categoryId) {
        if (executor.isShutdown()) return; // closed while its lists were loading
        List<Canal> all = new ArrayList<>(channels);
        executor.execute(() -> {
            List<Canal> list;
            if ("todos".equals(categoryId)) {
                list = all;
            } else if ("favoritos".equals(categoryId)) {
                Set<String> favoritos = prefs.getStringSet("favoritos", new HashSet<>());
                list = all.stream().filter(c -> favoritos.contains(c.getId())).collect(Collectors.toList());
            } else if ("scheduled".equals(categoryId)) {
                Set<String> scheduledIds = new HashSet<>();
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    if (entry.getKey().startsWith("reminder_") && entry.getValue() instanceof String) {
                        try {
                            String channelId = new JSONObject((String) entry.getValue()).optString("channel_id");
                            if (!channelId.isEmpty()) scheduledIds.add(channelId);
                        } catch (Exception e) {
                            // a damaged reminder is skipped
                        }
                    }
                }
                list = all.stream().filter(c -> scheduledIds.contains(c.getId())).collect(Collectors.toList());
            } else {
                list = all.stream().filter(new ItemFilterPredicate(categoryId, 6)).collect(Collectors.toList());
            }
            runOnUiThread(new BackgroundTask(this, new ArrayList<>(list), 27));
        });
    }

    public void showContent(boolean visible) {
        menuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void startFirstChannel() {
        if (!channels.isEmpty()) onChannelClick(channels.get(0));
    }

    public void updateEpgColumn(Canal canal) {
        epgChannel = canal;
        List<EpgEvent> events = canal != null ? epgByChannel.get(canal.getEpgChannelId()) : null;
        epgAdapter.items = events != null ? new ArrayList<>(events) : new ArrayList<>();
        epgAdapter.selectedPosition = -1;
        epgAdapter.notifyDataSetChanged();
    }

    public void syncCategoryForChannel(Canal canal) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(canal.getCategoryId())) {
                categoryAdapter.setSelectedPosition(i);
                return;
            }
        }
    }

    public void removePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        finish();
    }

    public int indexOfChannel(String id) {
        return channelAdapter.indexOfChannel(id);
    }

    public void scrollToChannel(int position) {
        channelList.scrollToPosition(position);
        channelList.post(new RecyclerFocusRunnable(this, position, 1));
    }

    public void clearListFocus() {
        channelList.clearFocus();
        categoryList.clearFocus();
    }

    public void showOverlay() {
        menuLayout.setVisibility(View.VISIBLE);
        int index = currentChannel != null ? indexOfChannel(currentChannel.getId()) : -1;
        scrollToChannel(Math.max(index, 0));
    }

    /** The qualities of the channel (its versions under one base name). */
    public void showQualityBar(Canal canal) {
        List<Canal> versions = ConteudoCache.mapCanaisAgrupadosPorQualidade.get(canal.getNomeBaseCanal());
        qualityAdapter.items = new ArrayList<>(versions != null ? versions : java.util.Collections.singletonList(canal));
        qualityAdapter.selectedQuality = canal.getQualidade();
        qualityAdapter.notifyDataSetChanged();
        qualityText.setText(canal.getQualidade());
        qualityLayout.setVisibility(View.VISIBLE);
    }

    public void hideQualityBar() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOut.setAnimationListener(new HideAfterAnimationListener(this));
        qualityLayout.startAnimation(fadeOut);
    }

    public void saveCurrentChannel(Canal canal) {
        prefs.edit().putString("canal_id_atual", canal.getId()).apply();
    }

    /** The channel's address: its own, else the panel's live stream PREFIX/live/user/password/id.ts. */
    public String streamUrl(Canal canal) {
        return canal.getStreamUrl() != null && !canal.getStreamUrl().isEmpty() ? canal.getStreamUrl()
                : AppConstants.PREFIX + "/live/" + prefs.getString("usuario", "") + "/" + prefs.getString("senha", "") + "/" + canal.getId() + ".ts";
    }

    public void loadPlayer(Canal canal) {
        String url = streamUrl(canal);
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.play();
    }

    /** A reminder's programme begins: its channel plays at the end of the countdown, or at once with Assistir. */
    public void showReminderCountdown(Canal canal) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle("Lembrete")
                .setMessage(countdownMessage(canal, REMINDER_COUNTDOWN_SECONDS))
                .setPositiveButton("Assistir", (d, which) -> onChannelClick(canal))
                .setNegativeButton("Fechar", null)
                .show();
        CountDownTimer countdown = new CountDownTimer(REMINDER_COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisLeft) {
                dialog.setMessage(countdownMessage(canal, (int) ((millisLeft + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                onChannelClick(canal);
            }
        };
        dialog.setOnDismissListener(d -> countdown.cancel());
        countdown.start();
    }

    public static String countdownMessage(Canal canal, int seconds) {
        return "Seu programa vai come\u00e7ar em " + canal.getNome() + ".\nO canal abre em " + seconds + " s.";
    }

    /** Back hides the menu as a tap on the player does, giving the D-pad back to the player; else it closes. */
    @Override
    public void onBackPressed() {
        if (menuLayout.getVisibility() == View.VISIBLE) {
            new ActionClickListener(10, this).onClick(playerView);
            playerView.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A programme of the EPG column that has not begun: its reminder is saved (the Agendados category lists it) and
     * an alarm at its start has EpgReminderReceiver open its channel. Notifications are asked for first where not allowed.
     */
    @Override
    public void onEventClick(EpgEvent event) {
        Canal canal = epgChannel;
        if (canal == null || event.getStartTimeMillis() <= System.currentTimeMillis()) return;
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this, R.style.AppDialogTheme)
                    .setTitle("Permiss\u00e3o Necess\u00e1ria")
                    .setMessage("Para receber os lembretes dos programas, permita as notifica\u00e7\u00f5es do aplicativo.")
                    .setPositiveButton("Permitir", new DialogClickListener(2, this))
                    .setNegativeButton("Cancelar", null)
                    .show();
        }
        String key = "reminder_" + canal.getId() + "_" + event.getStartTimeMillis();
        prefs.edit().putString(key, new JSONObject(Collections.singletonMap("channel_id", canal.getId())).toString()).apply();
        Intent intent = new Intent(this, EpgReminderReceiver.class)
                .putExtra("canal_id", canal.getId())
                .putExtra("program_title", event.getTitle())
                .putExtra("program_time", event.getStartHour())
                .putExtra("canal_nome", canal.getNome())
                .putExtra("canal_url", streamUrl(canal))
                .putExtra("canal_icone", canal.getIcone())
                .putExtra("canal_epg_id", canal.getEpgChannelId())
                .putExtra("canal_categoria_id", canal.getCategoryId())
                .putExtra("canal_nome_base", canal.getNomeBaseCanal())
                .putExtra("canal_qualidade", canal.getQualidade());
        PendingIntent alarm = PendingIntent.getBroadcast(this, key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, event.getStartTimeMillis(), alarm);
    }

    @Override
    public void onCategoryClick(Categoria categoria, int position) {
        categoryAdapter.setSelectedPosition(position);
        loadChannelsForCategory(categoria.getId());
    }

    @Override
    public void onChannelClick(Canal canal) {
        currentChannel = canal;
        selectedChannelId = canal.getId();
        lastChannelId = canal.getId();
        channelAdapter.setSelectedId(canal.getId());
        saveCurrentChannel(canal);
        loadPlayer(canal);
        updateEpgColumn(canal);
        showQualityBar(canal);
    }

    @Override
    public void onChannelSelected(Canal canal, int index) {
        onChannelClick(canal);
    }

    @Override
    public void onSelectChannel(Canal canal, String message) {
        updateEpgColumn(canal);
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        executor.shutdown();
        super.onDestroy();
    }
}
