/*
 * Season list adapter built on the platform single-line layout. It paints each row's text white
 * and gives a red background to the row whose season equals the activity's current season. That
 * season is looked up by position in the activity's pendingEpisodes list, so the list must cover
 * every adapter position.
 */
package rp.unirpdemo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import rp.unirpdemo.models.Season;

public final class SeasonArrayAdapter extends ArrayAdapter<Season> {

    public final EpisodiosSerieActivity activity;

    public SeasonArrayAdapter(EpisodiosSerieActivity activity, Context context, List<Season> seasons) {
        super(context, android.R.layout.simple_list_item_1, seasons);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        TextView textView = (TextView) view;
        textView.setTextColor(activity.getResources().getColor(android.R.color.white));

        Season season = activity.pendingEpisodes.get(position);
        // Both branches set a background, because convertView may be a recycled row that still
        // carries the red highlight.
        if (season.equals(activity.season)) {
            textView.setBackgroundColor(activity.getResources().getColor(R.color.YouTubeRed));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }

        return view;
    }
}
