/*
 * Callback that receives the Canal whose row was clicked.
 */
package app.adapter;

import rp.unirpdemo.models.Canal;

public interface ChannelListener {
    void onChannelClick(Canal canal);
}
