package app.ui;

import rp.unirpdemo.DetalhesKidsActivity;


import android.content.Context;
import android.content.Intent;
import android.util.Log;


import app.adapter.FilmeClickListener;
import app.adapter.SerieClickListener;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class DelegatingCallback implements FilmeClickListener, SerieClickListener {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onSerieSelected(Serie serie) {
        NovelasFragment fragment = (NovelasFragment) this.target;
        fragment.getClass();
        Intent intent = new Intent(fragment.getContext(), DetalhesNovelaActivity.class);
        intent.putExtra("extra_novela", serie);
        intent.putExtra("novela_retorno_id", serie.getId());
        fragment.startActivityForResult(intent, 1004);
    }

    @Override
    public void onFilmeClick(Filme filme) {
        KidsFragment fragment = (KidsFragment) this.target;
        fragment.getClass();
        Intent intent = new Intent(fragment.getContext(), DetalhesKidsActivity.class);
        intent.putExtra("extra_filme", filme);
        intent.putExtra("filme_retorno_id", filme.getId());
        fragment.startActivityForResult(intent, 1002);
    }

}
