/*
 * Moves focus within a ChannelListFragment's lists after a delay, once the rows have been laid
 * out.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRunnable implements Runnable {
    public final int mode; public final ChannelListFragment fragment; public final int position;
    public FocusRunnable(ChannelListFragment fragment, int pos, int mode) { this.mode = mode; this.fragment = fragment; this.position = pos; }
    @Override
    public final void run() {
        switch (mode) {
            case 0: { RecyclerView.ViewHolder holder = this.fragment.categoryList.findViewHolderForAdapterPosition(this.position); if (holder != null && holder.itemView != null) holder.itemView.requestFocus(); break; }
            // This mode scrolls, then focuses 150 ms later in mode 2, because
            // findViewHolderForAdapterPosition returns null for a row not yet bound. If the row is
            // still missing then, focus stays where it is.
            case 1: if (fragment.channelList != null && fragment.channelList.getLayoutManager() != null) { fragment.channelList.scrollToPosition(position); fragment.channelList.postDelayed(new FocusRunnable(fragment, position, 2), 150); } break;
            default: { RecyclerView.ViewHolder holder = this.fragment.channelList.findViewHolderForAdapterPosition(this.position); if (holder != null && holder.itemView != null) holder.itemView.requestFocus(); break; }
        }
    }
}
