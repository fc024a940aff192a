/*
 * Two-step scroll-then-focus for the MoviesFragment grid: the default action scrolls the target
 * position near the top, then posts action 0 of this class, which focuses that item's view once it
 * is laid out.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollFocusRunnable implements Runnable {
   public final int action;
   public final MoviesFragment owner;
   public final int position;

   public ScrollFocusRunnable(MoviesFragment fragment, int position, int action) {
      this.action = action;
      this.owner = fragment;
      this.position = position;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            // Returns null if the item is still not laid out after the delay, and focus then stays
            // unchanged.
            RecyclerView.ViewHolder movie_holder = this.owner.movieRecyclerView.findViewHolderForAdapterPosition(this.position);
            if (movie_holder != null) {
               View itemView = movie_holder.itemView;
               if (itemView != null) {
                  itemView.requestFocus();
               }
            }
            break;
         default:
            MoviesFragment fragment = this.owner;
            // Skipped when the fragment was detached before this ran.
            if (fragment.isAdded()) {
               GridLayoutManager gridlm = (GridLayoutManager)fragment.movieRecyclerView.getLayoutManager();
               if (gridlm != null) {
                  int target = this.position;
                  // Places the item 20 pixels below the grid's top edge rather than flush with it.
                  gridlm.scrollToPositionWithOffset(target, 20);
                  // Focus the item once the scroll has been laid out
                  fragment.movieRecyclerView.postDelayed(new ScrollFocusRunnable(fragment, target, 0), 50L);
               }
            }
      }

   }
}
