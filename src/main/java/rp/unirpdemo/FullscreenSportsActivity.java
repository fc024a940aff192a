/*
 * Plays a sports channel full screen, starting from the channel passed in the intent, and lets the
 * user switch channels from an overlay list. onCreate wires the views, copies the cached sports
 * channel list and EPG map into the adapters, then calls showChannel. showChannel builds the
 * stream URL, swaps in a new player fragment, fills the info banner and schedules the banner to
 * hide. Taps and D-pad keys open or close the overlay through toggleControls, and key presses
 * while it is open re-arm its auto-hide timer. Back closes the overlay first; otherwise it stores
 * the current channel id before leaving.
 */
package rp.unirpdemo;

import app.config.AppConstants;
import app.ui.PlayerFragment;
import callback.ItemCallback;
import app.base.BaseActivity;
import task.ScrollToRunnable;
import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.ChannelListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

public class FullscreenSportsActivity extends BaseActivity {

    public LinearLayout controlsLayout;
    public RecyclerView channelList, epgList;
    /**
     * Filled once in onCreate and handed to the channel adapter, which reads from this same list.
     */
    public final ArrayList<Canal> channels = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    public CategoryAndEpgAdapter epgAdapter;

    /**
     * Runs both hide tasks. Every postDelayed is preceded by removeCallbacks for the same task, so
     * at most one copy of each is pending.
     */
    public final Handler handler = new Handler();
    public static final int DEFAULT_INDEX = 0;
    public Map<String, List<EpgEvent>> epgEvents;

    public LinearLayout infoLayout;
    public ImageView channelIcon;
    public TextView channelName, currentProgram;

    public Canal currentChannel;

    public final HideViewTask hideControlsAction = new HideViewTask(this, 0);
    public final HideViewTask hideInfoAction = new HideViewTask(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_sports);

        // Without a channel there is nothing to play, so the activity closes. The return keeps the
        // view lookups and adapter setup from running.
        currentChannel = (Canal) getIntent().getSerializableExtra("canal_inicial");
        if (currentChannel == null) {
            finish();
            return;
        }

        final FrameLayout playerContainer = findViewById(R.id.fullscreen_sports_container);
        playerContainer.setOnClickListener(v -> toggleControls());

        controlsLayout = findViewById(R.id.overlay_controls_sports);
        channelList = findViewById(R.id.overlay_channel_list_sports);
        epgList = findViewById(R.id.overlay_epg_list_sports);

        infoLayout = findViewById(R.id.info_layout_sports);
        channelIcon = findViewById(R.id.channel_icon_sports);
        channelName = findViewById(R.id.channel_name_sports);
        currentProgram = findViewById(R.id.current_program_sports);

        // The overlay starts hidden, so the first tap or D-pad key opens it.
        controlsLayout.setVisibility(View.GONE);

        // A null cache leaves the list empty. epgEvents may also be null, which showChannel checks
        // before using it.
        if (ConteudoCache.listaCanaisEsportivos != null) {
            channels.addAll(ConteudoCache.listaCanaisEsportivos);
        }
        epgEvents = ConteudoCache.mapEpgEventos;

        epgAdapter = new CategoryAndEpgAdapter(new ArrayList<>(), new ItemCallback(4));
        epgList.setLayoutManager(new LinearLayoutManager(this));
        epgList.setAdapter(epgAdapter);

        channelAdapter = new ChannelAdapter(channels, epgEvents, new SportsChannelListener(this));
        channelAdapter.setOnItemClickListener((ChannelListener) canal -> new SportsChannelListener(this).onChannelSelected(canal, channelAdapter.findPositionById(canal.getId())));
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);

        showChannel(currentChannel); // Exibe o canal inicial
    }

    /**
     * Método central para trocar e exibir um novo canal.
     */
    public final void showChannel(Canal canal) {
        if (canal == null) {
            return;
        }
        this.currentChannel = canal;

        // The URL has the form PREFIX/live/user/pass/id.ts. Missing preferences give empty
        // segments: channel id 42 with no saved login yields PREFIX/live///42.ts.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        String user = prefs.getString("usuario", "");
        String pass = prefs.getString("senha", "");
        String streamUrl = AppConstants.PREFIX + "/live/" + user + "/" + pass + "/" + canal.getId() + ".ts";

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        PlayerFragment playerFragment = PlayerFragment.newInstance(streamUrl);
        // Replacing the fragment in the container removes the previous player, so switching
        // channels leaves a single player fragment.
        ft.replace(R.id.fullscreen_sports_container, playerFragment);

        ft.commit();

        infoLayout.setVisibility(View.VISIBLE);
        channelName.setText(canal.getNome());

        // The icon is loaded only when the path is non-empty; otherwise the image view is left as
        // it was.
        if (canal.getIcone() != null && !canal.getIcone().isEmpty()) {
            Glide.with(this)
                    .load(canal.getIcone())
                    .into(channelIcon);
        }

        EpgEvent agora = null;
        if (epgEvents != null && canal.getEpgChannelId() != null) {
            List<EpgEvent> eventos = epgEvents.get(canal.getEpgChannelId());
            if (eventos != null && !eventos.isEmpty()) {
                long now = System.currentTimeMillis();
                // The first event with start ≤ now < stop wins, and the stop time is exclusive.
                // With now = 1000 and events 900–1000 and 1000–1100, the second event is chosen.
                for (EpgEvent ev : eventos) {
                    if (now >= ev.getStartTimeMillis() && now < ev.getStopTimeMillis()) {
                        agora = ev;
                        break;
                    }
                }
            }
        }
        currentProgram.setText(agora != null ? agora.getTitle() : "Sem programa agora");

        // Clearing the pending hide first gives the banner a full 8 seconds after every channel
        // change.
        handler.removeCallbacks(hideInfoAction);
        handler.postDelayed(hideInfoAction, 8000);
    }

    public final void toggleControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
            handler.removeCallbacks(hideControlsAction);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            if (currentChannel != null) {
                // Highlights the current channel before looking up its row. A position of -1 means
                // the channel is not in the list, so no scroll is attempted.
                channelAdapter.setSelectedId(currentChannel.getId());
                int posicao = channelAdapter.findPositionById(currentChannel.getId());
                if (posicao != -1) {
                    channelList.scrollToPosition(posicao);
                    channelList.post(new ScrollToRunnable(posicao, 2, this));
                }
            }
            handler.removeCallbacks(hideControlsAction);
            // The open overlay hides itself after 10 seconds unless a key press re-arms this
            // timer.
            handler.postDelayed(hideControlsAction, 10000);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // While the overlay is open, every key event, up or down, restarts the hide timer and is
        // then passed on, so list navigation still works. When it is closed, only a D-pad or Enter
        // key-down is consumed to open it. The matching key-up then arrives with the overlay
        // visible and goes to super.
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(hideControlsAction);
            handler.postDelayed(hideControlsAction, 10000);
        } else {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        toggleControls();
                        return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
        // The first Back only closes the overlay and stays in the activity.
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
            // apply() stores the id asynchronously, so leaving right after is fine.
            prefs.edit().putString("ultimo_canal_esportivo_id", currentChannel.getId()).apply();
            super.onBackPressed();
        }
    }
}
