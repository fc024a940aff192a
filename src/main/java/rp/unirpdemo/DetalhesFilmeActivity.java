/*
 * Shows one movie passed in the launching intent, filling title and images at once and the
 * remaining details from a cached JSON object or from DetailsLoaderTask, which end in
 * applyMovieDetails. The fields hold the views, the movie and the preferences that the click
 * listeners and tasks, built with this activity, reach back into. onCreate must assign prefs and
 * favoriteButton before refreshFavoriteButton runs, and movie must be set before any detail or
 * play path uses it. A row of up to five movies drawn at random from
 * ConteudoCache.listaFilmesGeral is shown below, and the back action returns to HomeActivity with
 * the origin values it was opened with.
 */
package rp.unirpdemo;

import app.config.AppConstants;

import app.adapter.HomeRowAdapter;

import app.base.BaseActivity;

import app.strings.StringDecoder2;

import app.ui.DelegatingCallback;
import app.ui.DispatchRunnable;
import app.ui.ItemFilterPredicate;

import util.LogHelper;

import android.annotation.SuppressLint;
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

import org.json.JSONObject;

import rp.unirpdemo.models.Filme;

/**
 * Shows the details of a movie: poster, backdrop, title, synopsis, year, runtime and genre,
 * with buttons to play it and to add or remove it from the favorites, and a row of other movies.
 */
public class DetalhesFilmeActivity extends BaseActivity {
	public static final String TAG = "DetalhesFilmeActivity";
	/** The container extensions tried, in order, when the movie has none (BackgroundTask 3). */
	public static final String[] URL_SUFFIXES = {"mp4", "mkv", "avi", "ts", "m3u8"};
	public static final String extraKeyMovieId = AppConstants.PREFIX + StringDecoder2.playerApiPath();
	public static final String extraKeyMovieTitle = AppConstants.PREFIX + StringDecoder2.moviePath();

	/**
	 * Seven entries, each built from StringDecoder2.emptyText() in the static block below.
	 */
	public static final String[] detailKeys;
	static {
		String key5 = StringDecoder2.emptyText();
		String key6 = StringDecoder2.emptyText();
		detailKeys = new String[]{StringDecoder2.emptyText(), StringDecoder2.emptyText(), StringDecoder2.emptyText(), StringDecoder2.emptyText(), StringDecoder2.emptyText(), key5, key6};
	}

	public Filme movie;
	public TextView titleTextView, synopsisTextView, yearTextView, runtimeTextView, genreTextView;
	public ImageView posterImageView, backdropImageView;
	public Button playButton, favoriteButton, trailerButton;
	public SharedPreferences prefs;
	public RecyclerView similarMoviesRecyclerView;
	public TextView similarMoviesTitleTextView;
	/**
	 * Final because the adapter is built on this very list; it is cleared and refilled in place,
	 * then notifyDataSetChanged tells the adapter.
	 */
	public final ArrayList<Filme> similarMoviesList = new ArrayList<>();
	public HomeRowAdapter similarMoviesAdapter;

	// Variables to pass origin between activities
	public String originId = null;
	/**
	 * Read from the intent in onCreate and echoed back to HomeActivity in onBackPressed under the
	 * same two keys.
	 */
	public String originName = null;
	public String originType = null;

	public ProgressBar progressBarLoadingDetails;

	// Keys loaded from the preferences in onCreate
	public String savedUsername;
	public String savedPassword;
	/** The trailer's YouTube key, from TrailerFetchTask. */
	public String extraSourceId;

	/**
	 * Called when the activity is starting. Initializes the UI components, loads the keys from the
	 * preferences, retrieves the movie object and origin information from the intent, loads the
	 * movie details, shows a list of other movies and sets up the button click listeners.
	 *
	 * @param savedInstanceState If the activity is being re-initialized after being shut down,
	 *                           this contains the most recent data.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detalhes_filme);
		findViewById(R.id.detalhes_kids_container).setVisibility(View.GONE);

		// Load the saved login early
		prefs = getSharedPreferences(StringDecoder2.prefsName(), MODE_PRIVATE);
		// Read with an empty-string default, so a first run with nothing saved yields "" rather
		// than null.
		savedUsername = prefs.getString(StringDecoder2.savedUsernameKey(), "");
		savedPassword = prefs.getString(StringDecoder2.savedPasswordKey(), "");

		posterImageView = findViewById(R.id.imagem_detalhes_poster);
		backdropImageView = findViewById(R.id.imagem_detalhes_backdrop);
		titleTextView = findViewById(R.id.texto_detalhes_titulo);
		synopsisTextView = findViewById(R.id.texto_detalhes_sinopse);
		yearTextView = findViewById(R.id.texto_detalhes_ano);
		runtimeTextView = findViewById(R.id.texto_detalhes_duracao);
		genreTextView = findViewById(R.id.texto_detalhes_genero);
		playButton = findViewById(R.id.botao_detalhes_assistir);
		favoriteButton = findViewById(R.id.botao_detalhes_favorito);
		trailerButton = findViewById(R.id.botao_detalhes_trailer);
		// The trailer button starts disabled and dimmed to half opacity until something later
		// enables it.
		trailerButton.setEnabled(false);
		trailerButton.setAlpha(0.5f);

		progressBarLoadingDetails = findViewById(R.id.progress_bar_loading_details);
		similarMoviesRecyclerView = findViewById(R.id.recycler_view_similar_movies);
		similarMoviesTitleTextView = findViewById(R.id.titulo_similar_filmes);

		Intent incomingIntent = getIntent();
		if (incomingIntent != null) {
			String movieExtraKey = StringDecoder2.movieExtraKey();
			if (incomingIntent.hasExtra(movieExtraKey)) {
				// Cast straight to Filme; a null extra leads to the invalid-movie message and
				// finish().
				movie = (Filme) incomingIntent.getSerializableExtra(movieExtraKey);

				originName = incomingIntent.getStringExtra(StringDecoder2.categoryReturnIdKey());
				originType = incomingIntent.getStringExtra(StringDecoder2.movieReturnIdKey());

				if (movie != null) {
					titleTextView.setText(movie.getNome());
					// Poster and backdrop load the same cover URL; the backdrop gets a blur plus a
					// black filter at alpha 128 of 255, about half opacity.
					Glide.with(this).load(movie.getCapaUrl()).placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_broken_image).into(posterImageView);
					RequestOptions blur = new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(), new jp.wasabeef.glide.transformations.ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
					Glide.with(this).load(movie.getCapaUrl()).apply(blur).into(backdropImageView);
					refreshFavoriteButton();

					String movieId = movie.getId();
					// With cached details the view fills at once and DispatchRunnable 21 runs
					// after 300 ms; otherwise DetailsLoaderTask loads them by id and
					// applyMovieDetails is reached from there.
					if (ConteudoCache.cacheDetalhesFilmes.containsKey(movieId)) {
						JSONObject cachedDetails = ConteudoCache.cacheDetalhesFilmes.get(movieId);
						applyMovieDetails(cachedDetails);
						(new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(21, this), 300L);
					} else {
						(new DetailsLoaderTask(this, movieId, 0)).execute(movieId);
					}

					similarMoviesAdapter = new HomeRowAdapter(similarMoviesList, new DelegatingCallback(18, this), 3 /* spanCount */);
					similarMoviesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
					similarMoviesRecyclerView.setAdapter(similarMoviesAdapter);

					String currentMovieId = movie.getId();
					if (ConteudoCache.listaFilmesGeral.isEmpty()) { similarMoviesTitleTextView.setVisibility(View.GONE); similarMoviesRecyclerView.setVisibility(View.GONE); }
					else {
						// Keeps what ItemFilterPredicate (built with this movie's id and 2)
						// accepts, shuffles it and takes at most five: 12 candidates give 5 random
						// ones, 3 give all 3, 0 hide the title and the row.
						List<Filme> candidates = ConteudoCache.listaFilmesGeral.stream().filter(new ItemFilterPredicate(currentMovieId, 2)).collect(Collectors.toList());
						Collections.shuffle(candidates); int count = Math.min(candidates.size(), 5); similarMoviesList.clear(); if (count > 0) similarMoviesList.addAll(candidates.subList(0, count));
						if (similarMoviesList.isEmpty()) { similarMoviesTitleTextView.setVisibility(View.GONE); similarMoviesRecyclerView.setVisibility(View.GONE); }
						else { similarMoviesTitleTextView.setVisibility(View.VISIBLE); similarMoviesRecyclerView.setVisibility(View.VISIBLE); similarMoviesAdapter.notifyDataSetChanged(); }
					}

					trailerButton.setOnClickListener(new DetailsClickListener(this, 0));
				} else { Toast.makeText(this, StringDecoder2.invalidMovieMessage(), Toast.LENGTH_SHORT).show(); finish(); }
			} else { Toast.makeText(this, StringDecoder2.missingMovieMessage(), Toast.LENGTH_SHORT).show(); finish(); }
		} else { Toast.makeText(this, StringDecoder2.missingMovieMessage(), Toast.LENGTH_SHORT).show(); finish(); }

		// These two listeners are set even after finish() in the error branches, since finish()
		// does not return from onCreate.
		playButton.setOnClickListener(new DetailsClickListener(this, 1));
		favoriteButton.setOnClickListener(new DetailsClickListener(this, 2));
	}

	@Override
	public final void onBackPressed() {
		// CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the stack instead of
		// stacking a new one above this screen.
		Intent intentHome = new Intent(this, HomeActivity.class); intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intentHome.putExtra(StringDecoder2.openMoviesExtraKey(), true); intentHome.putExtra(StringDecoder2.categoryReturnIdKey(), originName); intentHome.putExtra(StringDecoder2.movieReturnIdKey(), originType);
		setResult(RESULT_OK, intentHome); // MoviesFragment.onActivityResult (1001) reads the return ids
		startActivity(intentHome); finish();
	}

	/**
	 * Sets the favorite button label from whether the movie id is in the favorites string set; it
	 * needs prefs, favoriteButton and movie already set.
	 */
	public final void refreshFavoriteButton(){
		String f_refresh = StringDecoder2.favoritesPrefKey();
		Set<String> currentFavorites = new HashSet<>();
		// The set from getStringSet is copied, since SharedPreferences does not allow changing the
		// instance it returns.
		try { currentFavorites = new HashSet<>(prefs.getStringSet(f_refresh, new HashSet<>())); }
		catch (ClassCastException e) { Log.e(StringDecoder2.detalhesFilmeTag(), StringDecoder2.favoritesReadErrorPrefix() + e.getMessage()); prefs.edit().remove(f_refresh).apply(); currentFavorites = new HashSet<>(); }
		if (currentFavorites.contains(movie.getId())) favoriteButton.setText(StringDecoder2.removeFromFavoritesLabel()); else favoriteButton.setText(StringDecoder2.addToFavoritesLabel());
	}

	// Opens the player with the given url, or shows a message when there is none
	public final void playTrailer(String url){
		// Each exit re-enables the play button and hides the progress bar, so both return to idle
		// whether playback starts or not.
		if (url == null || url.isEmpty()) { Toast.makeText(this, StringDecoder2.emptyUrlMessage(), Toast.LENGTH_SHORT).show(); playButton.setEnabled(true); progressBarLoadingDetails.setVisibility(View.GONE); return; }
		String nomeFilme = movie.getNome();
		Intent intent = new Intent(DetalhesFilmeActivity.this, VodPlayerActivity.class); intent.putExtra(StringDecoder2.playerUrlExtraKey(), url); intent.putExtra(StringDecoder2.playerTitleExtraKey(), nomeFilme); startActivity(intent);
		playButton.setEnabled(true); progressBarLoadingDetails.setVisibility(View.GONE);
	}

	// Applies loaded movie details
	@SuppressLint("SetTextI18n")
	public final void applyMovieDetails(JSONObject details) {
		String logTag = StringDecoder2.detalhesFilmeTag(); String genreListKey = StringDecoder2.releaseDateKey(); String na = StringDecoder2.missingValueText();
		String missingTmdbLogPrefix = StringDecoder2.missingTmdbLogPrefix();
		// The strings are all fetched before the isFinishing check, which then stops any view work
		// on a closing activity.
		String generoPrefix = StringDecoder2.genreLabel(), duracaoPrefix = StringDecoder2.runtimeLabel(), anoPrefix = StringDecoder2.yearLabel(); if (this.isFinishing()) return;
		// The spinner is hidden and play re-enabled before the null check, so a failed load still
		// leaves the screen usable.
		if (progressBarLoadingDetails != null) progressBarLoadingDetails.setVisibility(View.GONE); playButton.setEnabled(true);
		if(details == null) { Toast.makeText(this, StringDecoder2.detailsErrorMessage(), Toast.LENGTH_SHORT).show(); return; }
		try {
			JSONObject dadosInterno = details.optJSONObject(StringDecoder2.infoKey()); if (dadosInterno == null) return;
			String sinopse = dadosInterno.optString(StringDecoder2.synopsisKey(), StringDecoder2.synopsisPlaceholder());
			movie.setSinopse(sinopse); synopsisTextView.setText(movie.getSinopse());
			yearTextView.setText(anoPrefix + dadosInterno.optString(StringDecoder2.releaseDateKey(), na));
			runtimeTextView.setText(duracaoPrefix + dadosInterno.optString(StringDecoder2.runtimeKey(), na));
			// primaryGenre is the text before the first hyphen of the value under genreListKey,
			// which is the same key the year line reads; it stays empty when the key is absent or
			// its value is empty.
			String primaryGenre = ""; if (dadosInterno.has(genreListKey) && !dadosInterno.getString(genreListKey).isEmpty()) primaryGenre = dadosInterno.optString(genreListKey).split(StringDecoder2.hyphen())[0];
			genreTextView.setText(generoPrefix + dadosInterno.optString(StringDecoder2.genreInfoKey(), na) + StringDecoder2.barSeparator() + primaryGenre);

			// Get and store the TMDB id, trying several keys in turn
			String tmdbId = dadosInterno.optString(StringDecoder2.tmdbIdKey(), null);
			// Three keys are tried in turn, each only when the previous gave null or an empty
			// string.
			if (tmdbId == null || tmdbId.isEmpty()) tmdbId = dadosInterno.optString(StringDecoder2.tmdbIdFallbackKey(), null);
			if (tmdbId == null || tmdbId.isEmpty()) tmdbId = dadosInterno.optString(StringDecoder2.idKey(), null);

			// An id equal to the zero string or, ignoring case, to the missing-value text counts
			// as absent, so the movie gets a null TMDB id and a warning.
			if (tmdbId != null && !tmdbId.isEmpty() && !tmdbId.equals(StringDecoder2.zero()) && !tmdbId.equalsIgnoreCase(na)) {
				movie.setTmdbId(tmdbId);
			} else {
				movie.setTmdbId(null);
				Log.w(logTag, missingTmdbLogPrefix + movie.getNome());
			}

		} catch (Exception e) {
			// Any parse failure is only logged; fields set before the failure keep their new
			// values.
			LogHelper.warn(e, new StringBuilder(StringDecoder2.detailsParseErrorPrefix()), logTag);
		}
	}

}
