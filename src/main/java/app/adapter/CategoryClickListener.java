/*
 * Handles a tap on a category row. It first marks the row's bound position as selected in
 * CategoryAndEpgAdapter. It then passes the category and the holder's current position to the
 * adapter's listener, if one is set.
 */
package app.adapter;

import android.view.View;

import rp.unirpdemo.models.Categoria;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAndEpgAdapter adapter;
    public final int position;
    public final Categoria categoria;
    public final CategoryViewHolder holder;
    public CategoryClickListener(CategoryAndEpgAdapter adapter, int position, Categoria categoria, CategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.categoria = categoria;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
        CategoryItemListener listener = (CategoryItemListener) adapter.listener;
        if (listener != null) {
            // getAdapterPosition() is read at click time, so it can differ from the position
            // captured at bind if rows have moved since.
            listener.onCategoryClick(categoria, holder.getAdapterPosition());
        }
    }
}
