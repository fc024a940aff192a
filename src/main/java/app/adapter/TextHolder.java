/*
 * Holder for a channel quality label, which ContentAdapter assigns after inflating item_text.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    // campo p qualidades (canal)
    public TextView label;
    
    public TextHolder(View v) { super(v); }
}
