/*
 * Handles the IME search action for the search fields of four fragments, chosen by the action
 * code: movies, kids, novelas, and series for any other value. Kids and novelas hand the raw query
 * to their own filter method. Movies and series run a case-insensitive substring match on titles
 * here, write the results into the fragment's filtered list and point the adapter at that list.
 * Returning true consumes the search action; any other editor action returns false so default
 * handling continues.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final int action;
   public final Fragment owner;

   public EditorActionHandler(int action, Fragment fragment) {
      this.action = action;
      this.owner = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      String query;
      String lowerQuery;
      boolean handled;
      // actionId 3 is the IME search action
      switch(this.action) {
         case 0:
            MoviesFragment moviesFragment = (MoviesFragment)this.owner;
            if (actionId == 3) {
               // The text is read from the fragment's own search field, not from the view
               // argument.
               query = moviesFragment.searchField.getText().toString();
               // Filtering is skipped when the fragment is detached, but the action is still
               // reported as handled.
               if (moviesFragment.isAdded() && moviesFragment.getContext() != null) {
                  ArrayList matchingMovies = moviesFragment.filteredMovies;
                  // Cleared before the empty check, so even the empty-query path starts from an
                  // empty result list before filterMovies rebuilds it.
                  matchingMovies.clear();
                  if (query.isEmpty()) {
                     // An empty query restores the currently selected category instead of showing
                     // nothing.
                     moviesFragment.filterMovies(moviesFragment.categoryAdapter.getSelectedId());
                  } else {
                     // Both sides are lowercased with the default locale, so "MAR" becomes "mar"
                     // and matches a title "Amar".
                     lowerQuery = query.toLowerCase();
                     for (Object candidate : moviesFragment.movies) {
                        Filme movie = (Filme)candidate;
                        if (movie.getNome().toLowerCase().contains(lowerQuery)) {
                           matchingMovies.add(movie);
                        }
                     }

                     // The adapter now shares the filteredMovies list instance, so a later clear
                     // of that list also empties the adapter's data.
                     moviesFragment.movieAdapter.items = matchingMovies;
                     moviesFragment.movieAdapter.notifyDataSetChanged();
                     // getContext is checked again because the toast needs a live context.
                     if (matchingMovies.isEmpty() && moviesFragment.getContext() != null) {
                        Toast.makeText(moviesFragment.getContext(), "Nenhum filme encontrado com o termo: " + query, Toast.LENGTH_SHORT).show();
                     }

                     if (!matchingMovies.isEmpty()) {
                        // Scrolls to the top only when there is something to show.
                        moviesFragment.movieRecyclerView.scrollToPosition(0);
                     }
                  }
               }

               handled = true;
            } else {
               handled = false;
            }

            return handled;
         case 1:
            KidsFragment kidsFragment = (KidsFragment)this.owner;
            if (actionId == 3) {
               query = kidsFragment.searchField.getText().toString();
               kidsFragment.filterMovies(query);
               handled = true;
            } else {
               handled = false;
            }

            return handled;
         case 2:
            NovelasFragment secondaryFragment = (NovelasFragment)this.owner;
            if (actionId == 3) {
               String new_text = secondaryFragment.searchField.getText().toString();
               secondaryFragment.filterSeries(new_text);
               handled = true;
            } else {
               handled = false;
            }

            return handled;
         default:
            SeriesFragment seriesFragment = (SeriesFragment)this.owner;
            if (actionId == 3) {
               query = seriesFragment.searchEditText.getText().toString();
               // Unlike movies, this branch has no context check, no toast and no scroll.
               if (seriesFragment.isAdded()) {
                  ArrayList matchingSeries = seriesFragment.filteredSeries;
                  matchingSeries.clear();
                  if (query.isEmpty()) {
                     seriesFragment.filterSeries(seriesFragment.categoriesAdapter.getSelectedId());
                  } else {
                     lowerQuery = query.toLowerCase();
                     for (Object candidate : seriesFragment.allSeries) {
                        Serie serie = (Serie)candidate;
                        if (serie.getNome().toLowerCase().contains(lowerQuery)) {
                           matchingSeries.add(serie);
                        }
                     }

                     seriesFragment.seriesAdapter.items = matchingSeries;
                     seriesFragment.seriesAdapter.notifyDataSetChanged();
                  }
               }

               handled = true;
            } else {
               handled = false;
            }

            return handled;
      }
   }
}
