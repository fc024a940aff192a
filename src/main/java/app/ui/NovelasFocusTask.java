package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rp.unirpdemo.models.Serie;

/**
 * Runnable que gerencia a delegação de foco (focusOrScroll e focusInitial).
 */
public final class NovelasFocusTask implements Runnable {

    /**
     * Mode 0 restores focus from returnId or sets the initial focus; any other mode focuses
     * adapter position 0.
     */
    public final int mode; // 0: focusOrScroll, 1: focusInitial
    public final NovelasFragment f;

    public NovelasFocusTask(NovelasFragment fragment, int mode) {
        this.mode = mode;
        this.f = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Returns early without clearing returnId, so a detached fragment keeps its
                // target.
                if (!f.isAdded()) return;

                String id = f.returnId;
                ArrayList<Object> list = f.filteredItems;


                if (id != null) {
                    if (list.isEmpty() || !f.isAdded()) {
                        // Lista vazia. Não há foco para dar.
                    } else {
                        int position = -1;
                        for (int k = 0; k < list.size(); k++) {
                            Object o = list.get(k);
                            if (((Serie) o).getId().equals(f.returnId)) {
                                position = k;
                                break;
                            }
                        }

                        // If the returned series is no longer in the filtered list, focus falls
                        // back to the search button.
                        if (position != -1) {
                            f.recyclerView.post(new NovelasScrollFocusTask(f, position, 0));
                        } else {
                            if (f.searchButton != null) {
                                f.searchButton.requestFocus();
                            }
                        }
                    }
                } else {
                    // Foco inicial se não houver returnId
                    if (f.searchButton != null && f.searchButton.getVisibility() == View.VISIBLE) {
                        f.searchButton.requestFocus();
                    } else if (!list.isEmpty()) {
                        // Se o botão de busca não for visível, tenta dar foco no primeiro item via mode 1
                        f.recyclerView.post(new NovelasFocusTask(f, 1));
                    }
                }

                // Cleared after every attached run, so focus is restored only once.
                f.returnId = null; // Limpa o ID de retorno após o uso.
                break;

            default:
                // The holder is null until position 0 is laid out; in that case nothing gets
                // focus.
                RecyclerView.ViewHolder initialHolder = f.recyclerView.findViewHolderForAdapterPosition(0);
                if (initialHolder != null) {
                    View v = initialHolder.itemView;
                    if (v != null) {
                        v.requestFocus();
                    }
                }
                break;
        }
    }

}
