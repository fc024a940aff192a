/*
 * Holds the views of a channel row. The fields start null and are assigned by
 * ChannelAdapter.onCreateViewHolder right after the holder is built.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView, numberView, programView;
    public TextView nextView;
    public TextView timeView;
    public ImageView favoriteView;
    public ChannelViewHolder(View itemView) {
        super(itemView);
    }
}
