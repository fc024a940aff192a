/*
 * Hides one of two layouts on a FullscreenSportsActivity when run, picking the layout by the index
 * given at construction: 0 picks the controls layout and any other value picks the info layout.
 */
package rp.unirpdemo;

import android.view.View;

public final class HideViewTask implements Runnable {
    public final int viewIndex;
    public final FullscreenSportsActivity target;

    public HideViewTask(FullscreenSportsActivity activity, int index) {
        this.viewIndex = index;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (viewIndex) {
            case 0:
                FullscreenSportsActivity activity = this.target;
                View controlsLayout = activity.controlsLayout;
                // The controls layout is hidden only when it exists and is visible. The info
                // branch skips the visibility check and sets GONE whenever the view is non-null.
                if (controlsLayout != null && controlsLayout.getVisibility() == View.VISIBLE) {
                    activity.controlsLayout.setVisibility(View.GONE);
                }
                break;
            default:
                View infoLayout = this.target.infoLayout;
                if (infoLayout != null) {
                    infoLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
