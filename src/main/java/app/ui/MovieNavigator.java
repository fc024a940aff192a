/*
 * Opens the movie details screen from the movies list, passing the clicked movie, the selected
 * category id and the movie id, with request code 1001 for the result.
 */
package app.ui;

import android.content.Intent;

import app.adapter.FilmeClickListener;
import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.models.Filme;

public final class MovieNavigator implements FilmeClickListener {
   public final MoviesFragment owner;

   public MovieNavigator(MoviesFragment fragment) {
      this.owner = fragment;
   }

   @Override
   public void onFilmeClick(Filme filme) {
      MoviesFragment fragment = this.owner;
      Intent intent = new Intent(fragment.getContext(), DetalhesFilmeActivity.class);
      intent.putExtra("extra_filme", filme);
      intent.putExtra("categoria_retorno_id", fragment.categoryAdapter.getSelectedId());
      intent.putExtra("filme_retorno_id", filme.getId());
      // Started through the fragment, so the result comes back to the fragment's onActivityResult
      // rather than the activity's.
      fragment.startActivityForResult(intent, 1001);
   }
}
