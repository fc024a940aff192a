package rp.unirpdemo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;

import app.adapter.EpisodeAdapter;
import app.base.BaseActivity;
import app.config.AppConstants;
import app.jobs.BackgroundTask;
import app.login.EpisodesLoader;
import network.ExecutorHolder;
import app.ui.ActionClickListener;
import rp.unirpdemo.models.Season;
import rp.unirpdemo.models.Serie;

/** A series' episodes, season by season (from the panel's get_series_info, kept in prefs full_series_json_<id>). */
public class EpisodiosSerieActivity extends BaseActivity {
    public static final String TAG = "EpisodiosSerieActivity";
    public static String baseUrl = AppConstants.PREFIX + "/player_api.php";

    public SharedPreferences preferences;
    public View loadingBar;
    public Button seasonButton;
    public Serie serie;
    public Season season;
    public final ArrayList<Season> pendingEpisodes = new ArrayList<>();
    public final EpisodeAdapter adapter = new EpisodeAdapter();
    public String returnCategoryId;
    public String returnSerieId;
    public TextView titleText;
    public TextView plotText;
    public ImageView coverImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodios);
        preferences = getSharedPreferences("prefs", 0);
        loadingBar = findViewById(R.id.episodesLoading);
        seasonButton = findViewById(R.id.episodesSeasonButton);
        titleText = findViewById(R.id.episodesTitle);
        plotText = findViewById(R.id.episodesPlot);
        coverImage = findViewById(R.id.episodesCover);
        RecyclerView list = findViewById(R.id.episodesList);
        list.setLayoutManager(new LinearLayoutManager(this));
        String serieId = getIntent().getStringExtra("serie_id");
        returnCategoryId = getIntent().getStringExtra("categoria_serie_retorno_id");
        returnSerieId = getIntent().getStringExtra("serie_retorno_id");
        adapter.activity = this;
        adapter.episodes = new ArrayList<>();
        adapter.seriesId = serieId;
        adapter.username = preferences.getString("usuario", null);
        adapter.password = preferences.getString("senha", null);
        list.setAdapter(adapter);
        seasonButton.setOnClickListener(new ActionClickListener(9, this));
        Serie passed = (Serie) getIntent().getSerializableExtra("serie_completa_objeto");
        if (passed != null) {
            serie = passed;
            bindSerie(passed);
        }
        String cached = preferences.getString("full_series_json_" + serieId, null);
        if (cached != null) {
            new BackgroundTask(this, cached, 24).run();
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            String url = AppConstants.PREFIX + "/player_api.php?username=" + ExecutorHolder.encode(adapter.username) + "&password=" + ExecutorHolder.encode(adapter.password)
                    + "&action=get_series_info&series_id=" + serieId;
            ExecutorHolder.executor.execute(new EpisodesLoader(this, url, serieId, 9));
        }
    }

    /** The watched marks, read again on each return from the player, which marks the episodes it plays. */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.watchedIds = new HashSet<>(preferences.getStringSet("watched_episodes_" + adapter.seriesId, new HashSet<>()));
        adapter.notifyDataSetChanged();
    }

    public void bindSerie(Serie serie) {
        titleText.setText(serie.getNome());
        plotText.setText(serie.getPlot());
        adapter.seriesTitle = serie.getNome();
        adapter.seriesCover = serie.getCapaUrl();
        if (serie.getCapaUrl() != null && !serie.getCapaUrl().isEmpty()) {
            Glide.with(this).load(serie.getCapaUrl()).into(coverImage);
        }
    }

    public void bindSeason(Season season) {
        this.season = season;
        seasonButton.setText(season.getName());
        adapter.episodes = new ArrayList<>(season.getEpisodes());
        adapter.notifyDataSetChanged();
    }

    /** Back to the series' details with the ids it came from. */
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("categoria_serie_retorno_id", returnCategoryId).putExtra("serie_retorno_id", returnSerieId));
        super.finish();
    }
}
