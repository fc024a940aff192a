package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** After a one-step scroll (1 down, 2 up), gives the focus to the item that came into view. */
public final class SmoothScrollRunnable implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final int direction;

    public SmoothScrollRunnable(LinearLayoutManager layoutManager, int position, int direction) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.direction = direction;
    }

    @Override
    public void run() {
        View view = layoutManager.findViewByPosition(position);
        if (view != null) view.requestFocus();
    }
}
