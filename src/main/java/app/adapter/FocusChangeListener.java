/*
 * One focus listener serves four kinds of view, chosen by kind. Kind 0 moves a category adapter's
 * selection to the focused row, and kinds 1 and 2 restyle film and series category rows. Any other
 * kind restyles a quality button of a ContentAdapter. The payload's type must match the kind,
 * because each branch casts payload and target without checking.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import rp.unirpdemo.R;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 is a category row, 1 a film category row, 2 a series category row; any other value is a
     * quality button.
     */
    public final int kind;
    public final RecyclerView.Adapter<?> target;
    /**
     * Per kind: a CategoryViewHolder, FilmeCategoryViewHolder or SerieCategoryViewHolder, or a
     * Canal for quality buttons.
     */
    public final Object payload;
    public FocusChangeListener(RecyclerView.Adapter<?> adapter, Object payload, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = payload;
    }
    /**
     * Builds a kind-0 listener with the holder as payload.
     */
    public FocusChangeListener(CategoryAndEpgAdapter adapter, CategoryViewHolder holder, Categoria categoria) {
        this.kind = 0;
        this.target = adapter;
        this.payload = holder;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                CategoryAndEpgAdapter adapter = (CategoryAndEpgAdapter) target;
                if (hasFocus) {
                    // Selection follows focus only; losing focus leaves the selection where it is.
                    adapter.setSelectedPosition(((CategoryViewHolder) payload).getAdapterPosition());
                }
                break;
            }
            case 1: {
                CategoryAndEpgAdapter adapter = (CategoryAndEpgAdapter) target;
                FilmeCategoryViewHolder holder = (FilmeCategoryViewHolder) payload;
                // The row counts as selected when its current position equals the adapter's
                // selectedPosition, and both that and focus decide the title colour.
                boolean isSelected = holder.getAdapterPosition() == adapter.selectedPosition;
                CategoryAndEpgAdapter.applyFilmeTextColor(holder.title, isSelected, hasFocus);
                
                // Fundo do container (sem borda branca)
                android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
                // The background is rebuilt on every focus change. It is a transparent pill with a
                // radius of 100, plus a stroke 2dp wide in AppConstants.c while focused. If
                // building the stroke throws, the error is logged and the pill stays without a
                // border.
                background.setCornerRadius(100f);
                background.setColor(android.graphics.Color.TRANSPARENT);
                
                // Borda colorida apenas quando em foco
                if (hasFocus) {
                    try {
                        int highlightColor = android.graphics.Color.parseColor(AppConstants.c);
                        background.setStroke((int)(2 * v.getResources().getDisplayMetrics().density), highlightColor);
                    } catch (Exception e) {
                        android.util.Log.e("CategoriasFilmesAdapter", "Erro ao parsear highlightColor para foco", e);
                    }
                }
                v.setBackground(background);
                break;
            }
            case 2: {
                CategoryAndEpgAdapter adapter = (CategoryAndEpgAdapter) target;
                SerieCategoryViewHolder holder = (SerieCategoryViewHolder) payload;
                // Same as the film case, but with the series text colour helper.
                boolean isSelected = holder.getAdapterPosition() == adapter.selectedPosition;
                CategoryAndEpgAdapter.applySerieTextColor(holder.title, isSelected, hasFocus);
                
                // Fundo do container (sem borda branca)
                android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
                background.setCornerRadius(100f);
                background.setColor(android.graphics.Color.TRANSPARENT);
                
                // Borda colorida apenas quando em foco
                if (hasFocus) {
                    try {
                        int highlightColor = android.graphics.Color.parseColor(AppConstants.c);
                        // The width is 2dp converted to pixels, e.g. 4 pixels at density 2.0.
                        background.setStroke((int)(2 * v.getResources().getDisplayMetrics().density), highlightColor);
                    } catch (Exception e) {
                        android.util.Log.e("CategoriasSeriesAdapter", "Erro ao parsear highlightColor para foco", e);
                    }
                }
                v.setBackground(background);
                break;
            }
            default: {
                // Quality button: the drawable depends on whether the payload's quality equals
                // adapter.selectedQuality. Focus switches the selected button between its focused
                // and plain drawables. Views that are not a TextView are left unchanged.
                ContentAdapter adapter = (ContentAdapter) target;
                Canal canal = (Canal) payload;
                if (v instanceof android.widget.TextView) {
                    android.widget.TextView textView = (android.widget.TextView) v;
                    if (canal.getQualidade().equals(adapter.selectedQuality)) {
                        if (hasFocus) {
                            textView.setBackgroundResource(R.drawable.selector_quality_button_selected_focused);
                        } else {
                            textView.setBackgroundResource(R.drawable.selector_quality_button_selected);
                        }
                    } else {
                        if (hasFocus) {
                            textView.setBackgroundResource(R.drawable.selector_quality_button_unfocused);
                        } else {
                            textView.setBackgroundResource(R.drawable.selector_quality_button_unfocused);
                        }
                    }
                }
                break;
            }
        }
    }
}
