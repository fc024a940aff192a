package app.ui;

public final class ScrollOrRefreshTask implements Runnable {
    public final int kind;
    public final KidsFragment owner;

    public ScrollOrRefreshTask(KidsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.scrollToReturnItem();
                return;
            default:
                KidsFragment fragment = this.owner;
                if (fragment.returnId != null) {
                    fragment.scrollToReturnItem();
                } else if (!fragment.filteredItems.isEmpty()) {
                    fragment.recyclerView.scrollToPosition(0);
                }
                return;
        }
    }
}
