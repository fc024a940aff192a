/*
 * Callback for channel picks, either by list index or with a message.
 */
package app.adapter;

import rp.unirpdemo.models.Canal;

public interface ChannelSelectListener {
    public void onChannelSelected(Canal canal, int index);

    void onSelectChannel(Canal canal, String message);
}
