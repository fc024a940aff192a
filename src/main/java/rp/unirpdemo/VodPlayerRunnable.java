/*
 * Runs one of two actions on a VodPlayerActivity, chosen by action: 0 applies button focus to its
 * playerView, and any other value hides titleView.
 */
package rp.unirpdemo;

import android.view.View;

public final class VodPlayerRunnable implements Runnable {
    public final VodPlayerActivity activity;
    public final int action;

    public VodPlayerRunnable(VodPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.activity.applyButtonFocus(this.activity.playerView);
                break;
            }
            // Any non-zero action takes this branch, and a null titleView is skipped.
            default: {
                if (this.activity.titleView != null) {
                    this.activity.titleView.setVisibility(View.GONE);
                }

                break;
            }
        }

    }
}
