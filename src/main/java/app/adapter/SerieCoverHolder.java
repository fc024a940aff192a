/*
 * Holder for a series catalog cover; it binds the same cover_image id as the movie holder, so both
 * use item_cover.
 */
package app.adapter;

import rp.unirpdemo.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SerieCoverHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public SerieCoverHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.cover_image); // mesmo id do layout
    }
}
