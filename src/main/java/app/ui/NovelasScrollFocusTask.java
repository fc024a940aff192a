package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable que replica a lógica de scrollAndFocus para o GridLayout.
 */
public final class NovelasScrollFocusTask implements Runnable {

    public final int mode; // 0: scrollToPosition, 1: focus after scroll
    public final int position;
    public final NovelasFragment f;

    public NovelasScrollFocusTask(NovelasFragment fragment, int position, int mode) {
        this.mode = mode;
        this.f = fragment;

        this.position = position;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                if (!f.isAdded()) return;

                // O GridLayoutManager lida com o scroll para o topo/layout.
                GridLayoutManager lm = (GridLayoutManager) f.recyclerView.getLayoutManager();

                if (lm != null) {
                    int margin = 20;
                    lm.scrollToPositionWithOffset(position, margin);
                    // Aplica o foco após o layout e o scroll.
                    f.recyclerView.postDelayed(new NovelasScrollFocusTask(f, position, 1), 50);
                } else {
                    Log.e("NovelasFragment", "LayoutManager do recyclerNovelas é nulo. Fallback para botão de busca.");
                    if (f.searchButton != null) {
                        f.searchButton.requestFocus();
                    }
                }
                break;

            default:
                // Chamado após o scroll, movendo o foco para a view da posição final.
                RecyclerView.ViewHolder holder = f.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    View v = holder.itemView;
                    if (v != null) {
                        v.requestFocus();
                        break;
                    }
                }
                Log.w("NovelasFragment", "ViewHolder para posição " + position
                        + " é nulo ou itemView é nulo. Fallback para botão de busca.");
                if (f.searchButton != null) f.searchButton.requestFocus();
                break;
        }

    }
}
