package rp.unirpdemo;

import app.adapter.HomeRowAdapter;
import app.base.BaseActivity;
import app.config.AppConstants;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.strings.StringDecoder2;
import app.ui.DelegatingCallback;
import app.ui.DispatchRunnable;
import app.ui.ItemFilterPredicate;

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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

import rp.unirpdemo.models.Serie;

// ================================================
// ACTIVITY DE DETALHES DE SÉRIE/NOVELA
// ================================================

public class DetalhesNovelaActivity extends BaseActivity {
    public static final String TAG = "DetalhesNovelaActivity";
    public static final String extraSerieId = "serie_id";

    // Prefixo base seguido de um sufixo codificado
    public static final String BASE_TAG = new StringBuilder().append(
            AppConstants.PREFIX).append(StringDecoder2.playerApiPath()).toString();

    // --- Variáveis para controlar a navegação ---
    public String categoryId = null;
    /**
     * Holds the id returned to HomeActivity. It is set from the Intent or Serie in onCreate and
     * replaced by onActivityResult.
     */
    public String seriesId = null;
    // ---------------------------------------------

    public ImageView posterImage;
    public ImageView backdropImage;
    public TextView nameText, plotText, directorText, castText, genreText;
    public Button watchButton;
    public Button favoriteButton;
    public Button trailerButton;
    public ProgressBar progressBar;
    public RecyclerView relatedRecycler;
    public TextView relatedLabel;
    public HomeRowAdapter relatedAdapter;
    public Serie serie;
    public SharedPreferences prefs;
    public String storedUserId;
    public String storedProfileId;
    /** The trailer's YouTube key, from TrailerFetchTask. */
    public String trailerKey;
    /**
     * The adapter keeps this same list, so it is only cleared and refilled in place; assigning a
     * new list would leave the adapter showing stale items.
     */
    public final ArrayList relatedSeries = new ArrayList<>();

    public String pendingSeriesId = null;


    /**
     * Only request code 1 with RESULT_OK and data updates the ids. Any other result keeps the
     * previous values, which onBackPressed sends back to HomeActivity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VERIFICA O CÓDIGO DO PEDIDO
        if (requestCode == 1) {
            // Se tivermos dados de volta
            if (resultCode == RESULT_OK && data != null) {

                // Recebe a categoria e a série e guarda-as
                categoryId = data.getStringExtra(StringDecoder2.serieCategoryReturnIdKey());
                seriesId = data.getStringExtra(StringDecoder2.serieReturnIdKey());
            }
        }
    }

    /**
     * super is not called. Navigation is done by starting HomeActivity and finishing explicitly.
     */
    @Override
    public final void onBackPressed() {
        // Cria a intenção para voltar à HomeActivity
        Intent intent = new Intent(this, HomeActivity.class);

        // Limpa as activities acima da HomeActivity e traz a instância existente para o topo.
        // O FLAG_ACTIVITY_SINGLE_TOP evita que seja criada uma nova instância.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Adiciona as informações de retorno para a HomeActivity
        intent.putExtra(StringDecoder2.openNovelasExtraKey(), true);
        intent.putExtra(StringDecoder2.novelaCategoryReturnIdKey(), categoryId);
        intent.putExtra(StringDecoder2.novelaReturnIdKey(), seriesId);

        setResult(RESULT_OK, intent); // NovelasFragment.onActivityResult (1004) reads the return id
        startActivity(intent);

        // Fecha esta activity para que não fique no histórico
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //INDICA QUE A APP DEVE MANTER-SE ATIVA
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_detalhes_novela);

        // Recupera preferências compartilhadas
        prefs = getSharedPreferences(StringDecoder2.prefsName(), MODE_PRIVATE);
        // Absent credentials default to "", never null.
        storedUserId = prefs.getString(StringDecoder2.savedUsernameKey(), "");
        storedProfileId = prefs.getString(StringDecoder2.savedPasswordKey(), "");

        // --- MAPEAMENTO DOS ELEMENTOS DA INTERFACE ---
        posterImage = (ImageView) findViewById(R.id.serieDetailPoster);
        backdropImage = (ImageView) findViewById(R.id.imagemFundoBorrado);
        nameText = (TextView) findViewById(R.id.serieDetailName);
        plotText = (TextView) findViewById(R.id.serieDetailPlot);
        directorText = (TextView) findViewById(R.id.serieDetailDirector);
        castText = (TextView) findViewById(R.id.serieDetailCast);
        genreText = (TextView) findViewById(R.id.serieDetailGenre);
        watchButton = (Button) findViewById(R.id.watchSerieButton);
        favoriteButton = (Button) findViewById(R.id.btnFavoritoToggle);
        // Mapeia o botão de voltar
        trailerButton = (Button) findViewById(R.id.btnBack);
        // Starts disabled and at half opacity. Its click listener is set later in onCreate, but it
        // stays disabled here.
        trailerButton.setEnabled(false);
        trailerButton.setAlpha(0.5f);
        // Mapeia o loader de carregamento
        progressBar = (ProgressBar) findViewById(R.id.serieDetailLoader);
        relatedRecycler = (RecyclerView) findViewById(R.id.relatedSeriesRecycler);
        relatedLabel = (TextView) findViewById(R.id.seriesRelatedLabel);
        // --- FIM DO MAPEAMENTO ---

        // Obtém os dados passados pela tela anterior
        Intent intent = getIntent();
        // Verifica se há dados da série no Intent
        if (intent != null && intent.hasExtra(StringDecoder2.novelaExtraKey())) {
            // Obtém o objeto Serie passado via Intent
            serie = (Serie) intent.getSerializableExtra(StringDecoder2.novelaExtraKey());
            // A present extra that is not a Serie, or is null, ends the activity just like a
            // missing extra.
            if (serie != null) {
                // --- Inferir categoryId e seriesId ---
                // 1) Preferir extras vindos do Intent
                seriesId = intent.getStringExtra(StringDecoder2.novelaReturnIdKey());
                categoryId = intent.getStringExtra(StringDecoder2.novelaCategoryReturnIdKey());
                // 2) Se falhar, usar campos presentes no objeto Serie
                if (seriesId == null) {
                    seriesId = serie.getId();
                }
                if (categoryId == null) {
                    categoryId = serie.getCategoryId();
                }
                // -------------------------------------

                nameText.setText(serie.getNome());    // Exibe o nome da série

                // Carrega o poster da série usando Glide
                Glide.with(this)
                        .load(serie.getCapaUrl())
                        .placeholder(R.drawable.bg_home)      // Enquanto carrega
                        .error(R.drawable.bg_details)   // Se falha
                        .into(posterImage);

                // Carrega a imagem desfocada de fundo com padrão e cor escura (Glide)
                RequestOptions opts = new RequestOptions().transform(new BlurTransformation(), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
                Glide.with(this)
                        .load(serie.getCapaUrl())
                        .apply(opts)
                        .into(backdropImage);

                // Inicializa o comportamento do botão de favoritar
                setupFavoriteButton();
                // On a cache hit the details are bound synchronously, and DispatchRunnable(25)
                // runs 300 ms later on the main thread. On a miss, DetailsLoaderTask fetches them
                // and nothing is bound yet.
                String serieId = serie.getId();
                // Verifica se os detalhes já estão em cache
                if (ConteudoCache.cacheDetalhesSeries.containsKey(serieId)) {
                    // Usa dados do cache imediatamente
                    JSONObject cachedInfo = ConteudoCache.cacheDetalhesSeries.get(serieId);
                    bindDetails(cachedInfo);
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(25, this), 300);
                } else {
                    // Inicia AsyncTask para buscar detalhes se não houver cache
                    new DetailsLoaderTask(this, serieId, 2).execute(new String[]{serieId});
                }

                // The adapter is attached before the list is filled. notifyDataSetChanged below
                // refreshes it once items are added.
                relatedAdapter = new HomeRowAdapter(relatedSeries, new DelegatingCallback(20, this), 4);
                relatedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                relatedRecycler.setAdapter(relatedAdapter);

                String currentId = serie.getId();
                // With no cached series list the related section is hidden and the adapter stays
                // empty.
                if (ConteudoCache.listaSeriesNovelas.isEmpty()) {
                    relatedLabel.setVisibility(View.GONE);
                    relatedRecycler.setVisibility(View.GONE);
                } else {
                    // Candidates are filtered by ItemFilterPredicate against the current id, then
                    // shuffled, so each opening shows a different selection.
                    List filtered = ConteudoCache.listaSeriesNovelas.stream().filter(new ItemFilterPredicate(currentId, 4)).collect(Collectors.toList());
                    Collections.shuffle(filtered);
                    // At most 10 items are shown, and min keeps subList in bounds. For example, 25
                    // matches give 10 random ones, and 3 matches give all 3.
                    int top = Math.min(filtered.size(), 10);
                    relatedSeries.clear();
                    if (top > 0) relatedSeries.addAll(filtered.subList(0, top));
                    // The filter can leave nothing even when the cache is not empty, so visibility
                    // is decided again here.
                    if (relatedSeries.isEmpty()) {
                        relatedLabel.setVisibility(View.GONE);
                        relatedRecycler.setVisibility(View.GONE);
                    } else {
                        relatedLabel.setVisibility(View.VISIBLE);
                        relatedRecycler.setVisibility(View.VISIBLE);
                        relatedAdapter.notifyDataSetChanged();
                    }
                }

                trailerButton.setOnClickListener(new DetalhesNovelaClickListener(this, 0));
            } else {
                Toast.makeText(this, StringDecoder2.invalidNovelaMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, StringDecoder2.missingNovelaDataMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Configura o botão de favoritos conforme o item esteja salvo ou não,
     * e define o tratamento do clique.
     */
    public final void setupFavoriteButton() {
        // Busca a lista de favoritos atual nas preferências compartilhadas
        Set<String> saved = prefs.getStringSet(StringDecoder2.favoriteNovelasKey(), new HashSet<>());

        // The button text shows whether this series id is currently in the stored favorites set.
        // An absent set counts as empty.
        if (saved.contains(serie.getId())) {
            // já favorito
            favoriteButton.setText(StringDecoder2.removeFromFavoritesLabel());
        } else {
            favoriteButton.setText(StringDecoder2.addToFavoritesLabel());
        }

    // The integer selects which action the shared listener performs: 0 for the trailer button, 1
    // for favorites, 2 for watch.
    favoriteButton.setOnClickListener(new DetalhesNovelaClickListener(this, 1));
    }

    /**
     * Exibe placeholders nos campos de texto
     * quando os detalhes não puderam ser carregados.
     * Desativa o botão de assistir.
     */
    public final void showPlaceholders() {
        // Preenche os campos de descrição com mensagens padrão
        plotText.setText(StringDecoder2.synopsisPlaceholder());
        directorText.setText(StringDecoder2.directorPlaceholder());
        castText.setText(StringDecoder2.castPlaceholder());
        genreText.setText(StringDecoder2.genrePlaceholder());

        // Desativa o botão de assistir, já que não há dados válidos
        watchButton.setEnabled(false);
    }

    /**
     * Preenche a interface com os detalhes da série
     * usando o JSONObject recebido.
     * Atualiza textos e imagens de fundo.
     */
    public final void bindDetails(JSONObject info) {
        // Labels are read before the isFinishing check. They are only used when details are bound.
        String KEY_GENRE = StringDecoder2.genreLabel();
        String KEY_CAST = StringDecoder2.castLabel();
        String KEY_DIRECTOR = StringDecoder2.directorLabel();
        // Verifica se a activity ainda está viva
        if (isFinishing()) return;

        // Oculta o loader de progresso se ainda estiver visível
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        // Ativa o botão de assistir
        if (watchButton != null) watchButton.setEnabled(true);

        // Se os detalhes vierem nulos, exibe mensagem e placeholders
        if (info == null) {
            // The watch button was enabled just above. showPlaceholders disables it again, so a
            // null result leaves it off.
            Toast.makeText(this, StringDecoder2.novelaDetailsUnavailableMessage(), Toast.LENGTH_SHORT).show();
            showPlaceholders();
            return;
        }

        try {
            // Extrai o subobjeto interno ou usa o próprio se não existir
            JSONObject body = info.optJSONObject(StringDecoder2.infoKey());
            // Some responses nest the details under the info key and others return them flat, so
            // the whole object is used when the nested one is absent.
            if (body == null) body = info;
            // Converte o JSON em um objeto Serie usando Gson
            Serie detalhesAtualizados = new Gson().fromJson(body.toString(), Serie.class);
            // Se a conversão falhar, exibe placeholders e retorna
            if (detalhesAtualizados == null) {
                showPlaceholders();
                Toast.makeText(this, StringDecoder2.novelaParseFailedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            // Atualiza campos da Serie existente com os dados recebidos
            serie.setId(detalhesAtualizados.getId() != null ? detalhesAtualizados.getId() : serie.getId());
            serie.setName(detalhesAtualizados.getName() != null ? detalhesAtualizados.getName() : serie.getName());
            // The poster path is stored through setStreamIcon and falls back to getCapaUrl, which
            // is the URL both Glide reloads below read.
            serie.setStreamIcon(detalhesAtualizados.getPosterPath() != null ? detalhesAtualizados.getPosterPath() : serie.getCapaUrl());
            serie.setPlot(detalhesAtualizados.getPlot() != null ? detalhesAtualizados.getPlot() : serie.getPlot());
            serie.setCategoryId(detalhesAtualizados.getCategoryId() != null ? detalhesAtualizados.getCategoryId() : serie.getCategoryId());
            serie.setTmdbId(detalhesAtualizados.getTmdbId() != null ? detalhesAtualizados.getTmdbId() : serie.getTmdbId());
            serie.setRating(detalhesAtualizados.getRating() != null ? detalhesAtualizados.getRating() : serie.getRating());
            serie.setGenre(detalhesAtualizados.getGenre() != null ? detalhesAtualizados.getGenre() : serie.getGenre());
            serie.setDirector(detalhesAtualizados.getDirector() != null ? detalhesAtualizados.getDirector() : serie.getDirector());
            serie.setCast(detalhesAtualizados.getCast() != null ? detalhesAtualizados.getCast() : serie.getCast());
            serie.setReleaseDate(detalhesAtualizados.getReleaseDate() != null ? detalhesAtualizados.getReleaseDate() : serie.getReleaseDate());
            serie.setDurationSecs(detalhesAtualizados.getDurationSecs() != null ? detalhesAtualizados.getDurationSecs() : serie.getDurationSecs());
            serie.setYoutubeTrailer(detalhesAtualizados.getYoutubeTrailer() != null ? detalhesAtualizados.getYoutubeTrailer() : serie.getYoutubeTrailer());

            // Atualiza textos principais na interface
            nameText.setText(serie.getNome());
            plotText.setText(serie.getSinopse());
            directorText.setText(new StringBuilder(KEY_DIRECTOR).append(serie.getDirector() != null && !serie.getDirector().isEmpty() ? serie.getDirector() : StringDecoder2.missingValueText()).toString());
            castText.setText(new StringBuilder(KEY_CAST).append(serie.getCast() != null && !serie.getCast().isEmpty() ? serie.getCast() : StringDecoder2.missingValueText()).toString());
            // Primeira parte da data de lançamento
            String releasePart = serie.getReleaseDate() != null && !serie.getReleaseDate().isEmpty() ? serie.getReleaseDate().split(StringDecoder2.hyphen())[0] : "";
            // The separator is appended even when releasePart is empty, so the genre line then
            // ends with a bare separator.
            genreText.setText(new StringBuilder(KEY_GENRE).append(serie.getGenre() != null && !serie.getGenre().isEmpty() ? serie.getGenre() : StringDecoder2.missingValueText()).append(StringDecoder2.barSeparator()).append(releasePart).toString());

            // Recarrega o poster usando Glide
            Glide.with(this)
                    .load(serie.getCapaUrl())
                    .placeholder(R.drawable.bg_home)
                    .error(R.drawable.bg_details)
                    .into(posterImage);

            // Recarrega o backdrop borrado
            RequestOptions opts = new RequestOptions().transform(new BlurTransformation(), new ColorFilterTransformation(Color.argb(128, 0, 0, 0)));
            Glide.with(this)
                    .load(serie.getCapaUrl())
                    .apply(opts)
                    .into(backdropImage);

            // Atualiza o botão de assistir com o clique correto
            watchButton.setOnClickListener(new DetalhesNovelaClickListener(this, 2));
            // Foca no botão de assistir (feedback para o usuário)
            watchButton.requestFocus();
        } catch (Exception e) {
            // Loga o erro e exibe mensagem/placeholders
            String msg = new StringBuilder(StringDecoder2.novelaDetailsErrorPrefix()).append(e.getMessage()).toString();
            Log.e(StringDecoder2.detalhesNovelaTag(), msg);
            showPlaceholders();
            Toast.makeText(this, StringDecoder2.novelaParseFailedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
