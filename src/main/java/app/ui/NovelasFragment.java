package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.adapter.ContentAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.FocusBlockingGridLayoutManager;
import rp.unirpdemo.R;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.Serie;

/**
 * Exibe e gerencia a lista de Novelas em grade,
 * salvando e restaurando a posição de foco.
 */
public class NovelasFragment extends Fragment {

    /**
     * Lower case, 11 entries. loadSeries iterates exactly 11 by index, so adding one without
     * changing those loops leaves it unused, and removing one throws an index error.
     */
    public static final String[] seriesKeywords = {
            "novela", "novelas", "turca", "turcas", "dorama", "doramas",
            "mexicana", "coreana", "brasileira", "drama", "romance"
    };

    // UI Components
    public RecyclerView recyclerView; // RecyclerView
    public ProgressBar loadingBar;
    public ContentAdapter adapter;
    public EditText searchField;
    public ImageView searchButton;

    // Data Components
    public final ArrayList<Object> filteredItems = new ArrayList<>(); // Lista para exibição

    public final ArrayList<Object> allItems = new ArrayList<>(); // Lista mestre de itens (Séries de Novelas filtradas)

    public String returnId = null; // ID da última série clicada para restaurar o foco

    @Override
    public void onResume() {
        // The list is rebuilt on every resume while the cache is loaded, so cache changes show up
        // after returning.
        super.onResume(); // marca a chamada da superclasse como feita

        // Executa o preenchimento imediato se os dados já estão no cache
        if (ConteudoCache.isObjectCachePopulated) {
            // Preenche a lista e aplica o filtro vazio para exibir tudo
            loadSeries();

            // Ação: Delega o foco após um pequeno atraso, dando tempo para a UI renderizar os itens.
            new Handler(Looper.getMainLooper()).postDelayed(new NovelasFocusTask(this, 0), 100);

        } else {            // Exibe feedback de carregamento
            // The cache is not ready, so the list stays hidden and only the loading bar shows.
            loadingBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (isAdded()) {
                Toast.makeText(getContext(), "Aguardando sincronização de dados...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Salva o ID da novela para reestabelecer o foco após o retorno da tela de Detalhes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same key is read in onCreateView and used as the result extra in onActivityResult.
        if (returnId != null) outState.putString("novela_retorno_id", returnId);
    }

    // --------------------------------------------------
    //  CARREGAMENTO E FILTRAGEM
    // --------------------------------------------------

    /**
     * Carrega todas as séries da categoria de Novelas a partir do ConteudoCache,
     * adicionando-as ao allItems e depois exibindo-as.
     */
    public void loadSeries() {
        // Returns early while detached or without a context, because the cache filter below needs
        // the context.
        if (!isAdded() || getContext() == null) return;

        loadingBar.setVisibility(View.VISIBLE);
        // Cleared each time, since loadSeries runs on every resume.
        allItems.clear();
        List<CategoriaSerie> categorias = ConteudoCache.listaCategoriasSeries;
        // The set holds category ids, so a category matched by several keywords counts once.
        HashSet<String> categoriaNovelaAddedIds = new HashSet<>(); // Para evitar duplicidade de CATEGORIA, não de item
        String[] keywords = seriesKeywords;

        // 1. Obter IDs das categorias de Novelas
        if (categorias != null) {
            for (CategoriaSerie cat : categorias) {
                // Lower-cased with the default locale, the same as the series names and search
                // text below.
                String nomeCategoria = cat.getNome().toLowerCase(Locale.getDefault());

                // Verifica se o nome da categoria contém alguma palavra-chave
                for (int k = 0; k < 11; k++) {
                    String keyword = keywords[k];
                    if (nomeCategoria.contains(keyword)) {
                        categoriaNovelaAddedIds.add(cat.getId());
                        break; // Encontrou, vai para a próxima categoria
                    }
                }
            }
        }

        // 2. Grab e filtro all series based no IDs of género of Novelas
        List<Serie> series = ConteudoCache.listaSeriesGeral;

        if (series != null) {
            Context context = getContext();
            // Blocked series are removed before matching, so they never reach allItems.
            List<Serie> filteredSeries = ConteudoCache.filterBlockedSeries(series, context);

            for (Serie s : filteredSeries) {
                // 1. Verifica se a série pertence a um ID de categoria explicitamente conhecido
                boolean isNovelaBySeriesCat = categoriaNovelaAddedIds.contains(s.getCategoryId());

                // 2. Fallback: verifica nome da série (menos eficiente, mas como fallback)
                if (!isNovelaBySeriesCat) {
                    String nomeSerie = s.getNome().toLowerCase(Locale.getDefault());
                    for (int k = 0; k < 11; k++) {
                        if (nomeSerie.contains(keywords[k])) {
                            isNovelaBySeriesCat = true;
                            break;
                        }
                    }
                }


                if (isNovelaBySeriesCat) {
                    allItems.add(s);
                }
            }
        }

// 3. Ordenar a lista principal (allItems) por ID.

        try {
            // If sorting fails, the error is logged and the list stays in insertion order.
            Collections.sort(allItems, new ItemComparator(2));
        } catch (Exception e) {
            Log.e("NovelasFragment", "Ocorreu um erro inesperado ao ordenar as novelas por ID.", e);
        }


        // A new list is stored, so the next clear of allItems does not empty the cached copy.
        ConteudoCache.listaSeriesNovelas = (List) new ArrayList<>(allItems); // the novela details screen's related row
        // Exibe a lista final na RecyclerView através do filtro
        filterSeries("");
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    // --------------------------------------------------
    //  FILTRAGEM E EXIBIÇÃO NA RECYCLERVIEW
    // --------------------------------------------------

    /**
     * Filtra a 'allItems' pelo texto e atualiza o adapter.
     * @param query O texto para filtrar.
     */
    public void filterSeries(String query) {
        // Returns while detached, so the adapter and the Toast are touched only when attached.
        if (!isAdded()) return;

        filteredItems.clear();
        String filterText = query.trim().toLowerCase(Locale.getDefault());

        if (filterText.isEmpty()) {
            filteredItems.addAll(allItems);
        } else {
            for (Object item : allItems) {
                // allItems só contém Serie
                Serie s = (Serie) item;
                // Checa o nome da Série/Novela
                if (s.getNome().toLowerCase(Locale.getDefault()).contains(filterText)) {
                    filteredItems.add(s);
                }
            }
        }
        // The adapter now holds filteredItems itself, so every later change needs a notify call.
        adapter.items = filteredItems; // Update adapter's list reference
        adapter.notifyDataSetChanged();

        // Also shown when allItems is empty and the query is blank, since the message depends only
        // on the result.
        if(filteredItems.isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), "Nenhuma novela encontrada com o termo: " + query, Toast.LENGTH_SHORT).show();
        }


        // Rola para o topo após filtrar
        if (!filteredItems.isEmpty()) {
            // Scrolls back to the top after each filter, including the blank-query call from
            // loadSeries.
            recyclerView.scrollToPosition(0);
        }
    }


    /**
     * Lida com o retorno da tela de detalhes e seta o ID para foco.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 1004 replaces returnId; other results keep the
        // current value.
        if (requestCode == 1004 && getActivity() != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                returnId = data.getStringExtra("novela_retorno_id");
            }
        }
    }


    /**
     * Configura o layout, listeners e tela de carregamento.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabs_novelas_item_tv, container, false);

        recyclerView = view.findViewById(R.id.recyclerNovelas);
        loadingBar = view.findViewById(R.id.loadingNovelas);
        searchField = view.findViewById(R.id.inputNovelas);
        searchButton = view.findViewById(R.id.fabSearchNovelas);

        // Remove foco nativo do RecyclerView.
        recyclerView.setFocusable(false);
        // The grid itself takes no focus, so D-pad focus lands on its items.
        recyclerView.setFocusableInTouchMode(false);
        // Mantém 20 itens fora da tela em cache.
        recyclerView.setItemViewCacheSize(20);

        // Configura retorno do último ID clicado
        if (savedInstanceState != null) {
            // Saved state takes priority. The argument is removed once read, so it is applied only
            // on the first creation.
            returnId = savedInstanceState.getString("novela_retorno_id");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                returnId = args.getString("novela_retorno_id");
                args.remove("novela_retorno_id");
            }
        }

        // --- CONFIGURAÇÃO DO ESQUEMA DE GRADE (GridLayoutManager) ---

        // 1. LayoutManager em grade
        GridLayoutManager layoutManager = new FocusBlockingGridLayoutManager();

        recyclerView.setLayoutManager(layoutManager);


        // 2. Inicializa Adapter com uma lista vazia
        adapter = new ContentAdapter(new ArrayList<>(), new DelegatingCallback(1, this), 2);
        recyclerView.setAdapter(adapter);
        searchButton.setOnClickListener(new ActionClickListener(3, this));


        // Configura pesquisa pelo teclado (ação do EditorActionListener)
        searchField.setOnEditorActionListener(new EditorActionHandler(2, this));


        // Ação de navegação por teclado direcional (Setas D-Pad/Teclado)
        searchField.setOnKeyListener(new KeyHandler(2, this));
        recyclerView.addOnScrollListener(new FastScrollListener(2, this));

        // Exibe o estado de carregamento; F() fará a população quando o cache estiver pronto
        if (!ConteudoCache.isObjectCachePopulated) {
            loadingBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (isAdded()) {
                Toast.makeText(getContext(), "Aguardando sincronização de dados...", Toast.LENGTH_SHORT).show();
            }
        }
        return view;
    }
}
