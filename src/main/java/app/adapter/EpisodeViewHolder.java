/*
 * Holds the poster, title, duration, rating bar, plot and watched icon of an episode row;
 * EpisodeAdapter assigns each field after inflating item_episodio.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public
final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public TextView durationText;
    public TextView plotText;
    public ImageView poster;
    public RatingBar ratingBar;
    public TextView titleText;
    public ImageView watchedIcon;

    public EpisodeViewHolder(View view) {
        super(view); 
    } 


}
