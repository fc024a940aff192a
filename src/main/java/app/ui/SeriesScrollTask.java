/*
 * Runnable posted from SeriesFragment that moves focus in its two lists, chosen by action. Action
 * 0 focuses the series item at position. Action 1 scrolls the series grid there, then posts an
 * action-0 task 50 ms later. Any other value focuses the category at position. The two steps are
 * needed because a view holder for an off-screen position exists only after the layout pass that
 * the scroll triggers.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SeriesScrollTask implements Runnable {

    public final int action;
    public final SeriesFragment fragment;
    public final int position;

    public SeriesScrollTask(SeriesFragment fragment, int position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {

        switch (action) {

            case 0:

                // focus the series item at the position
                RecyclerView.ViewHolder holder = fragment.seriesRecyclerView.findViewHolderForAdapterPosition(position);

                if (holder != null && holder.itemView != null) {
                    holder.itemView.requestFocus();
                }

                return;

            case 1:

                // scroll the series grid to the position, then focus the item
                SeriesFragment fragment = this.fragment;

                // A detached fragment is skipped, since its views may already be gone.
                if (!fragment.isAdded())
                    return;

                GridLayoutManager lm = (GridLayoutManager) fragment.seriesRecyclerView.getLayoutManager();

                if (lm != null) {

                    int position = this.position;

                    // Puts the item 20 pixels from the top of the grid.
                    lm.scrollToPositionWithOffset(position, 20);
                    // The 50 ms delay gives the scroll's layout pass time to bind the holder
                    // before action 0 looks it up.
                    fragment.seriesRecyclerView.postDelayed(
                            new SeriesScrollTask(fragment, position, 0),
                            50);
                }

                return;

            default:

                // focus the category at the position
                View catView = this.fragment.categoriesRecyclerView.getLayoutManager().findViewByPosition(position);

                if (catView != null) {
                    catView.requestFocus();
                }

                return;
        }
    }
}
