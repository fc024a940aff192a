package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilmCoverHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public FilmCoverHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(2131362167);
    }
}
