/*
 * A single View.OnClickListener shared by many screens: the action code given at construction
 * picks one branch, and owner and item are cast to the types that branch expects. The branches
 * cover saving blocked categories, toggling movie or series favorites, selecting a movie or series
 * category, opening a movie or series, switching stream quality in the fullscreen player, and
 * reopening a details screen for another title. A mismatched action and owner/item pair fails with
 * ClassCastException at click time, so each caller must pass exactly the types its branch casts
 * to.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ContentAdapter;
import app.adapter.FilmeCategoryViewHolder;
import app.adapter.FilmeClickListener;
import app.adapter.SerieCategoryViewHolder;
import app.adapter.SerieClickListener;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.DetalhesSerieActivity;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.FullscreenPlayerHolder;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Values 0 to 8 pick a branch; any other value falls through to the series/novela details
    * branch.
    */
   public final int action;
   /**
    * The object whose state the branch changes: a dialog, activity, adapter or callback.
    */
   public final Object owner;
   /**
    * The per-click payload, such as SharedPreferences, a model object or a view holder.
    */
   public final Object item;

   public ClickHandler(Object owner, Object item, int action) {
      this.action = action;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Object owner = this.owner;
      Object item = this.item;
      switch(this.action) {
         case 0:
            CategoryBlockDialog dialog = (CategoryBlockDialog)owner;
            SharedPreferences preferences = (SharedPreferences)item;
            // apply writes asynchronously; the stored set is whatever the adapter's context field
            // holds at click time.
            preferences.edit().putStringSet("blocked_categories", (HashSet)dialog.blockAdapter.context).apply();
            Toast.makeText(dialog.getContext(), "Alterações de bloqueio salvas!", Toast.LENGTH_SHORT).show();
            Fragment host = dialog.parentFragment;
            if (host != null) {
               Toast.makeText(host.getContext(), "Configurações de bloqueio salvas!", Toast.LENGTH_SHORT).show();
               host.requireContext();
               // Runs only when a host fragment is set; requireContext throws if the host is no
               // longer attached.
               ConteudoCache.forceRefreshAndNotify(host.requireContext());
            }

            dialog.dismiss();
            break;
         case 1:
            boolean popupShown = HomeActivity.expiryPopupShown;
            ((HomeActivity)owner).toggleFavorite(((Filme)item).getId(), "favorite_movie_ids", ((Filme)item).getNome(), true);
            break;
         case 2:
            popupShown = HomeActivity.expiryPopupShown;
            ((HomeActivity)owner).toggleFavorite(((Serie)item).getId(), "favorite_series_ids", ((Serie)item).getNome(), false);
            break;
         case 3:
            CategoryAndEpgAdapter categoryAdapter = (CategoryAndEpgAdapter)owner;
            // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter position,
            // such as during a layout pass after removal; such clicks are ignored.
            int position = ((FilmeCategoryViewHolder)item).getAdapterPosition();
            if (position != -1) {
               // The adapter's listener is cast to MovieNavigator, so this branch works only for
               // adapters whose listener is one.
               MovieNavigator navigator = (MovieNavigator)categoryAdapter.listener;
               if (navigator != null) {
                  CategoriaFilme movieCategory = (CategoriaFilme)categoryAdapter.items.get(position);
                  MoviesFragment moviesFragment = navigator.owner;
                  // Clearing the pending return id makes a later MoviesFocusRunnable action 2
                  // scroll to the top instead of consuming the stored return arguments.
                  moviesFragment.returnMovieId = null;
                  moviesFragment.categoryAdapter.selectPosition(position);
                  moviesFragment.filterMovies(movieCategory.getId());
                  moviesFragment.movieRecyclerView.scrollToPosition(0);
                  // Focus is requested in a posted runnable, MoviesFocusRunnable action 1, so it
                  // runs after the filtered list and the new selection have been processed.
                  moviesFragment.categoryRecyclerView.post(new MoviesFocusRunnable(moviesFragment, 1));
               }
            }
            break;
         case 4:
            categoryAdapter = (CategoryAndEpgAdapter)owner;
            position = ((SerieCategoryViewHolder)item).getAdapterPosition();
            if (position != -1) {
               SerieClickHandler serieHandler = (SerieClickHandler)categoryAdapter.listener;
               if (serieHandler != null) {
                  CategoriaSerie serieCategory = (CategoriaSerie)categoryAdapter.items.get(position);
                  SeriesFragment seriesFragment = serieHandler.fragment;
                  seriesFragment.returnedSerieId = null;
                  // Unlike the movie branch, the series list is filtered before the selection is
                  // updated.
                  seriesFragment.filterSeries(serieCategory.getId());
                  seriesFragment.categoriesAdapter.selectPosition(position);
                  seriesFragment.seriesRecyclerView.scrollToPosition(0);
                  seriesFragment.categoriesRecyclerView.post(new SeriesScrollTask(seriesFragment, position, 2));
               }

               // Runs even when no listener is set, so the highlighted row still follows the
               // click.
               categoryAdapter.selectPosition(position);
            }
            break;
         case 5:
            // ContentAdapter keeps its click listener in the field named selectedQuality; a null
            // listener makes the click a no-op.
            FilmeClickListener movieListener = (FilmeClickListener)((ContentAdapter)owner).selectedQuality;
            if (movieListener != null) {
               movieListener.onFilmeClick((Filme)item);
            }
            break;
         case 6:
            // In this branch the adapter's context field holds a FullscreenPlayerHolder, whose
            // activity is the player being controlled.
            FullscreenPlayerHolder holder = (FullscreenPlayerHolder)((ContentAdapter)owner).context;
            FullscreenPlayerActivity player = holder.activity;
            Canal canal = (Canal)item;
            Log.d("FullscreenPlayer", "Qualidade selecionada: " + canal.getQualidade() + " - " + canal.getStreamUrl());
            // Each quality variant is its own Canal with its own stream URL, so switching quality
            // means saving and loading a different channel object.
            player.saveCurrentChannel(canal);
            player.loadPlayer(canal);
            player.currentChannel = canal;
            player.selectedChannelId = canal.getId();
            player.lastChannelId = canal.getId();
            // Marks the chosen quality in the quality list and redraws every row so the previous
            // highlight clears.
            player.qualityAdapter.selectedQuality = canal.getQualidade();
            player.qualityAdapter.notifyDataSetChanged();
            if (player.qualityText != null) {
               player.qualityText.setText(canal.getQualidade());
            }

            player.hideQualityBar();
            break;
         case 7:
            SerieClickListener serieListener = (SerieClickListener)((ContentAdapter)owner).selectedQuality;
            if (serieListener != null) {
               serieListener.onSerieSelected((Serie)item);
            }
            break;
         case 8:
            Filme movie = (Filme)item;
            DelegatingCallback movieCallback = (DelegatingCallback)owner;
            // Kind 18 reopens the movie details screen; every other kind goes to the kids details
            // screen.
            switch(movieCallback.kind) {
               case 18:
                  DetalhesFilmeActivity movieActivity = (DetalhesFilmeActivity)movieCallback.target;
                  Intent movieIntent = new Intent(movieActivity, DetalhesFilmeActivity.class);
                  movieIntent.putExtra("extra_filme", movie);
                  // The current screen's stored originName and originType are passed on as the
                  // return extras, so the new screen keeps the same origin.
                  movieIntent.putExtra("categoria_retorno_id", movieActivity.originName);
                  movieIntent.putExtra("filme_retorno_id", movieActivity.originType);
                  movieActivity.startActivity(movieIntent);
                  // Finishing right after startActivity replaces the current details screen
                  // instead of stacking another on top of it.
                  movieActivity.finish();
                  break;
               default:
                  DetalhesKidsActivity kidsActivity = (DetalhesKidsActivity)movieCallback.target;
                  Intent kidsIntent = new Intent(kidsActivity, DetalhesKidsActivity.class);
                  kidsIntent.putExtra("extra_filme", movie);
                  kidsIntent.putExtra("filme_retorno_id", kidsActivity.profileId);
                  kidsActivity.startActivity(kidsIntent);
                  kidsActivity.finish();
            }
            break;
         default:
            // Reached for action 9 and any other unhandled code; the item must be a Serie.
            Serie serie = (Serie)item;
            DelegatingCallback serieCallback = (DelegatingCallback)owner;
            // Kind 20 opens novela details; any other kind opens series details.
            switch(serieCallback.kind) {
               case 20:
                  DetalhesNovelaActivity novelaActivity = (DetalhesNovelaActivity)serieCallback.target;
                  Intent novelaIntent = new Intent(novelaActivity, DetalhesNovelaActivity.class);
                  novelaIntent.putExtra("extra_novela", serie);
                  // Novela return extras come from the new serie itself, while the series branch
                  // copies the current activity's stored values.
                  novelaIntent.putExtra("novela_retorno_id", serie.getId());
                  novelaIntent.putExtra("categoria_novela_retorno_id", serie.getCategoryId());
                  novelaActivity.startActivity(novelaIntent);
                  novelaActivity.finish();
                  break;
               default:
                  DetalhesSerieActivity serieActivity = (DetalhesSerieActivity)serieCallback.target;
                  Intent serieIntent = new Intent(serieActivity, DetalhesSerieActivity.class);
                  serieIntent.putExtra("extra_serie", serie);
                  serieIntent.putExtra("categoria_serie_retorno_id", serieActivity.resultExtraOne);
                  serieIntent.putExtra("serie_retorno_id", serieActivity.resultExtraTwo);
                  serieActivity.startActivity(serieIntent);
                  serieActivity.finish();
            }
      }

   }
}
