package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SerieCoverHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public SerieCoverHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(2131362167); // mesmo id do layout
    }
}
