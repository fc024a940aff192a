/*
 * Callback that reports which category was picked, and at what position.
 */
package app.adapter;

import rp.unirpdemo.models.Categoria;

public interface CategoryItemListener {
    void onCategoryClick(Categoria categoria, int position);
}
