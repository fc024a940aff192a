/*
 * Holds the title TextView of a movie-category row; CategoryAndEpgAdapter sets it after inflation.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public
final class FilmeCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public FilmeCategoryViewHolder(View view) {
        super(view); 
    } 


}
