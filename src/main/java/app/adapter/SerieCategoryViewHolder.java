/*
 * Holds the title TextView of a series-category row; CategoryAndEpgAdapter sets it after
 * inflation.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SerieCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public SerieCategoryViewHolder(View view) {
        super(view); 
    } 


}
