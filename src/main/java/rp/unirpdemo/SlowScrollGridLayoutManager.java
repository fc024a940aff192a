package rp.unirpdemo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlowScrollGridLayoutManager extends GridLayoutManager {
    @Override
    public final void B0(RecyclerView recyclerView, int targetPosition) {
        androidx.recyclerview.widget.x_2 smoothScroller = new androidx.recyclerview.widget.z_2(this, recyclerView.getContext(), 1);
        smoothScroller.a = targetPosition;
        C0(smoothScroller);
    }
}
