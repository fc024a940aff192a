package rp.unirpdemo;

import android.view.View;

/** The poster grids: five columns, slow smooth scroll, and focus that does not run off the end of a row. */
public class FocusBlockingGridLayoutManager extends SlowScrollGridLayoutManager {

    public FocusBlockingGridLayoutManager() {
        super(null, 5);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int position = getPosition(focused);
        if (direction == View.FOCUS_RIGHT && (position % getSpanCount() == getSpanCount() - 1 || position == getItemCount() - 1)) {
            return focused;
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
