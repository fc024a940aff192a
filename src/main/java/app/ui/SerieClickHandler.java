/*
 * Opens the detail screen for the series a user picked in SeriesFragment. It packs the series, the
 * currently selected category id and the series id into the intent and starts it for a result.
 * Request code 1003 identifies this launch when the result returns to the fragment.
 */
package app.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.adapter.SerieClickListener;
import rp.unirpdemo.DetalhesSerieActivity;
import rp.unirpdemo.models.Serie;

public final class SerieClickHandler implements SerieClickListener {

    public final SeriesFragment fragment;

    public SerieClickHandler(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSerieSelected(@NonNull Serie serie) {

        SeriesFragment f = fragment;

        Intent intent = new Intent(f.getContext(), DetalhesSerieActivity.class);
        intent.putExtra("extra_serie", serie);
        // The category that is selected when the click happens is sent along with the series id.
        intent.putExtra("categoria_serie_retorno_id", f.categoriesAdapter.getSelectedId());
        intent.putExtra("serie_retorno_id", serie.getId());
        f.startActivityForResult(intent, 1003);
    }
}
