/*
 * Holds the time, title and description TextViews of an EPG row; CategoryAndEpgAdapter fills them
 * after inflating item_programa_epg.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public
final class EpgEventViewHolder extends RecyclerView.ViewHolder {
    public TextView descText;
    public TextView timeText;
    public TextView titleText;

    public EpgEventViewHolder(View view) {
        super(view); 
    } 


}
