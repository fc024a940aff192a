/*
 * Swaps a view's background on focus changes: it gets the first drawable when focus arrives and
 * the color drawable when focus leaves. Every branch of the switch runs the same two assignments,
 * so focusMode, whatever its value, does not change the result. One instance can serve many views,
 * since it keeps no per-view state and reads only the view passed to each callback.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    /**
     * Stored and switched on, though every case, the default included, acts identically.
     */
    public final int focusMode;
    public final Drawable focusedBackground;
    public final ColorDrawable unfocusedBackground;

    /**
     * Argument order is focused drawable, unfocused color, then mode, which differs from the field
     * order above.
     */
    public FocusBackgroundListener(Drawable drawable, ColorDrawable colorDrawable, int i) {
        this.focusMode = i;
        this.focusedBackground = drawable;
        this.unfocusedBackground = colorDrawable;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Both backgrounds are read once into locals; the same objects are set on the view each
        // time, so several views sharing a listener share these drawable instances.
        ColorDrawable unfocusedBackground = this.unfocusedBackground;
        Drawable focusedBackground = this.focusedBackground;
        switch (focusMode) {
            case 0:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 1:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 2:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 3:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 4:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 5:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 6:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            case 7:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
            // Values outside 0 to 7, negative ones included, land here with the same behavior as
            // the listed cases.
            default:
                if (hasFocus) {
                    v.setBackground(focusedBackground);
                } else {
                    v.setBackground(unfocusedBackground);
                }
                return;
        }
    }
}
