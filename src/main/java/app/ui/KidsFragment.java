package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.adapter.ContentAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.FocusBlockingGridLayoutManager;
import rp.unirpdemo.R;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.Filme;

/**
 * Shows kids films from ConteudoCache in a searchable grid. returnId names the film that gets
 * focus back after the detail screen.
 */
public class KidsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar loadingBar;
    public ContentAdapter adapter;
    public final ArrayList<Object> filteredItems = new ArrayList<>(); // Store filtered and sorted items
    public EditText searchField;
    public ImageView searchButton;

    // Lista de todos os filmes infantis
    public final ArrayList<Object> allItems = new ArrayList<>(); // manter filmes vindos do Cache

    // ID do filme para retornar ao foco (atualizado ao voltar do detalhe)
    public String returnId = null;

    // palavras-chave para identificar categorias infantis (em minúsculas para comparação fácil)
    public final String[] kidsKeywords = {
            "infantil", "infantis", "animação", "animacao", "desenho", "cartoon",
            "disney", "nickelodeon", "infancia", "anime", "animes", "animados"
    };

    @Override
    public void onResume() {
        super.onResume(); // marca a chamada da superclasse como feita

        // Restaurar foco ao item selecionado após voltar da tela de detalhe
        if (ConteudoCache.isObjectCachePopulated && returnId != null) {
            recyclerView.post(new ScrollOrRefreshTask(this, 0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onCreateView, so the return target survives recreation.
        if (returnId != null) outState.putString("filme_retorno_id", returnId);
    }


    // Carregar dados do cache e filtrar para exibir apenas filmes da categoria infantil e sem filmes bloqueados
    public void loadMovies() {
        if (!isAdded()) return;

        loadingBar.setVisibility(View.VISIBLE);
        // Cleared on each load so repeated calls do not duplicate films.
        allItems.clear();
        String[] keywords = kidsKeywords; // Define the keywords variable

        // 1. Usar HashSet para guardar os IDs das categorias infantis
        HashSet<String> kidsCategoryIds = new HashSet<>();

        if (ConteudoCache.listaCategoriasFilmes != null) {
            for (CategoriaFilme categoria : ConteudoCache.listaCategoriasFilmes) {
                // Category matching builds a set of ids once, so each film needs one hash lookup
                // instead of a keyword scan.
                String nomeLower = categoria.getNome().toLowerCase();
                // verifica o nome da categoria pelas palavras-chave infantis
                for (String keyword : keywords) {
                    if (nomeLower.contains(keyword)) {
                        kidsCategoryIds.add(categoria.getId());
                        break; // listo, próxima categoria
                    }
                }
            }
        }

        // 2. Grab e filtro all movies based no children category IDs eou keywords
        if (ConteudoCache.listaFilmesGeral != null) {
            Context context = getContext();
            // Blocked films are removed before matching, so they never reach allItems.
            List<Filme> filmesFiltrados = ConteudoCache.filterBlockedMovies(ConteudoCache.listaFilmesGeral, context);

            for (Filme filme : filmesFiltrados) {
                // Verifica a categoria ID usando HashSet (O(1))
                boolean found = kidsCategoryIds.contains(filme.getCategoryId());

                // (Mais rápido que fazer verificação por nome em todos os filmes)
                if (!found) {
                    String nomeFilmeLower = filme.getNome().toLowerCase();

                    // Check filme name for children-related keywords
                    for (String keyword : keywords) {
                        if (nomeFilmeLower.contains(keyword)) {
                            found = true;
                            break;
                        }
                    }
                }

                if (found) {
                    allItems.add(filme);
                }
            }
        }

// 3. Ordenar a lista principal (allItems) por ID.

        try {
            // If sorting fails, the error is logged and the list stays in insertion order.
            Collections.sort(allItems, new ItemComparator(1));
        } catch (Exception e) {
            Log.e("KidsFragment", "Ocorreu um erro inesperado ao ordenar os filmes por ID.", e);
        }

        // A new list is stored, so later clears of allItems do not change the cached copy.
        ConteudoCache.listaFilmesKids = (List) new ArrayList<>(allItems); // the kids details screen's related row
        // 4. Aplicar o critério de busca (mantém o foco na lista filtrada)
        filterMovies("");
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Foco da primeira opção vista logo de inicio no menu principal na TV
        if (returnId == null) {
            searchButton.requestFocus();
        }
    }

    // Filtra allItems pelo texto de busca e atualiza o adapter
    public void filterMovies(String text) {
        if (!isAdded()) return;

        filteredItems.clear();
        // Trimmed and lower-cased; a blank query shows every item.
        String filterText = text.trim().toLowerCase();

        if (filterText.isEmpty()) {
            filteredItems.addAll(allItems);
        } else {
            for (Object item : allItems) {
                // allItems só contém Filme (preenchida por loadMovies)
                Filme filme = (Filme) item;

                if (filme.getNome().toLowerCase().contains(filterText)) {
                    filteredItems.add(filme);
                }
            }
        }
        // The adapter now holds filteredItems itself, so every later change to that list needs a
        // notify call.
        adapter.items = filteredItems; // Update adapter's list reference
        adapter.notifyDataSetChanged();

    }

    public void scrollToReturnItem() {
        // returnId is cleared on every path, so a return target is used at most once.
        if (returnId == null || filteredItems.isEmpty() || !isAdded()) {
            returnId = null;
            return;
        }


        int position = -1;
        for (int i = 0; i < filteredItems.size(); i++) {
            Object o = filteredItems.get(i);
            // Every item is cast to Filme; any other type in filteredItems would throw here.
            if (((Filme) o).getId().equals(returnId)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            recyclerView.post(new ScrollFocusTask(this, position, 0));
        }

        // Also dropped from the arguments, so a later onCreateView does not restore the same
        // target again.
        Bundle args = getArguments();
        if (args != null) args.remove("filme_retorno_id");
        returnId = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 1002 replaces returnId; other results keep the
        // current value.
        if (requestCode == 1002 && getActivity() != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                returnId = data.getStringExtra("filme_retorno_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabs_filme_item_tv, container, false);
        recyclerView = view.findViewById(R.id.recyclerTabFilme);
        loadingBar = view.findViewById(R.id.loadingTab);
        searchField = view.findViewById(R.id.inputFilmes);
        searchButton = view.findViewById(R.id.fabSearchFilmes);

        // Corrigir focus nativo do recycler no Android TV
        recyclerView.setFocusable(false);
        // The grid itself takes no focus, so D-pad focus lands on its items.
        recyclerView.setFocusableInTouchMode(false);

        // Mantém 20 itens fora da tela em cache.
        recyclerView.setItemViewCacheSize(20);

        Bundle args = getArguments();
        // Saved state takes priority over the arguments.
        if (savedInstanceState != null) returnId = savedInstanceState.getString("filme_retorno_id");
        else if (args != null) returnId = args.getString("filme_retorno_id");

        recyclerView.setLayoutManager(new FocusBlockingGridLayoutManager());

        adapter = new ContentAdapter(new ArrayList<>(), new DelegatingCallback(0, this), 0);
        recyclerView.setAdapter(adapter);

        searchButton.setOnClickListener(new ActionClickListener(2, this));

        searchField.setOnEditorActionListener(new EditorActionHandler(1, this));
        searchField.setOnKeyListener(new KeyHandler(1, this));

        recyclerView.addOnScrollListener(new FastScrollListener(1, this));

        // Initial population (if cache is ready)
        if (ConteudoCache.isObjectCachePopulated) {
            // With the cache loaded, the grid fills at once; otherwise it stays hidden behind the
            // loading bar.
            loadMovies(); // applies filters etc.
        } else { // Show loading state if cache is not ready
            loadingBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (isAdded()) {
                Toast.makeText(getContext(), "Conteúdo ainda não carregado...", Toast.LENGTH_SHORT).show();
            }
        }
        return view;
    }
}
