package app.ui;

public final class FocusRunnable implements Runnable {
    public final int mode; public final ChannelListFragment fragment; public final int position;
    public FocusRunnable(ChannelListFragment fragment, int pos, int mode) { this.mode = mode; this.fragment = fragment; this.position = pos; }
    @Override
    public final void run() {
        switch (mode) {
            case 0: { androidx.recyclerview.widget.f0_2 holder = this.fragment.categoryList.I(this.position); if (holder != null && holder.itemView != null) holder.itemView.requestFocus(); break; }
            case 1: if (fragment.channelList != null && fragment.channelList.getLayoutManager() != null) { fragment.channelList.h0(position); fragment.channelList.postDelayed(new FocusRunnable(fragment, position, 2), 150); } break;
            default: { androidx.recyclerview.widget.f0_2 holder = this.fragment.channelList.I(this.position); if (holder != null && holder.itemView != null) holder.itemView.requestFocus(); break; }
        }
    }
}
