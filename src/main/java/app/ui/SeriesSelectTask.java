/*
 * Runnable posted from SeriesFragment for one of two jobs, chosen by action. Action 0 focuses the
 * selected category. Any other value restores the spot of the series the user returned from: it
 * finds returnedSerieId in filteredSeries and hands the index to a SeriesScrollTask with action 1.
 * Both returnedSerieId and selectedCategoryId are cleared on every path of that job, so a restore
 * happens at most once.
 */
package app.ui;

import android.view.View;

public final class SeriesSelectTask implements Runnable {

    public final int action;
    public final SeriesFragment fragment;

    public SeriesSelectTask(SeriesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (action) {

            case 0:

                SeriesFragment fragment = this.fragment;

                View view = fragment.categoriesRecyclerView
                        .getLayoutManager()
                        .findViewByPosition(fragment.categoriesAdapter.selectedPosition);

                if (view != null) {
                    view.requestFocus();
                }

                return;

            default:

                SeriesFragment f = this.fragment;

                // Each of these conditions ends the restore but still clears both ids, so an old
                // id is not applied to a later list.
                if (f.returnedSerieId == null || f.filteredSeries.isEmpty() || !f.isAdded()) {

                    f.returnedSerieId = null;
                    f.selectedCategoryId = null;
                    return;
                }

                int foundIndex = -1;

                // Linear search; the first match wins. Example: if the third series in
                // filteredSeries has the returned id, foundIndex becomes 2.
                for (int i = 0; i < f.filteredSeries.size(); i++) {

                    if (f.filteredSeries.get(i).getId().equals(f.returnedSerieId)) {
                        foundIndex = i;
                        break;
                    }
                }

                if (foundIndex != -1) {
                    // Posted on the grid rather than run directly, so the scroll happens after any
                    // pending layout of the new list.
                    f.seriesRecyclerView.post(
                            new SeriesScrollTask(f, foundIndex, 1));
                }

                f.returnedSerieId = null;
                f.selectedCategoryId = null;

                return;
        }
    }
}
