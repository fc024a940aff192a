/*
 * Changes a view's look when it gains or loses focus, using a mode fixed at construction.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import rp.unirpdemo.R;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final int mode;

    public FocusStyleListener(int modo) {
        this.mode = modo;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                if (v instanceof CardView) {
                    CardView card = (CardView) v;
                    if (hasFocus) {
                        // Mode 0 acts only on a CardView, raising its elevation from 8 to 12 while
                        // focused; other view types are left unchanged.
                        card.setCardElevation(12f);
                    } else {
                        card.setCardElevation(8f);
                    }
                }
                break;
            }
            default: {
                // Every other mode swaps between the focused and unfocused button background
                // resources.
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.background_button_focused);
                } else {
                    v.setBackgroundResource(R.drawable.background_button_unfocused);
                }
                break;
            }
        }
    }
}
