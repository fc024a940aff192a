/*
 * Touch listener whose onTouch returns true for every event, whatever its mode, so the view it is
 * attached to consumes all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int mode;

    public ConsumeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Consome todos os eventos de toque.
                break;
            default:
                break;
        }
        // Returning true marks each event as handled.
        return true;
    }
}
