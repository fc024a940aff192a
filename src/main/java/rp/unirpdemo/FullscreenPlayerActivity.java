package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.CategoryItemListener;
import app.adapter.ChannelAdapter;
import app.adapter.ChannelListener;
import app.adapter.ChannelSelectListener;
import app.adapter.ContentAdapter;
import app.base.BaseActivity;
import app.config.AppConstants;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.EpgEvent;

/**
 * The live player on the whole screen: the channel (from the intent, or the last one watched) plays, and the
 * overlay lists categories, channels with their EPG and the qualities of the channel.
 */
public class FullscreenPlayerActivity extends BaseActivity implements ChannelSelectListener, ChannelListener, CategoryItemListener {
    public static final int CONSTANT_ZERO = 0;
    public static int STATE;

    public SharedPreferences prefs;
    public final Executor executor = Executors.newFixedThreadPool(3);
    public final ArrayList<Categoria> categories = new ArrayList<>();
    public final ArrayList<Canal> channels = new ArrayList<>();
    public Map<String, List<EpgEvent>> epgByChannel = new HashMap<>();
    public boolean dataLoading;
    public CategoryAndEpgAdapter categoryAdapter;
    public ChannelAdapter channelAdapter;
    public ContentAdapter qualityAdapter;
    public Canal currentChannel;
    public String selectedChannelId;
    public String lastChannelId;
    public RecyclerView categoryList;
    public RecyclerView channelList;
    public RecyclerView qualityList;
    public LinearLayout menuLayout;
    public LinearLayout qualityLayout;
    public TextView qualityText;
    public TextView epgText;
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
        epgText = findViewById(R.id.fullscreenEpg);
        qualityLayout = findViewById(R.id.fullscreenQualityBar);
        qualityList = findViewById(R.id.fullscreenQualities);
        qualityText = findViewById(R.id.fullscreenQuality);
        categoryAdapter = new CategoryAndEpgAdapter(categories, this);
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
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            currentChannel = new Canal(id, getIntent().getStringExtra("nome"), getIntent().getStringExtra("url"),
                    getIntent().getStringExtra("icone"), getIntent().getStringExtra("epg_channel_id"), getIntent().getStringExtra("category_id"));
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

    public void loadChannelsForCategory(String categoryId) {
        ArrayList<Canal> list = new ArrayList<>();
        for (Canal canal : channels) {
            if ("todos".equals(categoryId) || categoryId.equals(canal.getCategoryId())) list.add(canal);
        }
        channelAdapter.channels = list;
        channelAdapter.notifyDataSetChanged();
    }

    public void showContent(boolean visible) {
        menuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void startFirstChannel() {
        if (!channels.isEmpty()) onChannelClick(channels.get(0));
    }

    public void updateEpgColumn(Canal canal) {
        List<EpgEvent> events = canal != null ? epgByChannel.get(canal.getEpgChannelId()) : null;
        StringBuilder text = new StringBuilder();
        for (int i = 0; events != null && i < events.size() && i < 5; i++) {
            text.append(events.get(i).getStartHour()).append(' ').append(events.get(i).getTitle()).append('\n');
        }
        epgText.setText(text.toString().trim());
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
        qualityLayout.setVisibility(View.GONE);
    }

    public void saveCurrentChannel(Canal canal) {
        prefs.edit().putString("canal_id_atual", canal.getId()).apply();
    }

    /** Plays the channel: its own address, else the panel's live stream PREFIX/live/user/password/id.ts. */
    public void loadPlayer(Canal canal) {
        String url = canal.getStreamUrl() != null && !canal.getStreamUrl().isEmpty() ? canal.getStreamUrl()
                : AppConstants.PREFIX + "/live/" + prefs.getString("usuario", "") + "/" + prefs.getString("senha", "") + "/" + canal.getId() + ".ts";
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.play();
    }

    /** A reminder's programme begins: ask before switching to its channel. */
    public void showReminderCountdown(Canal canal) {
        new AlertDialog.Builder(this, 2131951909)
                .setTitle("Lembrete")
                .setMessage("Seu programa vai come\u00e7ar em " + canal.getNome() + ".")
                .setPositiveButton("Assistir", (dialog, which) -> onChannelClick(canal))
                .setNegativeButton("Fechar", null)
                .show();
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
        super.onDestroy();
    }
}
