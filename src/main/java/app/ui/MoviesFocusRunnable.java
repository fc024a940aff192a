/*
 * Deferred focus and restore steps for MoviesFragment, posted to a view so they run after pending
 * work; the action code picks the step. Code 1 and the default both focus the selected category
 * row if it is laid out, and the default also logs a warning when it is not. Code 0 consumes
 * stored return arguments; code 2 does so only when a return movie id is pending, otherwise it
 * scrolls the list to the top.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MoviesFocusRunnable implements Runnable {
   public final int action;
   public final MoviesFragment owner;

   public MoviesFocusRunnable(MoviesFragment fragment, int action) {
      this.action = action;
      this.owner = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            this.owner.consumeReturnArguments();
            break;
         case 1:
            MoviesFragment fragment = this.owner;
            RecyclerView.LayoutManager layoutManager = fragment.categoryRecyclerView.getLayoutManager();
            if (layoutManager != null) {
               // findViewByPosition returns null when the row is off screen or not yet laid out,
               // and focus then stays where it is.
               View categoryView = layoutManager.findViewByPosition(fragment.categoryAdapter.selectedPosition);
               if (categoryView != null) {
                  categoryView.requestFocus();
               }
            }
            break;
         case 2:
            MoviesFragment moviesFragment = this.owner;
            // ClickHandler action 3 clears returnMovieId, so after a manual category pick this
            // step takes the scroll-to-top path.
            if (moviesFragment.returnMovieId != null) {
               moviesFragment.consumeReturnArguments();
            } else if (!moviesFragment.filteredMovies.isEmpty()) {
               moviesFragment.movieRecyclerView.scrollToPosition(0);
            }
            break;
         default:
            MoviesFragment movieFrag = this.owner;
            RecyclerView.LayoutManager categoryLayoutManager = movieFrag.categoryRecyclerView.getLayoutManager();
            if (categoryLayoutManager != null) {
               View selectedView = categoryLayoutManager.findViewByPosition(movieFrag.categoryAdapter.selectedPosition);
               if (selectedView != null) {
                  selectedView.requestFocus();
               } else {
                  Log.w("FilmesFragment", "Não foi possível encontrar a view da categoria para focar.");
               }
            }
      }

   }
}
