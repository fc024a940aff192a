/*
 * Shows the details screen for one kids movie that arrives as a serializable intent extra.
 * onCreate fills the title, poster and a blurred, darkened backdrop, then either binds cached
 * details at once or starts a DetailsLoaderTask. It also fills a horizontal row of up to five
 * shuffled entries drawn from the cached kids list. bindMovieDetails fills synopsis, info lines
 * and the TMDB id from a details JSON and re-enables playback. openPlayer hands a stream URL to
 * VodPlayerActivity. Back navigation returns to HomeActivity rather than popping the stack.
 */
package rp.unirpdemo;

import app.ui.ItemFilterPredicate;

import app.strings.StringDecoder2;

import app.config.AppConstants;

import app.ui.DelegatingCallback;

import app.ui.DispatchRunnable;

import app.base.BaseActivity;

import util.LogHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.json.JSONObject;

import rp.unirpdemo.models.Filme;

import app.adapter.HomeRowAdapter;

public class DetalhesKidsActivity extends BaseActivity {
    public static final String TAG = "DetalhesKidsActivity";
    /** The container extensions tried, in order, when the movie has none (BackgroundTask 4). */
    public static final String[] URL_SUFFIXES = {"mp4", "mkv", "avi", "ts", "m3u8"};

    public ImageView posterImage, backdropImage;
    public TextView titleText, synopsisText, genreText, directorText, castText, relatedLabel;
    public Button playButton, favoriteButton, trailerButton;
    public ProgressBar progressBar;
    public RecyclerView relatedRecycler;
    /**
     * Set only in onCreate from the intent extra; openPlayer and bindMovieDetails read it without
     * a null check, so both rely on onCreate having found a non-null movie.
     */
    public Filme movie;
    public HomeRowAdapter relatedAdapter;
    public SharedPreferences preferences;
    /**
     * Final backing list shared with relatedAdapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough for the adapter to see new entries.
     */
    public final ArrayList<Filme> relatedMovies = new ArrayList<>();
    public String selectedCategory = null;

    // Constantes de Intenção
    public static final String EXTRA_MOVIE_ID_KEY = AppConstants.PREFIX + StringDecoder2.playerApiPath();
    public static final String EXTRA_MOVIE_NAME_KEY = AppConstants.PREFIX + StringDecoder2.moviePath();

    public static final String[] STRING_VALUES;

    static {
        // Filled once at class load; all seven slots come from the same StringDecoder2.emptyText()
        // call.
        String[] values = new String[7];
        String value5 = StringDecoder2.emptyText();
        String value6 = StringDecoder2.emptyText();
        values[0] = StringDecoder2.emptyText();
        values[1] = StringDecoder2.emptyText();
        values[2] = StringDecoder2.emptyText();
        values[3] = StringDecoder2.emptyText();
        values[4] = StringDecoder2.emptyText();
        values[5] = value5;
        values[6] = value6;
        STRING_VALUES = values;
    }

    /**
     * Id sent back on back press; it comes from the intent's return-id extra, or falls back to the
     * movie's own id when that extra is absent.
     */
    public String profileId = null;
    public String profileName;
    public String userId;

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity instance and drops any
        // activities above it instead of stacking a new copy.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        intent.putExtra(StringDecoder2.openKidsExtraKey(), true);
        intent.putExtra(StringDecoder2.movieReturnIdKey(), profileId);
        
        setResult(RESULT_OK, intent); // KidsFragment.onActivityResult (1002) reads the return id
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_filme);
        findViewById(R.id.detalhes_filme_container).setVisibility(View.GONE);

        // Both strings default to "" so they are never null when the key has not been saved.
        preferences = getSharedPreferences(StringDecoder2.prefsName(), Context.MODE_PRIVATE);
        userId = preferences.getString(StringDecoder2.savedUsernameKey(), "");
        profileName = preferences.getString(StringDecoder2.savedPasswordKey(), "");

        posterImage = findViewById(R.id.detalhes_poster_image_view);
        backdropImage = findViewById(R.id.detalhes_backdrop_image_view);
        titleText = findViewById(R.id.detalhes_title_text_view);
        synopsisText = findViewById(R.id.detalhes_synopsis_text_view);
        genreText = findViewById(R.id.detalhes_genre_text_view);
        directorText = findViewById(R.id.detalhes_director_text_view);
        castText = findViewById(R.id.detalhes_cast_text_view);
        playButton = findViewById(R.id.detalhes_play_button);
        favoriteButton = findViewById(R.id.detalhes_favorite_button);
        trailerButton = findViewById(R.id.detalhes_trailer_button);
        progressBar = findViewById(R.id.detalhes_progress_bar);
        relatedRecycler = findViewById(R.id.detalhes_related_recycler_view);
        relatedLabel = findViewById(R.id.detalhes_related_label);

        // Bloqueia Trailer
        trailerButton.setEnabled(false);
        trailerButton.setAlpha(0.5f);

        Intent intent = getIntent();
        // Both a missing extra and a null movie end in a toast and finish(); finish() does not
        // leave onCreate, so the play and favorite listeners at the end are still attached.
        if (intent != null && intent.hasExtra(StringDecoder2.movieExtraKey())) {
            movie = (Filme) intent.getSerializableExtra(StringDecoder2.movieExtraKey());
            profileId = intent.getStringExtra(StringDecoder2.movieReturnIdKey());

            if (movie != null) {
                if (profileId == null) profileId = movie.getId();

                titleText.setText(movie.getNome());
                Glide.with(this).load(movie.getCapaUrl()).placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_foreground).into(posterImage);
                // The backdrop reuses the cover URL, blurred and overlaid with black at alpha 128
                // of 255, roughly half opacity.
                RequestOptions options = new RequestOptions().transform(new BlurTransformation(), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this).load(movie.getCapaUrl()).apply(options).into(backdropImage);
                updateFavoriteButton();

                String movieId = movie.getId();
                // On a cache hit the details are bound synchronously and a DispatchRunnable is
                // posted to the main looper 300 ms later; on a miss a DetailsLoaderTask is started
                // with the movie id instead.
                if (ConteudoCache.cacheDetalhesFilmes.containsKey(movieId)) {
                    JSONObject details = ConteudoCache.cacheDetalhesFilmes.get(movieId);
                    bindMovieDetails(details);
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(23, this), 300);
                } else {
                    DetailsLoaderTask task = new DetailsLoaderTask(this, movieId, 1);
                    task.execute(movie.getId());
                }

                // The adapter holds the same relatedMovies list that is filled below, so it must
                // be created before that list changes.
                relatedAdapter = new HomeRowAdapter(relatedMovies, new DelegatingCallback(19, this), 3);
                relatedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                relatedRecycler.setAdapter(relatedAdapter);

                String currentId = movie.getId();
                
                // Verifica se a lista foi carregada
                if (ConteudoCache.listaFilmesKids.isEmpty()) {
                    if (relatedLabel != null) relatedLabel.setVisibility(View.GONE);
                    if (relatedRecycler != null) relatedRecycler.setVisibility(View.GONE);
                } else {
                    // Candidates are the cached kids entries accepted by an ItemFilterPredicate
                    // built from the current movie id.
                    List<Filme> candidates = ConteudoCache.listaFilmesKids.stream()
                            .filter(new ItemFilterPredicate(currentId, 3))
                            .collect(Collectors.toList());

                    // Shuffle then take a prefix: with 12 candidates the row shows a random 5,
                    // with 3 it shows all 3, and with 0 max is 0, nothing is added and the row is
                    // hidden.
                    Collections.shuffle(candidates);
                    int max = Math.min(candidates.size(), 5);
                    relatedMovies.clear();
                    if(max > 0) relatedMovies.addAll(candidates.subList(0, max));

                    if (relatedMovies.isEmpty()) {
                        if (relatedLabel != null) relatedLabel.setVisibility(View.GONE);
                        if (relatedRecycler != null) relatedRecycler.setVisibility(View.GONE);
                    } else {
                        if (relatedLabel != null) relatedLabel.setVisibility(View.VISIBLE);
                        if (relatedRecycler != null) relatedRecycler.setVisibility(View.VISIBLE);
                        relatedAdapter.notifyDataSetChanged();
                    }
                }
                
                // The listener is attached, but the button was disabled above, and a disabled
                // button does not deliver clicks.
                trailerButton.setOnClickListener(new DetalhesKidsClickListener(this, 0));

            } else {
                Toast.makeText(this, StringDecoder2.invalidMovieMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, StringDecoder2.missingMovieDataMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

        // Play and favorite get their listeners on every path through onCreate, including the ones
        // that already called finish().
        playButton.setOnClickListener(new DetalhesKidsClickListener(this, 1));
        favoriteButton.setOnClickListener(new DetalhesKidsClickListener(this, 2));
    }

    /**
     * Reads the favorites id set with an empty set as default, so a missing key shows the add
     * label; a null movie also shows the add label.
     */
    public final void updateFavoriteButton() {
        Set<String> favorites = preferences.getStringSet(StringDecoder2.favoritesPrefKey(), new HashSet<>());
        if (movie != null && favorites.contains(movie.getId())) {
            favoriteButton.setText(StringDecoder2.removeFromFavoritesLabel());
        } else {
            favoriteButton.setText(StringDecoder2.addToFavoritesLabel());
        }
    }

    /**
     * Both branches re-enable the play button and hide the spinner, so the button is usable again
     * whether or not the player opens; a null or empty URL only shows a toast.
     */
    public final void openPlayer(String streamUrl) {
        if (streamUrl != null && !streamUrl.isEmpty()) {
            // Dereferences movie, so this must run only after onCreate has set a non-null movie.
            String title = movie.getNome();
            Intent player = new Intent(DetalhesKidsActivity.this, VodPlayerActivity.class);
            player.putExtra(StringDecoder2.playerUrlExtraKey(), streamUrl);
            player.putExtra(StringDecoder2.playerTitleExtraKey(), title);
            startActivity(player);
            if (playButton != null) {
                playButton.setEnabled(true);
            }
            if (progressBar != null) { // Esconde o spinner após abrir o player
                progressBar.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(DetalhesKidsActivity.this, StringDecoder2.emptyUrlMessage(), Toast.LENGTH_SHORT).show();
            if (playButton != null) {
                playButton.setEnabled(true);
            }
            if (progressBar != null) { // Esconde o spinner
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    // Preenche a UI com os detalhes recebidos
    public final void bindMovieDetails(JSONObject details) {
        // Fills the screen from a details object whose useful fields sit under an info object; it
        // is the path that restores the play button after a load.
        String tag = StringDecoder2.detalhesKidsTag();
        String missingIdMessage = StringDecoder2.missingTmdbLogPrefix();

        // Impede que o código seja executado após Activity.finish()
        if (isFinishing()) return;
        
        // Esconde o spinner e ativa o botão assim que os dados chegam
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (playButton != null) {
            playButton.setEnabled(true);
        }
        
        // The spinner is hidden and play re-enabled before this check, so a null result still
        // leaves the screen usable and only shows a toast.
        if (details == null) {
            Toast.makeText(this, StringDecoder2.detailsErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // When the info object is absent nothing is updated and no error is shown.
            JSONObject info = details.optJSONObject(StringDecoder2.infoKey());
            if (info != null) {
                // The synopsis is stored on the movie as well as shown, with a placeholder when
                // the key is missing.
                movie.setSinopse(info.optString(StringDecoder2.synopsisKey(), StringDecoder2.synopsisPlaceholder()));
                if (synopsisText != null) synopsisText.setText(movie.getSinopse());

                String defaultText = StringDecoder2.missingValueText();
                if (genreText != null) genreText.setText(StringDecoder2.directorLabel() + info.optString(StringDecoder2.directorKey(), defaultText));
                if (directorText != null) directorText.setText(StringDecoder2.castLabel() + info.optString(StringDecoder2.castKey(), defaultText));

                String firstCast = "";
                // Only the part before the first hyphen separator is kept, so a date written as
                // year-month-day yields just the year; with no date the suffix stays empty.
                if (info.has(StringDecoder2.releaseDateKey()) && !info.getString(StringDecoder2.releaseDateKey()).isEmpty())
                    firstCast = info.optString(StringDecoder2.releaseDateKey()).split(StringDecoder2.hyphen())[0];
                // castText receives the genre value, a bar separator and that year, with the
                // missing-value text standing in for an absent genre.
                if (castText != null) castText.setText(StringDecoder2.genreYearLabel() + info.optString(StringDecoder2.genreInfoKey(), defaultText) + StringDecoder2.barSeparator() + firstCast);

                // Tenta várias chaves para o TMDB ID
                String tid = null;
                String key1 = StringDecoder2.tmdbIdKey();
                String key2 = StringDecoder2.tmdbIdFallbackKey();
                String key3 = StringDecoder2.tmdbIdKey();
                
                // optString with a null fallback returns null for an absent key, so each later key
                // is tried only while no non-empty id has been found.
                tid = info.optString(key1, null);
                if (tid == null || tid.isEmpty()) tid = info.optString(key2, null);
                if (tid == null || tid.isEmpty()) tid = info.optString(key3, null);
                
                // An id counts as valid only if it is non-empty, not the zero string and not the
                // missing-value placeholder; anything else clears the movie's TMDB id.
                if (tid != null && !tid.isEmpty() && !tid.equals(StringDecoder2.zero()) && !tid.equalsIgnoreCase(defaultText)) {
                    movie.setTmdbId(tid);
                } else {
                    movie.setTmdbId(null); // Garante que está limpo se nenhum ID válido foi encontrado
                    Log.w(tag, missingIdMessage + movie.getNome());
                }
            }
        } catch (Exception e) {
            // Any exception while reading the JSON is only logged; fields already set before the
            // failure keep their new values.
            LogHelper.warn(e, new StringBuilder(StringDecoder2.detailsParseErrorPrefix()), tag);
        }
    }
}
