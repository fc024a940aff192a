/*
 * Binds a series' episodes into item_episodio rows: the title with its episode number, the plot,
 * an optional duration and rating, a thumbnail loaded by Glide, and a watched mark. The class
 * declares no constructor, so activity, episodes and watchedIds must be assigned before
 * RecyclerView asks for rows. The activity serves both to inflate rows and as Glide's lifecycle
 * owner. Clicks go to a ContentClickListener created on each bind with the adapter, episode and
 * holder.
 */
package app.adapter;

import app.config.AppConstants;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Set;

import rp.unirpdemo.ContentClickListener;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.R;
import rp.unirpdemo.models.Episode;

public
final class EpisodeAdapter extends RecyclerView.Adapter {
    public static final String SERIES_BASE_URL = AppConstants.PREFIX + "/series/";
    public EpisodiosSerieActivity activity;
    public ArrayList episodes;
    public String seriesCover;
    public String seriesId;
    public String seriesTitle;
    public Set watchedIds;
    public String username;
    public String password;

    @Override
    public final int getItemCount() {
        return episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int watchedVisibility;
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        Episode episode = (Episode) episodes.get(position);
        episodeViewHolder.titleText.setText(episode.getEpisodeNum() + ". " + episode.getTitle());
        episodeViewHolder.plotText.setText(episode.getPlot());
        // Duration and rating are hidden when absent, so a recycled row does not show another
        // episode's values.
        if (episode.getDuration() != null && !episode.getDuration().isEmpty()) {
            episodeViewHolder.durationText.setText(episode.getDuration());
            episodeViewHolder.durationText.setVisibility(View.VISIBLE);
        } else {
            episodeViewHolder.durationText.setVisibility(View.GONE);
        }
        if (episode.getRating() != null && !episode .getRating().isEmpty()) {
            try {
                // The rating string is halved for the bar, e.g. "8.4" gives 4.2. Text that does
                // not parse hides the bar and is logged.
                episodeViewHolder.ratingBar.setRating(Float.parseFloat(episode.getRating()) / 2.0f);
                episodeViewHolder.ratingBar.setVisibility(View.VISIBLE);
            } catch (NumberFormatException numberFormatException) {
                episodeViewHolder.ratingBar.setVisibility(View.GONE);
                Log.e("EpisodeAdapter", "Rating inv\u00e1lido para epis\u00f3dio " + episode.getTitle() + ": " + episode.getRating());
            }
        } else {
            episodeViewHolder.ratingBar.setVisibility(View.GONE);
        }
        String episodeThumbnail = episode.getEpisodeThumbnail();
        // Thumbnails skip the disk cache. The launcher icon shows while loading, the round icon on
        // failure, and the launcher icon again when there is no thumbnail URL.
        if (episodeThumbnail != null && !episodeThumbnail.isEmpty()) {
            com.bumptech.glide.Glide.with(activity).load(episodeThumbnail).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher_round).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(episodeViewHolder.poster);
        } else {
            com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_launcher).into(episodeViewHolder.poster);
        }
        ImageView watchedIcon = episodeViewHolder.watchedIcon;
            // The watched icon shows only for episodes whose id is in watchedIds (0 is
            // View.VISIBLE, 8 is View.GONE).
            if (!watchedIds.contains(episode.getId())) {
                watchedVisibility = 8;
        } else {
            watchedVisibility = 0;
        }
        watchedIcon.setVisibility(watchedVisibility);
        episodeViewHolder.itemView.setOnClickListener(new ContentClickListener(this, episode, episodeViewHolder, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_episodio, parent, false);
        EpisodeViewHolder episodeViewHolder = new EpisodeViewHolder(view);
        episodeViewHolder.poster=view.findViewById(R.id.epPoster);
        episodeViewHolder.titleText=view.findViewById(R.id.epTitle);
        episodeViewHolder.durationText=view.findViewById(R.id.epDuration);
        episodeViewHolder.ratingBar=view.findViewById(R.id.epRating);
        episodeViewHolder.plotText=view.findViewById(R.id.epPlot);
        episodeViewHolder.watchedIcon=view.findViewById(R.id.watchedIcon);
        return episodeViewHolder;
    }


}
