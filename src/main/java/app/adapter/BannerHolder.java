/*
 * Holder for one banner slide; HomeRowAdapter's banner kind assigns image from banner_image right
 * after constructing it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerHolder extends RecyclerView.ViewHolder {

    public ImageView image;
 
    public BannerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
