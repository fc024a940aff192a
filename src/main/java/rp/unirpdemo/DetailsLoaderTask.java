/*
 * Fetches detail JSON for one of four screens. The action selects the screen and must match the
 * activity the task casts to: 0 movie, 1 kids, 2 novela, any other value series. onPreExecute puts
 * the screen into a loading state. doInBackground builds an API URL from the screen's static base
 * field, its stored credentials and the id passed to execute, then fetches and parses the
 * response. onPostExecute hands the result back to the screen and posts a DispatchRunnable 300 ms
 * later. Parsed objects are stored under cacheKey in ConteudoCache: in the films map for actions 0
 * and 1 and in the series map otherwise. Network and parse failures are logged and become a null
 * result rather than being thrown.
 */
package rp.unirpdemo;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DispatchRunnable;
import network.ExecutorHolder;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uma AsyncTask para buscar os detalhes de filmes, novelas e séries em background.
 */
public final class DetailsLoaderTask extends AsyncTask {
   /**
    * Must agree with the runtime class of activity; each branch casts to one specific details
    * activity, so a mismatch throws ClassCastException.
    */
   public final int action;
   public final AppCompatActivity activity;
   /**
    * Only successful parses are stored under this key, so a failed load leaves any earlier entry
    * in place.
    */
   public final String cacheKey;

   public DetailsLoaderTask(AppCompatActivity activity, String cacheKey, int action) {
      super();
      this.action = action;
      this.activity = activity;
      this.cacheKey = cacheKey;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      params = java.util.Arrays.copyOf(params, params.length, String[].class); // execute(id) on the raw type hands an Object[]
      String request;
      StringBuilder builder;
      // Every branch builds base?username=<encoded user>&password=<encoded
      // password>&action=...&<id param>=<id>. For vod id 77 the tail is
      // &action=get_vod_info&vod_id=77. Only the two credentials pass through
      // ExecutorHolder.encode; the id is appended as given.
      switch(this.action) {
      case 0:
         request = ((String[])params)[0];
         builder = new StringBuilder();
         builder.append(DetalhesFilmeActivity.extraKeyMovieId);
         builder.append("?username=");
         builder = builder.append(ExecutorHolder.encode(((DetalhesFilmeActivity)this.activity).savedUsername)).append("&password=");
         builder.append(ExecutorHolder.encode(((DetalhesFilmeActivity)this.activity).savedPassword));
         builder.append("&action=get_vod_info&vod_id=");
         builder = builder.append(request);
         request = builder.toString();
         // Stays null on an empty response or on any exception, and that null is what
         // onPostExecute receives.
         JSONObject movieDetails = null;

         try {
            String response = ExecutorHolder.fetch(request);
            if(response != null && !response.isEmpty()) {
               // Movie details are not cached here; onPostExecute caches them on the main thread.
               movieDetails = new JSONObject(response);
            } else {
               Log.e("DetalhesFilmeActivity", "Resposta vazia ao buscar detalhes do filme.");
            }
         } catch (Exception e) {
            builder = new StringBuilder();
            builder.append("Erro ao buscar detalhes do filme: ");
            Log.e("DetalhesFilmeActivity", builder.append(e.getMessage()).toString());
         }

         return movieDetails;
      case 1:
         request = ((String[])params)[0];
         builder = new StringBuilder();
         builder.append(DetalhesKidsActivity.EXTRA_MOVIE_ID_KEY);
         builder.append("?username=");
         // The kids screen supplies userId and profileName as the username and password
         // parameters.
         builder = builder.append(ExecutorHolder.encode(((DetalhesKidsActivity)this.activity).userId)).append("&password=");
         builder.append(ExecutorHolder.encode(((DetalhesKidsActivity)this.activity).profileName));
         builder.append("&action=get_vod_info&vod_id=");
         builder = builder.append(request);
         request = builder.toString();
         JSONObject kidsDetails = null;

         try {
            String response = ExecutorHolder.fetch(request);
            if(response != null && !response.isEmpty()) {
               JSONObject parsed = new JSONObject(response);
               // Kids details go into cacheDetalhesFilmes from the background thread as soon as
               // parsing succeeds, before onPostExecute runs.
               ConteudoCache.cacheDetalhesFilmes.put(this.cacheKey, parsed);
               kidsDetails = parsed;
            } else {
               Log.e("DetalhesKidsActivity", "Resposta vazia ao buscar detalhes do filme.");
            }
         } catch (Exception e) {
            builder = new StringBuilder();
            builder.append("Erro ao buscar detalhes do filme: ");
            Log.e("DetalhesKidsActivity", builder.append(e.getMessage()).toString());
         }

         return kidsDetails;
      case 2:
         request = ((String[])params)[0];
         builder = new StringBuilder();
         builder.append(DetalhesNovelaActivity.BASE_TAG);
         builder.append("?username=");
         builder = builder.append(ExecutorHolder.encode(((DetalhesNovelaActivity)this.activity).storedUserId)).append("&password=");
         builder.append(ExecutorHolder.encode(((DetalhesNovelaActivity)this.activity).storedProfileId));
         builder.append("&action=get_series_info&series_id=");
         builder = builder.append(request);
         request = builder.toString();
         String novelaJson = null;

         try {
            String response = ExecutorHolder.fetch(request);
            if(response != null && !response.isEmpty()) {
               JSONObject parsed = new JSONObject(response);
               ConteudoCache.cacheDetalhesSeries.put(this.cacheKey, parsed);
               // The parsed object is cached, but the raw text is returned and parsed again in
               // onPostExecute. If parsing fails here the result stays null, so the screen shows
               // the empty-response toast and placeholders.
               novelaJson = response;
            } else {
               Log.e("DetalhesNovelaActivity", "Resposta vazia ao buscar detalhes da novela.");
            }
         } catch (Exception e) {
            builder = new StringBuilder();
            builder.append("Erro ao buscar detalhes da novela: ");
            Log.e("DetalhesNovelaActivity", builder.append(e.getMessage()).toString());
         }

         return novelaJson;
      default:
         request = ((String[])params)[0];
         builder = new StringBuilder();
         // The series URL uses the static TAG field of DetalhesSerieActivity as its base address.
         builder.append(DetalhesSerieActivity.TAG);
         builder.append("?username=");
         builder = builder.append(ExecutorHolder.encode(((DetalhesSerieActivity)this.activity).savedUsername)).append("&password=");
         builder.append(ExecutorHolder.encode(((DetalhesSerieActivity)this.activity).savedPassword));
         builder.append("&action=get_series_info&series_id=");
         builder = builder.append(request);
         request = builder.toString();
         String serieJson = null;

         try {
            String response = ExecutorHolder.fetch(request);
            if(response != null && !response.isEmpty()) {
               JSONObject parsed = new JSONObject(response);
               ConteudoCache.cacheDetalhesSeries.put(this.cacheKey, parsed);
               // Same flow as the novela branch, but with the series screen's savedUsername and
               // savedPassword; the cached object and the returned string come from the same
               // response.
               serieJson = response;
            } else {
               Log.e("DetalhesSerieActivity", "Resposta vazia ao buscar detalhes da série.");
            }
         } catch (Exception e) {
            builder = new StringBuilder();
            builder.append("Erro ao buscar detalhes da série: ");
            Log.e("DetalhesSerieActivity", builder.append(e.getMessage()).toString());
         }

         return serieJson;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      AppCompatActivity owner = this.activity;
      StringBuilder message;
      // Each branch ends by posting a DispatchRunnable with this task to the main looper 300 ms
      // later, with a different first argument per action: 22, 24, 26 or 28.
      switch(this.action) {
      case 0:
         JSONObject movieDetails = (JSONObject) result;
         if(movieDetails != null) {
            // Only non-null details are cached, but applyMovieDetails is still called with null
            // when the fetch failed.
            ConteudoCache.cacheDetalhesFilmes.put(this.cacheKey, movieDetails);
         }

         ((DetalhesFilmeActivity)owner).applyMovieDetails(movieDetails);
         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(22, this), 300L);
         return;
      case 1:
         JSONObject kidsDetails = (JSONObject)result;
         DetalhesKidsActivity kidsActivity = (DetalhesKidsActivity)owner;
         // Progress is hidden and play is re-enabled before binding, even when kidsDetails is
         // null, so the button works after a failed load as well.
         View progressView = kidsActivity.progressBar;
         if(progressView != null) {
            progressView.setVisibility(View.GONE);
         }

         if(kidsActivity.playButton != null) {
            kidsActivity.playButton.setEnabled(true);
            kidsActivity.playButton.requestFocus();
         }

         // bindMovieDetails receives null when the fetch or parse failed.
         kidsActivity.bindMovieDetails(kidsDetails);
         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(24, this), 300L);
         return;
      case 2:
         ((DetalhesNovelaActivity)owner).progressBar.setVisibility(View.GONE);
         ((DetalhesNovelaActivity)owner).watchButton.setOnClickListener(new DetalhesNovelaClickListener((DetalhesNovelaActivity)owner, 2));
         // The watch listener is installed before the result is checked, so the watch button is
         // usable even when placeholders are shown.
         DetalhesNovelaActivity novelaActivity = (DetalhesNovelaActivity)owner;
         String novelaJson = (String) result;
         novelaActivity.watchButton.requestFocus();
         // Only a non-empty string is parsed; null or empty leads to the empty-response toast
         // followed by placeholders.
         if(novelaJson != null && !novelaJson.isEmpty()) {
            try {
               JSONObject parsed = new JSONObject(novelaJson);
               novelaActivity.bindDetails(parsed);
            } catch (JSONException e) {
               message = new StringBuilder();
               message.append("Erro de JSONException ao parsear detalhes: ");
               message.append(e.getMessage());
               Log.e("DetalhesNovelaActivity", message.toString());
               novelaActivity.showPlaceholders();
               Toast.makeText(novelaActivity, "Erro ao processar detalhes da novela.", Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(novelaActivity, "Resposta da API vazia ou nula ao carregar detalhes.", Toast.LENGTH_SHORT).show();
            novelaActivity.showPlaceholders();
         }

         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(26, this), 300L);
         return;
      default:
         ((DetalhesSerieActivity)owner).loadingBar.setVisibility(View.GONE);
         ((DetalhesSerieActivity)owner).playButton.setOnClickListener(new SerieActionClickListener((DetalhesSerieActivity)owner, 2));
         // Mirrors the novela branch using the series screen's loadingBar, playButton and
         // SerieActionClickListener action 2.
         DetalhesSerieActivity serieActivity = (DetalhesSerieActivity)owner;
         String serieJson = (String) result;
         serieActivity.playButton.requestFocus();
         if(serieJson != null && !serieJson.isEmpty()) {
            try {
               JSONObject parsed = new JSONObject(serieJson);
               serieActivity.applySerieDetails(parsed);
            } catch (JSONException e) {
               message = new StringBuilder();
               message.append("Erro de JSONException ao parsear detalhes: ");
               message.append(e.getMessage());
               Log.e("DetalhesSerieActivity", message.toString());
               serieActivity.showPlaceholders();
               Toast.makeText(serieActivity, "Erro ao processar detalhes da série.", Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(serieActivity, "Resposta da API vazia ou nula ao carregar detalhes.", Toast.LENGTH_SHORT).show();
            serieActivity.showPlaceholders();
         }

         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(28, this), 300L);
      }
   }

   @Override
   public final void onPreExecute() {
      // Runs on the UI thread before doInBackground, so the loading indicators and disabled
      // buttons are in place before any network work starts.
      switch(this.action) {
      case 0:
         DetalhesFilmeActivity movieActivity = (DetalhesFilmeActivity)this.activity;
         View loadingView = movieActivity.progressBarLoadingDetails;
         if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
         }

         movieActivity.synopsisTextView.setText("Carregando...");
         return;
      case 1:
         DetalhesKidsActivity kidsActivity = (DetalhesKidsActivity)this.activity;
         View progressView = kidsActivity.progressBar;
         if(progressView != null) {
            progressView.setVisibility(View.VISIBLE);
         }

         TextView textView = kidsActivity.synopsisText;
         if(textView != null) {
            textView.setText("Carregando sinopse...");
         }

         textView = kidsActivity.genreText;
         if(textView != null) {
            textView.setText("Diretor: Carregando...");
         }

         textView = kidsActivity.directorText;
         if(textView != null) {
            textView.setText("Atores: Carregando...");
         }

         textView = kidsActivity.castText;
         if(textView != null) {
            textView.setText("Gênero/Ano: Carregando...");
         }

         // Play and trailer are both disabled while loading; the kids branch of onPostExecute
         // re-enables only playButton.
         View control = kidsActivity.playButton;
         if(control != null) {
            control.setEnabled(false);
         }

         control = kidsActivity.trailerButton;
         if(control != null) {
            control.setEnabled(false);
            // Alpha 0.5 dims the trailer button on top of disabling it.
            kidsActivity.trailerButton.setAlpha(0.5F);
         }

         return;
      case 2:
         DetalhesNovelaActivity novelaActivity = (DetalhesNovelaActivity)this.activity;
         novelaActivity.progressBar.setVisibility(View.VISIBLE);
         // The novela screen disables and dims only its trailer button; its watch button gets a
         // new listener in onPostExecute.
         novelaActivity.trailerButton.setEnabled(false);
         novelaActivity.trailerButton.setAlpha(0.5F);
         return;
      default:
         DetalhesSerieActivity serieActivity = (DetalhesSerieActivity)this.activity;
         serieActivity.loadingBar.setVisibility(View.VISIBLE);
         // The series screen's extraButton gets the same disabled, half-transparent treatment.
         serieActivity.extraButton.setEnabled(false);
         serieActivity.extraButton.setAlpha(0.5F);
      }

   }
}
