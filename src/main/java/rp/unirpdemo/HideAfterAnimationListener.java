/*
 * Hides the player activity's quality layout as soon as an animation ends, while start and repeat
 * events are ignored.
 */
package rp.unirpdemo;

import android.view.View;
import android.view.animation.Animation;

public final class HideAfterAnimationListener implements Animation.AnimationListener {
    public final FullscreenPlayerActivity activity;

    public HideAfterAnimationListener(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.activity = fullscreenPlayerActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also frees the layout's space, unlike INVISIBLE.
        this.activity.qualityLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
