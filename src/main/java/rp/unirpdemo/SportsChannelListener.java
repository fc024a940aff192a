/*
 * Turns channel clicks, focus and selection on a fullscreen sports screen into updates of its
 * activity. Click and focus refill epgAdapter with the channel's unfinished events from the
 * activity's epgEvents map, keyed by EPG channel id. Selection shows the channel, marks it in
 * channelAdapter by id and toggles the controls.
 */
package rp.unirpdemo;

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ChannelListener;
import app.adapter.ChannelSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

public final class SportsChannelListener implements ChannelSelectListener, ChannelListener {
    public final FullscreenSportsActivity activity;

    public SportsChannelListener(FullscreenSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelClick(final Canal c) {
        final FullscreenSportsActivity activity = this.activity;

        final List<EpgEvent> events;
        final String epgChannelId = c.getEpgChannelId();
        // A missing id or an unloaded map yields an empty list, which still clears the programme
        // panel below.
        if (epgChannelId == null || activity.epgEvents == null) {
            events = Collections.emptyList();
        } else {
            final List<EpgEvent> e = activity.epgEvents.get(epgChannelId);
            if (e == null) {
                events = Collections.emptyList();
            } else {
                // The comparison is strict: with now at 1000, an event stopping at 1000 is dropped
                // and one stopping at 1001 is kept.
                final long nowMillis = System.currentTimeMillis();
                events = new ArrayList<>(e.size());
                // Keep only events that have not ended yet
                for (EpgEvent ev : e) {
                    if (nowMillis < ev.getStopTimeMillis()) {
                        events.add(ev);
                    }
                }

                // Sorting the copy leaves the activity's stored list untouched, and the sort is
                // stable, so events with equal keys keep their map order.
                Collections.sort(events, Comparator.comparingLong(
                        new EpgStartMillisFunction()));
            }
        }

        final CategoryAndEpgAdapter adapter = activity.epgAdapter;
        adapter.items.clear();
        adapter.items.addAll(events);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelSelected(Canal channel, int index) {
        final FullscreenSportsActivity activity = this.activity;

        activity.showChannel(channel);
        activity.channelAdapter.setSelectedId(channel.getId());

        activity.toggleControls();
    }

    /** The channel with the focus shows its programmes. */
    @Override
    public void onSelectChannel(Canal channel, String message) {
        onChannelClick(channel);
    }
}
