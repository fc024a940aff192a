/*
 * Holder for a row with an image and a text label; the constructor leaves both fields null for the
 * caller to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView label;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
