package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollFocusTask implements Runnable {
    public final int kind;
    public final KidsFragment owner;
    public final int position;

    public ScrollFocusTask(KidsFragment owner, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KidsFragment fragment = this.owner;
                if (fragment.isAdded()) {
                    LinearLayoutManager layoutManager = (GridLayoutManager) fragment.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int targetPosition = this.position;
                        layoutManager.scrollToPositionWithOffset(targetPosition, 20);
                        fragment.recyclerView.postDelayed(new ScrollFocusTask(fragment, targetPosition, 1), 100);
                        return;
                    }
                    return;
                }
                return;
            default:
                RecyclerView.ViewHolder holder = this.owner.recyclerView.findViewHolderForAdapterPosition(this.position);
                if (holder != null && holder.itemView != null) {
                    holder.itemView.requestFocus();
                    return;
                }
                return;
        }
    }
}
