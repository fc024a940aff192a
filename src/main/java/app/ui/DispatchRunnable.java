/*
 * A single Runnable type carries several unrelated UI actions, and the kind fixes both the action
 * and what the target is cast to: 0 focuses a channel list's category button, 1 restarts a player
 * fragment, 20 posts a home update, 21 to 28 start trailer lookups on detail screens, and every
 * other value shows the episode-load error. Kind and target must be paired by the creator; a
 * mismatched pair fails with a ClassCastException when run. Trailer kinds come in pairs where the
 * odd value takes the activity directly and the even value takes a DetailsLoaderTask and reads its
 * activity field. Each lookup passes the TMDB id and "movie" or "tv" to TrailerFetchTask, plus a
 * screen code of 0 for films, 1 for kids, 2 for novelas and 3 for series.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import rp.unirpdemo.ContentMarker;
import rp.unirpdemo.DetailsLoaderTask;
import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.DetalhesSerieActivity;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.HomeUpdateTask;
import rp.unirpdemo.TrailerFetchTask;

import app.base.BaseActivity;
import app.strings.DeviceIdReader;
import app.jobs.BackgroundTask;

// Runs one of several actions on its target, selected by kind.
public final class DispatchRunnable implements Runnable {

    /**
     * Only 0, 1 and 20 to 28 have their own branches; any other value, 2 to 19 included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the branch chosen by kind casts it to.
     */
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChannelListFragment channelListFragment = (ChannelListFragment) this.target;
                // With no category button nothing is focused and the runnable simply ends.
                if (channelListFragment.categoryButton != null) {
                    channelListFragment.categoryButton.requestFocus();
                    return;
                }
                return;
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                // A released player or a fragment no longer attached to a context means there is
                // nothing to restart, so the branch returns without touching the retry state.
                if (playerFragment.exoPlayer == null || playerFragment.getContext() == null) {
                    return;
                }
                playerFragment.reconnecting = false;
                int reconnects = playerFragment.retryCount; // startPlayer begins a new channel's count; a reconnect keeps it
                playerFragment.startPlayer();
                // Example: at retryCount 2, startPlayer resets the counter, and this line puts 2
                // back so the next reconnect continues from there.
                playerFragment.retryCount = reconnects;
                return;
            case 20:
                // The target is cast through ContentMarker to HomeActivity, and the update task is
                // posted to the UI thread rather than run on the caller's thread.
                HomeActivity homeActivity = (HomeActivity) ((ContentMarker) this.target);
                homeActivity.runOnUiThread(new HomeUpdateTask(homeActivity, 0));
                return;
            case 21:
                DetalhesFilmeActivity detalhesFilmeActivity = (DetalhesFilmeActivity) this.target;
                // The constructor gets the activity, the title and screen code 0; execute then
                // receives the TMDB id and the media type "movie".
                AsyncTask movieTask = new TrailerFetchTask(detalhesFilmeActivity, detalhesFilmeActivity.movie.getNome(), 0);
                String[] movieArgs = new String[2];
                movieArgs[0] = detalhesFilmeActivity.movie.getTmdbId();
                movieArgs[1] = "movie";
                movieTask.execute(movieArgs);
                // Focus moves to the play button once the lookup has been started; this branch
                // does not null-check the button, while kind 23 does.
                detalhesFilmeActivity.playButton.requestFocus();
                return;
            case 22:
                // Same steps as kind 21, but the activity is taken from the DetailsLoaderTask held
                // as target.
                DetalhesFilmeActivity detalhesFilmeActivity2 = (DetalhesFilmeActivity) ((DetailsLoaderTask) this.target).activity;
                AsyncTask loadedMovieTask = new TrailerFetchTask(detalhesFilmeActivity2, detalhesFilmeActivity2.movie.getNome(), 0);
                String[] loadedMovieArgs = new String[2];
                loadedMovieArgs[0] = detalhesFilmeActivity2.movie.getTmdbId();
                loadedMovieArgs[1] = "movie";
                loadedMovieTask.execute(loadedMovieArgs);
                detalhesFilmeActivity2.playButton.requestFocus();
                return;
            case 23:
                DetalhesKidsActivity detalhesKidsActivity = (DetalhesKidsActivity) this.target;
                AsyncTask kidsTask = new TrailerFetchTask(detalhesKidsActivity, detalhesKidsActivity.movie.getNome(), 1);
                String[] kidsArgs = new String[2];
                kidsArgs[0] = detalhesKidsActivity.movie.getTmdbId();
                kidsArgs[1] = "movie";
                kidsTask.execute(kidsArgs);
                // Focus is requested only when the kids screen has a play button.
                View playButton = detalhesKidsActivity.playButton;
                if (playButton != null) {
                    playButton.requestFocus();
                    return;
                }
                return;
            case 24:
                DetalhesKidsActivity detalhesKidsActivity2 = (DetalhesKidsActivity) ((DetailsLoaderTask) this.target).activity;
                AsyncTask loadedKidsTask = new TrailerFetchTask(detalhesKidsActivity2, detalhesKidsActivity2.movie.getNome(), 1);
                String[] loadedKidsArgs = new String[2];
                loadedKidsArgs[0] = detalhesKidsActivity2.movie.getTmdbId();
                loadedKidsArgs[1] = "movie";
                loadedKidsTask.execute(loadedKidsArgs);
                // Unlike kind 23, this branch starts the lookup but moves no focus.
                return;
            case 25:
                DetalhesNovelaActivity detalhesNovelaActivity = (DetalhesNovelaActivity) this.target;
                AsyncTask novelaTask = new TrailerFetchTask(detalhesNovelaActivity, detalhesNovelaActivity.serie.getNome(), 2);
                String[] novelaArgs = new String[2];
                novelaArgs[0] = detalhesNovelaActivity.serie.getTmdbId();
                novelaArgs[1] = "tv";
                novelaTask.execute(novelaArgs);
                return;
            case 26:
                DetalhesNovelaActivity detalhesNovelaActivity2 = (DetalhesNovelaActivity) ((DetailsLoaderTask) this.target).activity;
                // A null or empty TMDB id logs a warning and disables the trailer button at half
                // opacity instead of starting a lookup; kind 25 makes no such check.
                if (detalhesNovelaActivity2.serie.getTmdbId() == null || detalhesNovelaActivity2.serie.getTmdbId().isEmpty()) {
                    Log.w("DetalhesNovelaActivity", "TMDB ID não disponível para buscar trailer para: " + detalhesNovelaActivity2.serie.getNome());
                    detalhesNovelaActivity2.trailerButton.setEnabled(false);
                    detalhesNovelaActivity2.trailerButton.setAlpha(0.5f);
                    return;
                }
                new TrailerFetchTask(detalhesNovelaActivity2, detalhesNovelaActivity2.serie.getNome(), 2).execute(detalhesNovelaActivity2.serie.getTmdbId(), "tv");
                return;
            case 27:
                DetalhesSerieActivity detalhesSerieActivity = (DetalhesSerieActivity) this.target;
                AsyncTask serieTask = new TrailerFetchTask(detalhesSerieActivity, detalhesSerieActivity.serie.getNome(), 3);
                String[] serieArgs = new String[2];
                serieArgs[0] = detalhesSerieActivity.serie.getTmdbId();
                serieArgs[1] = "tv";
                serieTask.execute(serieArgs);
                return;
            case 28:
                DetalhesSerieActivity detalhesSerieActivity2 = (DetalhesSerieActivity) ((DetailsLoaderTask) this.target).activity;
                // Same guard as kind 26, applied to the series screen's extra button.
                if (detalhesSerieActivity2.serie.getTmdbId() == null || detalhesSerieActivity2.serie.getTmdbId().isEmpty()) {
                    Log.w("DetalhesSerieActivity", "TMDB ID não disponível para buscar trailer para: " + detalhesSerieActivity2.serie.getNome());
                    detalhesSerieActivity2.extraButton.setEnabled(false);
                    detalhesSerieActivity2.extraButton.setAlpha(0.5f);
                    return;
                }
                new TrailerFetchTask(detalhesSerieActivity2, detalhesSerieActivity2.serie.getNome(), 3).execute(detalhesSerieActivity2.serie.getTmdbId(), "tv");
                return;
            default:
                // Shows a short error toast, hides the loading bar and closes the episodes screen.
                EpisodiosSerieActivity episodiosSerieActivity = (EpisodiosSerieActivity) this.target;
                Toast.makeText(episodiosSerieActivity, "Erro ao carregar detalhes e episódios da série.", Toast.LENGTH_SHORT).show();
                episodiosSerieActivity.loadingBar.setVisibility(View.GONE);
                episodiosSerieActivity.finish();
                return;
        }
    }
}
