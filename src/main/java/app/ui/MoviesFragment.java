/*
 * Shows movie categories in a horizontal list above a grid of movies, both filled from
 * ConteudoCache once its object cache is populated. Loading copies the categories and the movies
 * that are not blocked and sorts the movies by descending id. selectInitialCategory then picks a
 * category, and filterMovies fills the grid with that category's movies. Favorite ids are re-read
 * from shared preferences before each filter. A category and movie to return to can arrive in
 * fragment arguments or an activity result, and are cleared once consumed.
 */
package app.ui;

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

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ContentAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.FocusBlockingGridLayoutManager;
import rp.unirpdemo.R;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.Filme;

public class MoviesFragment extends Fragment
{
    public RecyclerView categoryRecyclerView;
    public RecyclerView movieRecyclerView;
    public ProgressBar progressBar;
    public EditText searchField;
    public ImageView searchButton;
    /**
     * Copied from the cache and also the list the category adapter shows.
     */
    public final ArrayList categories = new ArrayList();
    /**
     * All unblocked movies in descending id order; filteredMovies is rebuilt from this on each
     * filter and handed to the grid adapter.
     */
    public final ArrayList movies = new ArrayList();
    public final ArrayList filteredMovies = new ArrayList();
    public CategoryAndEpgAdapter categoryAdapter;
    public ContentAdapter movieAdapter;
    /**
     * Replaced with a new set by each loadFavorites call, never mutated in place.
     */
    public HashSet favoriteMovieIds;
    /**
     * Set from arguments in onCreateView or from onActivityResult, and reset to null by
     * consumeReturnArguments.
     */
    public String returnCategoryId;
    public String returnMovieId;

    public MoviesFragment()
    {
        favoriteMovieIds = new HashSet();
        returnCategoryId = null;
        returnMovieId = null;
    }

    @Override
    public final void onResume()
    {
        // Runs after onCreateView as well, so the lists reload on every resume; this also fills
        // the screen when the cache was not ready at view creation.
        super.onResume();
        if(ConteudoCache.isObjectCachePopulated)
        {
            loadMovies();
            selectInitialCategory();
            // Posted so it runs on the UI thread after the layout pass that the reload queues.
            movieRecyclerView.post(new MoviesFocusRunnable(this, 0));
        }
        loadFavorites();
    }

    public final void loadFavorites()
    {
        if(isAdded() && getActivity() != null)
        {
            // Mode 0 is Context.MODE_PRIVATE; the stored set is copied into a new HashSet, and a
            // missing key yields an empty set.
            SharedPreferences sharedpreferences = requireActivity().getSharedPreferences("prefs", 0);
            favoriteMovieIds = new HashSet(sharedpreferences.getStringSet("favorite_movie_ids", new HashSet()));
        }
    }

    public final void filterMovies(String s)
    {
        if(isAdded() && getContext() != null)
        {
            // Re-read here so a favorite changed since the last resume shows up in the "favorites"
            // filter.
            loadFavorites();
            filteredMovies.clear();
            // "all" and "favorites" match in any case, while other values must equal a movie's
            // category id exactly: "ALL" lists everything, but "12" matches only category id "12".
            if("all".equalsIgnoreCase(s))
            {
                filteredMovies.addAll(movies);
            } else
            if("favorites".equalsIgnoreCase(s))
            {
                int size = movies.size();
                for(int i = 0; i < size; i++)
                {
                    Filme filme = (Filme)movies.get(i);
                    if(favoriteMovieIds.contains(filme.getId()))
                        filteredMovies.add(filme);
                }

            } else
            {
                int size = movies.size();
                for(int i = 0; i < size; i++)
                {
                    Filme filme1 = (Filme)movies.get(i);
                    if(filme1.getCategoryId().equals(s))
                        filteredMovies.add(filme1);
                }

            }
            movieAdapter.items = filteredMovies;
            movieAdapter.notifyDataSetChanged();
            // Names the category at the adapter's selected position, or "N/A" when that position
            // is outside its items, such as -1.
            if(filteredMovies.isEmpty() && getContext() != null)
            {
                int selected = categoryAdapter.selectedPosition;
                Toast.makeText(getContext(), (new StringBuilder()).append("Nenhum filme encontrado na categoria: ").append(selected >= 0 && selected < categoryAdapter.items.size() ? ((CategoriaFilme)categoryAdapter.items.get(categoryAdapter.selectedPosition)).getNome() : "N/A").toString(), Toast.LENGTH_SHORT).show();
            }
            // Skipped while a return movie is pending, so the jump to the top does not undo the
            // later scroll to that movie.
            if(returnMovieId == null && !filteredMovies.isEmpty())
                movieRecyclerView.scrollToPosition(0);
        }
    }

    public final void consumeReturnArguments()
    {
        // Searches the current filter in order; i stays -1 when the movie is absent, for example
        // in another category, and then nothing is posted.
        if(returnMovieId != null && !filteredMovies.isEmpty() && isAdded())
        {
            int i = -1;
            int j = 0;
            do
            {
                if(j >= filteredMovies.size())
                    break;
                if(((Filme)filteredMovies.get(j)).getId().equals(returnMovieId))
                {
                    i = j;
                    break;
                }
                j++;
            } while(true);
            if(i != -1)
                movieRecyclerView.post(new ScrollFocusRunnable(this, i, 1));
        }
        // Removing both keys keeps a rebuilt view from reading the same return target in
        // onCreateView; the fields are cleared whether or not the movie was found.
        if(getArguments() != null)
        {
            getArguments().remove("filme_retorno_id");
            getArguments().remove("categoria_retorno_id");
        }
        returnMovieId = null;
        returnCategoryId = null;
    }

    /**
     * Fills categories and movies but not the grid, whose items filterMovies sets, so callers
     * follow this with selectInitialCategory.
     */
    public final void loadMovies()
    {
        if(isAdded() && getContext() != null)
        {
            categories.clear();
            categories.addAll(ConteudoCache.listaCategoriasFilmes);
            movies.clear();
            if(getContext() != null)
                movies.addAll(ConteudoCache.filterBlockedMovies(ConteudoCache.listaFilmesGeral, requireContext()));
            try
            {
                // Kind 0 sorts Filme by id, largest number first; a failed sort is logged and the
                // list is used as it stands.
                Collections.sort(movies, new ItemComparator(0));
            }
            catch(Exception e)
            {
                Log.e("FilmesFragment", "Ocorreu um erro inesperado ao ordenar os filmes por ID.", e);
            }
            categoryAdapter.items = categories;
            categoryAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            movieRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up returnCategoryId, else the adapter's currently selected id; with categories all, 7
     * and 12 and a selected id "12", i becomes 2, which is selected, scrolled to and filtered.
     */
    public final void selectInitialCategory()
    {
        if(!isAdded())
            return;
        if(categories.isEmpty())
            return;
        int i = -1;
        String s = returnCategoryId;
        if(s == null)
            s = categoryAdapter.getSelectedId();
        if(s != null)
        {
            int j = 0;
            do
            {
                if(j >= categories.size())
                    break;
                if(((CategoriaFilme)categories.get(j)).getId().equals(s))
                {
                    i = j;
                    break;
                }
                j++;
            } while(true);
        }
        // No match falls back to the category with id "all", else position 0; these fallbacks do
        // not scroll the category list.
        if(i == -1)
        {
            if(isAdded() && !categories.isEmpty())
            {
                i = -1;
                for(int k = 0; k < categories.size(); k++)
                    if("all".equalsIgnoreCase(((CategoriaFilme)categories.get(k)).getId()))
                    {
                        i = k;
                        break;
                    }

                if(i != -1)
                {
                    categoryAdapter.selectPosition(i);
                    filterMovies(((CategoriaFilme)categories.get(i)).getId());
                } else
                {
                    categoryAdapter.selectPosition(0);
                    filterMovies(((CategoriaFilme)categories.get(0)).getId());
                }
            }
        } else
        {
            categoryAdapter.selectPosition(i);
            categoryRecyclerView.scrollToPosition(i);
            filterMovies(((CategoriaFilme)categories.get(i)).getId());
        }
        // Posted whenever categories is non-empty, after the selection and filter above.
        categoryRecyclerView.post(new MoviesFocusRunnable(this, 3));
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK; a cancelled result or a null intent keeps any earlier return
        // ids.
        if(i == 1001 && getActivity() != null && j == -1 && intent != null)
        {
            returnCategoryId = intent.getStringExtra("categoria_retorno_id");
            returnMovieId = intent.getStringExtra("filme_retorno_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_movies, viewgroup, false);
        categoryRecyclerView = (RecyclerView)view.findViewById(R.id.rv_category_movies);
        movieRecyclerView = (RecyclerView)view.findViewById(R.id.rv_movies_grid);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar_movies);
        searchField = (EditText)view.findViewById(R.id.et_search_movies);
        searchButton = (ImageView)view.findViewById(R.id.btn_search_movies);
        // The grid container itself takes no focus, so focus can only land on its items or other
        // views.
        movieRecyclerView.setFocusable(false);
        movieRecyclerView.setFocusableInTouchMode(false);
        // Keeps up to 20 scrolled-off item views ready for reuse without rebinding.
        movieRecyclerView.setItemViewCacheSize(20);
        if(getArguments() != null)
        {
            returnCategoryId = getArguments().getString("categoria_retorno_id");
            returnMovieId = getArguments().getString("filme_retorno_id");
        }
        // 0 is horizontal orientation, not reversed.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ArrayList arraylist = new ArrayList();
        MovieNavigator movienavigator = new MovieNavigator(this);
        // Both adapters start on empty lists, which loadMovies and filterMovies later replace.
        CategoryAndEpgAdapter categoryandepgadapter = new CategoryAndEpgAdapter(arraylist, movienavigator, 1);
        categoryAdapter = categoryandepgadapter;
        categoryRecyclerView.setAdapter(categoryandepgadapter);
        movieRecyclerView.setLayoutManager(new FocusBlockingGridLayoutManager());
        ArrayList arraylist1 = new ArrayList();
        MovieNavigator movienavigator1 = new MovieNavigator(this);
        ContentAdapter contentadapter = new ContentAdapter(arraylist1, movienavigator1, 0);
        movieAdapter = contentadapter;
        movieRecyclerView.setAdapter(contentadapter);
        // Mode 0 makes the listener cast its target to MoviesFragment, matching this class.
        movieRecyclerView.addOnScrollListener(new FastScrollListener(0, this));
        ActionClickListener actionclicklistener = new ActionClickListener(1, this);
        searchButton.setOnClickListener(actionclicklistener);
        EditorActionHandler editoractionhandler = new EditorActionHandler(0, this);
        searchField.setOnEditorActionListener(editoractionhandler);
        KeyHandler keyhandler = new KeyHandler(0, this);
        searchField.setOnKeyListener(keyhandler);
        // When the cache is not ready, the progress bar stays visible until a later onResume finds
        // it populated.
        if(ConteudoCache.isObjectCachePopulated)
        {
            loadMovies();
            selectInitialCategory();
        } else
        {
            Toast.makeText(getContext(), "Conteúdo ainda não carregado...", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
