/*
 * Holder for a category row; labelView starts null and is filled in by whoever creates the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
