package rp.unirpdemo;

import app.ui.DispatchRunnable;
import app.ui.DelegatingCallback;

import app.strings.StringDecoder2;

import app.base.BaseActivity;

import app.adapter.HomeRowAdapter;

import app.config.AppConstants;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import com.bumptech.glide.request.RequestOptions;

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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

import rp.unirpdemo.models.Serie;

/**
 * Detail screen for one Serie passed in the launching Intent. Basic fields are shown at once, then
 * filled in from the details cache or a background load, and up to five other series are offered
 * below.
 */
public class DetalhesSerieActivity extends BaseActivity {

    // --- Constantes e Vari√°veis de Classe ---
    public static final String TAG = AppConstants.PREFIX + StringDecoder2.playerApiPath();
    public Serie serie; // O objeto s√©rie atual, populado com dados b√°sicos e detalhados
    public SharedPreferences prefs; // SharedPreferences para favoritos

    // --- Valores lidos das SharedPreferences ---
    public String savedUsername;
    public String savedPassword;

    // --- Valores recebidos por Intent (onCreate/onActivityResult) e repassados para a HomeActivity ---
    public String resultExtraOne = null;
    public String resultExtraTwo = null;
    public String resultExtraThree = null;

    // --- Views da UI ---
    public ImageView coverImage;
    public ImageView backgroundImage;
    public TextView titleView;
    public TextView plotView;
    public TextView directorView;
    public TextView castView;
    public TextView genreView;
    public Button playButton;
    public Button favoriteButton;
    public Button extraButton;
    public ProgressBar loadingBar;
    public RecyclerView similarSeriesList;
    public TextView similarTitle;
    public HomeRowAdapter similarAdapter;
    public final ArrayList<Serie> similarSeries = new ArrayList<>();

    @Override
    public final void onActivityResult(int rqc, int rc, Intent item) {
        super.onActivityResult(rqc, rc, item); // Importante chamar o super
        if (rqc == 1 && rc == RESULT_OK && item != null) { // Assumindo RESULT_OK √© a verifica√ß√£o correta
            resultExtraOne = item.getStringExtra(StringDecoder2.serieCategoryReturnIdKey());
            resultExtraTwo = item.getStringExtra(StringDecoder2.serieReturnIdKey());
        }
    }

    @Override
    public final void onBackPressed() {
        // Ao dar "voltar", retorne para a HomeActivity, limpando a stack se necess√°rio
        Intent hac = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing HomeActivity is brought forward and receives
        // this Intent instead of a new instance being stacked on top of it.
        hac.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hac.putExtra(StringDecoder2.openSeriesExtraKey(), true);
        // Repassa os valores recebidos
        hac.putExtra(StringDecoder2.serieCategoryReturnIdKey(), resultExtraOne);
        hac.putExtra(StringDecoder2.serieReturnIdKey(), resultExtraTwo);
        setResult(RESULT_OK, hac); // SeriesFragment.onActivityResult (1003) reads the return ids
        // Back never reaches the default handler. This screen always starts HomeActivity and then
        // finishes itself.
        startActivity(hac);
        finish(); // Fecha DetalhesSerieActivity
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail); // Define o layout

        // Inicializa SharedPreferences e recupera valores salvos
        prefs = getSharedPreferences(StringDecoder2.prefsName(), MODE_PRIVATE);
        savedUsername = prefs.getString(StringDecoder2.savedUsernameKey(), "");
        savedPassword = prefs.getString(StringDecoder2.savedPasswordKey(), "");

        // Inicializa as Views
        coverImage = findViewById(R.id.imageCover);
        backgroundImage = findViewById(R.id.imagePlanoFundo);
        titleView = findViewById(R.id.textTitle);
        plotView = findViewById(R.id.textPlot);
        directorView = findViewById(R.id.textDirector);
        castView = findViewById(R.id.textCast);
        genreView = findViewById(R.id.textGenreYear);
        playButton = findViewById(R.id.buttonPlay);
        favoriteButton = findViewById(R.id.buttonFavorite);
        extraButton = findViewById(R.id.buttonNone);
        extraButton.setEnabled(false); // Geralmente desabilitado por padr√£o
        extraButton.setAlpha(0.5f);
        loadingBar = findViewById(R.id.progress_item);
        similarSeriesList = findViewById(R.id.listRecomendation); // Lista de s√©ries similares
        similarTitle = findViewById(R.id.text_similar); // T√≠tulo para a lista de similares

        // Recebe o objeto Serie da Activity anterior
        Intent originIntent = getIntent();
        // Without the series extra there is nothing to show, so the screen only shows a message
        // and closes.
        if (originIntent != null && originIntent.hasExtra(StringDecoder2.serieExtraKey())) {
            // Obt√©m o objeto Serie passado via Intent
            serie = (Serie) originIntent.getSerializableExtra(StringDecoder2.serieExtraKey());

            // Captura valores extras passados pela Activity anterior
            resultExtraOne = originIntent.getStringExtra(StringDecoder2.serieCategoryReturnIdKey());
            resultExtraTwo = originIntent.getStringExtra(StringDecoder2.serieReturnIdKey());

            // The extra can be present but hold null. That case also shows a message and closes.
            if (serie != null) {
                // Sem valor recebido, usa o ID da serie
                if (resultExtraTwo == null) {
                    // When the caller sent no return id, the series' own id is the one passed
                    // back.
                    resultExtraTwo = serie.getId();
                }

                titleView.setText(serie.getNome());
                Glide.with(this)
                        .load(serie.getCapaUrl()).placeholder(R.drawable.thumbnail_landscape) // Placeholder para a capa
                        .error(R.drawable.placeholder_img_wide).into(coverImage); // Placeholder para a capa_fallback

                // The background reuses the cover, blurred and darkened by a black overlay at
                // alpha 128 of 255, which is about 50%.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new BlurTransformation(), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this).load(serie.getCapaUrl())
                        .apply(requestOptions).into(backgroundImage);

                setupFavoriteButton(); // Config. o bot√£o de favoritos

                String serieIdToFetch = serie.getId();
                // A cached entry is applied synchronously, and only a miss starts the background
                // loader. A key mapped to null reaches applySerieDetails as null, which shows the
                // placeholders.
                if (ConteudoCache.cacheDetalhesSeries.containsKey(serieIdToFetch)) {
                        JSONObject cachedDetails = ConteudoCache.cacheDetalhesSeries.get(serieIdToFetch);
                        applySerieDetails(cachedDetails); // Aplica os detalhes do cache.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(27, this), 300);
                    } else {
                    // Detalhes N√ÉO est√£o no cache, buscar da API.

                        // Executa a tarefa em background para buscar detalhes da s√©rie.
                        new DetailsLoaderTask(this,serieIdToFetch,3).execute(serieIdToFetch);
                    }

                // Configura RecyclerView para s√©ries similares
                similarAdapter = new HomeRowAdapter(similarSeries, new DelegatingCallback(21, this), 4);
                // The suggestions are a single horizontal row.
                similarSeriesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                similarSeriesList.setAdapter(similarAdapter);

                // Popula a lista de similares a partir da lista geral
                String categoryIdToFilter = serie.getId();
                    // The filter compares against the current series' id, so only the series
                    // itself is excluded. The rest are shuffled and at most five are kept. For
                    // example, 12 candidates give 5 and 3 candidates give 3.
                    if (ConteudoCache.listaSeriesGeral.isEmpty()) {
                        // Se a lista geral estiver vazia, n√£o h√° como mostrar similares.
                        similarTitle.setVisibility(View.GONE);
                        similarSeriesList.setVisibility(View.GONE);
                    } else {
                        // Filtra as s√©ries, excluindo a s√©rie atual.
                        List<Serie> related = ConteudoCache.listaSeriesGeral.stream()
                                .filter(s -> !s.getId().equals(categoryIdToFilter))
                                .collect(Collectors.toList());

                        // Embaralha a lista para obter s√©ries variadas como "similares".
                        Collections.shuffle(related);
                        // Seleciona at√© 5 s√©ries para "similares".
                        int max = Math.min(related.size(), 5);

                        similarSeries.clear(); // Limpa a lista atual de similares.
                        if (max > 0) {
                            // subList is a view of related. addAll copies its items into the list
                            // the adapter holds.
                            similarSeries.addAll(related.subList(0, max)); // Adiciona as similares selecionadas.
                        }

                        // If the general list holds only the current series, max is 0 and both
                        // views are hidden.
                        if (similarSeries.isEmpty()) {
                            // Se n√£o encontrou nenhuma s√©rie similar para exibir, esconde os componentes de UI relacionados.
                            similarTitle.setVisibility(View.GONE);
                            similarSeriesList.setVisibility(View.GONE);
                        } else {
                            // Se encontrou s√©ries similares, exibe os componentes de UI.
                            similarTitle.setVisibility(View.VISIBLE);
                            similarSeriesList.setVisibility(View.VISIBLE);
                            similarAdapter.notifyDataSetChanged(); // Notifica o adaptador da lista de similares para exibir os novos itens.
                        }
                    }



                    // Configura o listener para o bot√£o de "Extras"
                    extraButton.setOnClickListener(new SerieActionClickListener(this, 0));

            } else {
                Toast.makeText(this, StringDecoder2.serieNullMessage(), Toast.LENGTH_SHORT).show();
                finish(); // Retorna se n√£o h√° s√©rie para exibir
            }
        } else {
            Toast.makeText(this, StringDecoder2.missingDataMessage(), Toast.LENGTH_SHORT).show();
            finish(); // Retorna se n√£o h√° dados na Intent
        }
    }

    // --- M√©todos Auxiliares ---

    public final void setupFavoriteButton() {
        // The set returned by getStringSet must not be modified, so a copy is read. The label
        // reflects the favorite state at setup time.
        Set<String> favoriteSet = new HashSet<>(prefs.getStringSet(StringDecoder2.favoritesKey(), new HashSet<>()));

        // Atualiza o texto do bot√£o de favoritos
        if (favoriteSet.contains(serie.getId())) {
            favoriteButton.setText(StringDecoder2.removeFromFavoritesLabel());
        } else {
            favoriteButton.setText(StringDecoder2.addToFavoritesLabel());
        }

        // Configura listener para clique no bot√£o de favoritos
        favoriteButton.setOnClickListener(new SerieActionClickListener(this, 1));
    }

    /**
     * This leaves the play button disabled, so a failed or empty details load cannot start
     * playback.
     */
    public final void showPlaceholders() {
        plotView.setText(StringDecoder2.synopsisPlaceholder());
        directorView.setText(StringDecoder2.directorPlaceholder());
        castView.setText(StringDecoder2.castPlaceholder());
        genreView.setText(StringDecoder2.genrePlaceholder());
        playButton.setEnabled(false);
    }

    /**
     * Merges fetched details into serie. Each non-null field from the response wins, and a null
     * keeps the earlier value. Nothing happens once the activity is finishing, for example when a
     * late background load arrives.
     */
    public final void applySerieDetails(JSONObject res) {
        // Defini√ß√µes de strings para labels
        final String play = StringDecoder2.genreLabel();
        final String cast = StringDecoder2.castLabel();
        final String director = StringDecoder2.directorLabel();

        if (!isFinishing()) {
            if (loadingBar != null) loadingBar.setVisibility(View.GONE);
            // The button is enabled before the checks below. Every failure path then calls
            // showPlaceholders, which disables it again.
            if (playButton != null) playButton.setEnabled(true);

            if (res == null) {
                Toast.makeText(this, StringDecoder2.detailsUnavailableMessage(), Toast.LENGTH_SHORT).show();
                showPlaceholders();
                return;
            }

            try {
                // Os dados podem vir dentro de um objeto wrapper ou direto no JSONObject
                JSONObject result = res.optJSONObject(StringDecoder2.infoKey());
                // The response is accepted either wrapped under infoKey or flat.
                if (result == null) result = res; // Se n√£o h√° wrapper, usar diretamente

                // Use Gson para mapear o JSON para seu objeto Serie
                Gson gson = new Gson();
                // Fields absent from the JSON come out null, and the merge below treats null as
                // "keep the current value".
                Serie detailedSerie = gson.fromJson(result.toString(), Serie.class);

                if (detailedSerie == null) {
                    showPlaceholders();
                    Toast.makeText(this, StringDecoder2.parseFailedMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Mapear dados do JSON para o objeto Serie existente
                // Preserva os dados iniciais (nome, capa do primeiro body) e preenche/sobrescreve com os da API
                serie.setId(detailedSerie.getId() != null ? detailedSerie.getId() : serie.getId());
                serie.setName(detailedSerie.getName() != null ? detailedSerie.getName() : serie.getName());
                // The response's poster path is stored as the stream icon. Without one, the screen
                // keeps the URL it already loaded from getCapaUrl.
                serie.setStreamIcon(detailedSerie.getPosterPath() != null ? detailedSerie.getPosterPath() : serie.getCapaUrl());
                serie.setPlot(detailedSerie.getPlot() != null ? detailedSerie.getPlot() : serie.getPlot());
                serie.setCategoryId(detailedSerie.getCategoryId() != null ? detailedSerie.getCategoryId() : serie.getCategoryId());
                serie.setTmdbId(detailedSerie.getTmdbId() != null ? detailedSerie.getTmdbId() : serie.getTmdbId());
                serie.setRating(detailedSerie.getRating() != null ? detailedSerie.getRating() : serie.getRating());
                serie.setGenre(detailedSerie.getGenre() != null ? detailedSerie.getGenre() : serie.getGenre());
                serie.setDirector(detailedSerie.getDirector() != null ? detailedSerie.getDirector() : serie.getDirector());
                serie.setCast(detailedSerie.getCast() != null ? detailedSerie.getCast() : serie.getCast());
                serie.setReleaseDate(detailedSerie.getReleaseDate() != null ? detailedSerie.getReleaseDate() : serie.getReleaseDate());
                serie.setDurationSecs(detailedSerie.getDurationSecs() != null ? detailedSerie.getDurationSecs() : serie.getDurationSecs());
                serie.setYoutubeTrailer(detailedSerie.getYoutubeTrailer() != null ? detailedSerie.getYoutubeTrailer() : serie.getYoutubeTrailer());

                // Atualiza as TextViews com os dados mais completos (do objeto `serie` que foi enriquecido)
                titleView.setText(serie.getNome());
                plotView.setText(serie.getSinopse());
                // Texto usado quando um campo vem vazio
                final String missingValue = StringDecoder2.missingValueText();
                // A null or empty director, cast or genre shows missingValue after its label.
                directorView.setText(new StringBuilder(director).append(serie.getDirector() != null && !serie.getDirector().isEmpty() ? serie.getDirector() : missingValue).toString());
                castView.setText(new StringBuilder(cast).append(serie.getCast() != null && !serie.getCast().isEmpty() ? serie.getCast() : missingValue).toString());
                // The year is the first piece of releaseDate split on hyphen(). With a dash,
                // 2019-05-03 gives 2019. A date without the separator is used whole, and no date
                // leaves an empty year after barSeparator.
                String year = (serie.getReleaseDate() != null && !serie.getReleaseDate().isEmpty()) ? serie.getReleaseDate().split(StringDecoder2.hyphen())[0] : "";
                genreView.setText(new StringBuilder(play).append(serie.getGenre() != null && !serie.getGenre().isEmpty() ? serie.getGenre() : missingValue).append(StringDecoder2.barSeparator()).append(year).toString());

                // Recarrega imagens (Glide far√° cache)
                Glide.with(this)
                        .load(serie.getCapaUrl()).placeholder(R.drawable.thumbnail_landscape)
                        .error(R.drawable.placeholder_img_wide).into(coverImage);

                RequestOptions reqop = new RequestOptions()
                        .transform(new BlurTransformation(), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this).load(serie.getCapaUrl()).apply(reqop).into(backgroundImage);

                // Playback is wired only after a successful parse. The failure paths never attach
                // this listener.
                playButton.setOnClickListener(new SerieActionClickListener(this, 2));
                playButton.requestFocus();

            } catch (Exception e) {
                // Any exception while parsing or merging falls back to the placeholders. A null
                // exception message is appended as the text "null".
                String s = StringDecoder2.errorLogPrefix() + e.getMessage();
                Log.e(StringDecoder2.loginActivityTag(), s);
                showPlaceholders();
                Toast.makeText(this, StringDecoder2.detailsErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
