/*
 * Callback for reacting when the user picks a series.
 */
package app.adapter;

import rp.unirpdemo.models.Serie;

public interface SerieClickListener {
    void onSerieSelected(Serie serie);
}
