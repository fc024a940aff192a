/*
 * Holder for gallery images; HomeRowAdapter's gallery kind assigns image from row_image right
 * after creating it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);

    }
}
