/*
 * Holder for series grid items; ContentAdapter assigns poster and title after inflating
 * item_serie.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SerieHolder extends RecyclerView.ViewHolder {
    // campos p series
    public ImageView poster;
    public TextView title;

    public SerieHolder(View v) { super(v); }
}
