/*
 * Shows series in two RecyclerViews: a horizontal row of categories and a grid of the series in
 * the chosen category. loadCategoriesAndSeries copies and sorts the static lists from
 * ConteudoCache, and selectDefaultCategory picks a category. filterSeries then fills
 * filteredSeries from allSeries by removing blocked series and matching the category id, all, or
 * favorites. This runs only while ConteudoCache.isObjectCachePopulated is true, both at view
 * creation and on every resume. Ids returned by a started activity are saved in onActivityResult
 * and steer the next selection.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ContentAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.FocusBlockingGridLayoutManager;
import rp.unirpdemo.R;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.Serie;

public class SeriesFragment extends Fragment {

    public RecyclerView categoriesRecyclerView;
    public CategoryAndEpgAdapter categoriesAdapter;
    public RecyclerView seriesRecyclerView;
    public ContentAdapter seriesAdapter;
    public ProgressBar progressBar;

    public ImageView searchButton;
    public EditText searchEditText;

    public final ArrayList<CategoriaSerie> categories = new ArrayList<>();
    public final ArrayList<Serie> allSeries = new ArrayList<>(); // Lista completa, nunca modificada após o carregamento
    public final ArrayList<Serie> filteredSeries = new ArrayList<>(); // Lista exibida, filtrada pela categoria
    /**
     * Ids from the favorite_series_ids set in prefs. The field is replaced with a fresh copy each
     * time loadFavorites runs.
     */
    public HashSet<String> favoriteSerieIds = new HashSet<>();

    /**
     * Category to select in selectDefaultCategory; null keeps the adapter's current selection.
     */
    public String selectedCategoryId = null;

    /**
     * Series id to restore. While it is non-null, filterSeries does not scroll the grid back to
     * the top.
     */
    public String returnedSerieId = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series, container, false);

        categoriesRecyclerView = view.findViewById(R.id.categories_recycler_view);
        seriesRecyclerView = view.findViewById(R.id.series_recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        searchEditText = view.findViewById(R.id.search_edit_text);
        searchButton = view.findViewById(R.id.search_button);

        // The grid container does not take focus itself. Up to 20 off-screen item views are kept
        // before being recycled.
        seriesRecyclerView.setFocusable(false);
        seriesRecyclerView.setFocusableInTouchMode(false); 
        seriesRecyclerView.setItemViewCacheSize(20);

        if (getArguments() != null) {
            selectedCategoryId = getArguments().getString("categoria_serie_retorno_id");
            returnedSerieId = getArguments().getString("serie_retorno_id");
        }

        // Orientation 0 is horizontal, so the categories scroll sideways.
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        categoriesAdapter = new CategoryAndEpgAdapter(new ArrayList<>(), new SerieClickHandler(this), 2);
        categoriesRecyclerView.setAdapter(categoriesAdapter);

        seriesRecyclerView.setLayoutManager(new FocusBlockingGridLayoutManager());
        seriesAdapter = new ContentAdapter(new ArrayList<>(), new SerieClickHandler(this), 2);
        seriesRecyclerView.setAdapter(seriesAdapter);

        searchButton.setOnClickListener(new ActionClickListener(5, this));
        searchEditText.setOnEditorActionListener(new EditorActionHandler(3, this));
        searchEditText.setOnKeyListener(new KeyHandler(3, this));

        seriesRecyclerView.addOnScrollListener(new FastScrollListener(3, this));

        // When the cache is not filled, the progress bar stays visible. loadCategoriesAndSeries
        // hides it once it runs, here or in onResume.
        if (ConteudoCache.isObjectCachePopulated) {
            loadCategoriesAndSeries();
            selectDefaultCategory();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                Toast.makeText(getContext(), "Conteúdo ainda não carregado...", Toast.LENGTH_SHORT).show();
            }
        }
        
        return view;
    }

    @Override
    public final void onResume() {
        // Equivale à chamada da implementação da superclasse
        super.onResume();
        // Reloads on every resume so that favorites, blocked series and any ids set by
        // onActivityResult take effect. SeriesSelectTask 1 is posted to the grid's message queue,
        // so it runs after this pass.
        if (ConteudoCache.isObjectCachePopulated) {
            loadFavorites();
            loadCategoriesAndSeries();
            selectDefaultCategory();

            // Roda a tarefa quando a view estiver pronta.
            seriesRecyclerView.post(new SeriesSelectTask(this, 1));
        }
    }

    public final void loadFavorites() {
        if (!isAdded() || getActivity() == null){
            return;
        }
        SharedPreferences prefs = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Copied into a new HashSet because the set returned by getStringSet must not be modified.
        // A missing key yields an empty set.
        favoriteSerieIds = new HashSet<>(prefs.getStringSet("favorite_series_ids", new HashSet<>()));
    }

    public final void filterSeries(String categoryId) {
        if (!isAdded()) return;

        loadFavorites();

        filteredSeries.clear();

        // 1. Começa com a lista completa
        List<Serie> baseList = allSeries;

        Context context = getContext();
        if (context != null) {
            // Without a context, the blocked-series filter is skipped and allSeries is used as it
            // is.
            baseList = ConteudoCache.filterBlockedSeries(allSeries, getContext());
        }

        // 2. Filtra a lista base de acordo com a categoria selecionada
        if ("all".equalsIgnoreCase(categoryId)) {
            filteredSeries.addAll(baseList);
        } else if ("favorites".equalsIgnoreCase(categoryId)) {
            for (Serie serie : baseList) {
                if (favoriteSerieIds.contains(serie.getId())) {
                    filteredSeries.add(serie);
                }
            }
        } else {
            // Any id other than all or favorites must equal a series' getCategoryId() exactly; the
            // two special ids are compared ignoring case.
            for (Serie serie : baseList) {
                if (serie.getCategoryId().equals(categoryId)) {
                    filteredSeries.add(serie);
                }
            }
        }
        // The adapter holds filteredSeries itself, so a later clear() on that list changes what
        // the adapter sees before the next notify.
        seriesAdapter.items = filteredSeries;
        seriesAdapter.notifyDataSetChanged();

        // Só volta ao início se não estiver tentando restaurar uma posição
        if (returnedSerieId == null && !filteredSeries.isEmpty()) {
            seriesRecyclerView.scrollToPosition(0);
        }
    }

    public final void loadCategoriesAndSeries() {
        if (!isAdded()) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        //  Carrega as Categorias Diretamente do Cache estático
        categories.clear();
        // Category references are copied from the static cache list, so clearing the local list
        // does not touch the cache.
        categories.addAll(ConteudoCache.listaCategoriasSeries);
        categoriesAdapter.items = categories;
        categoriesAdapter.notifyDataSetChanged();

            // 1. Carrega a lista completa de séries
        allSeries.clear();
        allSeries.addAll(ConteudoCache.listaSeriesGeral);

            // 2. Ordena a lista completa por ID
        try {
            // ItemComparator mode 3 orders the series. If sorting throws, the error is logged and
            // allSeries keeps whatever order it has at that point.
            Collections.sort(allSeries, new ItemComparator(3));
        } catch (Exception e) {
            Log.e("SeriesFragment", "Ocorreu um erro inesperado ao ordenar as séries por ID.", e);
        }
    }

    public final void selectDefaultCategory() {
        if (!isAdded() || categories.isEmpty()) return;

        // A returned category id takes priority over the adapter's current selection.
        String targetCategoryId = (selectedCategoryId != null) ? selectedCategoryId : categoriesAdapter.getSelectedId();

        int categoryIndex = -1;
        if (targetCategoryId != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(targetCategoryId)) {
                    categoryIndex = i;
                    break;
                }
            }
        }

        // Example: with categories [all, favorites, 12] and target 12, row 2 is selected, scrolled
        // to and filtered. With an unknown target, the row whose id is all is used, or row 0 when
        // no such row exists, and that row is not scrolled to.
        if (categoryIndex != -1) {
            categoriesAdapter.selectPosition(categoryIndex);
            categoriesRecyclerView.scrollToPosition(categoryIndex);
            filterSeries(categories.get(categoryIndex).getId());
        } else {
            int fallbackIndex = -1;
            for (int i = 0; i < categories.size(); i++) {
                if ("all".equalsIgnoreCase(categories.get(i).getId())) {
                    fallbackIndex = i;
                    break;
                }
            }
            // Se a categoria 'all' não for encontrada, usa a primeira da lista como fallback.
            if (fallbackIndex == -1) fallbackIndex = 0;

            categoriesAdapter.selectPosition(fallbackIndex);
            filterSeries(categories.get(fallbackIndex).getId());
        }
        // Roda a tarefa quando a view estiver pronta.
        categoriesRecyclerView.post(new SeriesSelectTask(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1003 with RESULT_OK and non-null data is handled. The extras replace
        // both ids, and either id becomes null if its extra is absent.
        if (requestCode == 1003 && getActivity() != null && resultCode == Activity.RESULT_OK && data != null) {
            selectedCategoryId = data.getStringExtra("categoria_serie_retorno_id");
            returnedSerieId = data.getStringExtra("serie_retorno_id");
        }
    }
}
