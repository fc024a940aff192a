/*
 * Gives keyboard focus to a row in the player activity's quality or channel list, or redraws a
 * category row, with mode picking the action. Mode 1 retries once, 100 ms later as mode 2, when
 * the channel row has no view holder yet.
 */
package rp.unirpdemo;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFocusRunnable implements Runnable { public RecyclerFocusRunnable(FullscreenPlayerActivity a, int pos, int i) { mode = i; activity = a; position = pos; } @Override
public void run() {
        switch (mode) {
            case 0:
                // A row that is off screen or not yet laid out has no holder, and then focus stays
                // where it was.
                RecyclerView.ViewHolder h1 = activity.qualityList.findViewHolderForAdapterPosition(position);
                if (h1 != null && h1.itemView != null) h1.itemView.requestFocus();
                break;
            case 1:
                RecyclerView.ViewHolder h2 = activity.channelList.findViewHolderForAdapterPosition(position);
                if (h2 != null && h2.itemView != null) { h2.itemView.requestFocus(); }
                else activity.channelList.postDelayed(new RecyclerFocusRunnable(activity, position, 2), 100);
                break;
            case 2:
                RecyclerView.ViewHolder h3 = activity.channelList.findViewHolderForAdapterPosition(position);
                if (h3 != null && h3.itemView != null) { h3.itemView.requestFocus(); }
                break;
            default:
                // Any mode other than 0 to 2 only redraws the category row and leaves focus alone.
                activity.categoryAdapter.notifyItemChanged(position);
                break;
        }
    } public final FullscreenPlayerActivity activity; public final int mode; public final int position; }
