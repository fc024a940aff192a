/*
 * Grid layout manager whose smooth scrolling uses a slower scroller; layout and spans are left to
 * GridLayoutManager.
 */
package rp.unirpdemo;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowScrollGridLayoutManager extends GridLayoutManager {

    public SlowScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        // A new scroller is created for each request and targets the given adapter position.
        LinearSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    /** Scrolls at a quarter of the usual speed, so that a remote's key repeat stays readable. */
    static final class SlowSmoothScroller extends LinearSmoothScroller {
        SlowSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // calculateSpeedPerPixel returns milliseconds per pixel, so multiplying by 4 makes a
            // scroll four times longer. If the base is 0.1 ms per pixel, 1000 px takes 400 ms
            // instead of 100.
            return 4 * super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
