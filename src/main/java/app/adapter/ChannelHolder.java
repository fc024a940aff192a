/*
 * Row holder for the EPG channel list; its constructor looks up no views, so EpgChannelListAdapter
 * assigns the card, logo and text fields after inflating.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public TextView name, currentTitle, nextTitle;
    public ImageView logo;
    
    public ChannelHolder(View v) { super(v);}

    
}
