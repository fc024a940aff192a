package task;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import rp.unirpdemo.FullscreenSportsActivity;

/** Gives the focus to the channel at a position of the sports player's list once it is laid out. */
public final class ScrollToRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final Activity activity;

    public ScrollToRunnable(int position, int mode, Activity activity) {
        this.position = position;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = ((FullscreenSportsActivity) activity).channelList.findViewHolderForAdapterPosition(position);
        if (holder != null) holder.itemView.requestFocus();
    }
}
