/*
 * Callback for a chosen EPG event; CategoryAndEpgAdapter accepts it in EPG mode.
 */
package app.adapter;

import rp.unirpdemo.models.EpgEvent;

public
interface EventClickListener {
    void onEventClick(EpgEvent event);
}
