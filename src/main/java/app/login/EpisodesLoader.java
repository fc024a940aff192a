/*
 * Runs one of several background jobs on a worker thread, chosen by taskType. The three Object
 * fields mean different things in each case and are cast to the types that case expects. Type 0
 * downloads the news JSON and signals the shared latch, type 8 hands a download to ConteudoCache,
 * and type 9 fetches series details for an activity and posts the result back to its UI thread.
 * Types 10 and 11 start a ContentLoader for a LoginActivity. Any other value does nothing.
 */
package app.login;

import app.strings.CharTable2;
import app.strings.DeviceIdReader;
import app.ui.AppUtils;
import app.ui.DispatchRunnable;
import app.jobs.BackgroundTask;
import network.ExecutorHolder;
import app.storage.CacheFiles;
import app.prefs.PreferencesAction;
import app.request.ValuePair;
import app.dns.DnsCallback;

import android.content.Context;
import android.util.Log;



import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import org.json.JSONObject;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.ContentLoader;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.StringCallback;

public final class EpisodesLoader implements Runnable {
    /**
     * Holds a different argument in each case (a Context, activity, DnsCallback or
     * PreferencesAction), so it must match taskType or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int taskType;

    public EpisodesLoader(Object target, Object payload, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Context context = (Context) target;
                Consumer<Object> consumer = (Consumer<Object>) payload;
                CountDownLatch latch = (CountDownLatch) extra;
                try {
                    // Usar buildApiUrl para a URL de novidades
                    String newsUrl = CharTable2.buildApiUrl("/img/api.json");
                    String jsonResponse = ExecutorHolder.fetch(newsUrl);
                    // Assigned before the null check, so a failed fetch that returns null clears
                    // any earlier news held in memory, while the saved file keeps its last good
                    // copy.
                    ConteudoCache.novidadesJson = jsonResponse;
                    if (jsonResponse != null) {
                        CacheFiles.save(context, "novidades.json", jsonResponse);
                        Log.d("ContentService", "Novidades baixadas.");
                    } else {
                        Log.e("ContentService", "Novidades JSON nulo ou vazio.");
                    }
                    // Called even when the response was null; an exception thrown by the fetch or
                    // save skips it.
                    AppUtils.emitNewsLabel(consumer);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar novidades: " + e.getMessage());
                } finally {
                    // Counting down here, not after the try, keeps loadAllContent from waiting the
                    // full timeout when this download throws.
                    latch.countDown();
                }
                return;
            case 8:
                CountDownLatch latch2 = (CountDownLatch) extra;
                // This case does not count the latch down itself; it passes the latch on to
                // ConteudoCache.downloadContent.
                ConteudoCache.downloadContent((String) target, (StringCallback) payload, latch2);
                return;
            case 9:
                String urlDetalhes = (String) payload;
                String urlEpisodios = (String) extra;
                EpisodiosSerieActivity activity = (EpisodiosSerieActivity) target;
                String jsonDetalhesCompleto;
                try {
                    jsonDetalhesCompleto = ExecutorHolder.fetch(urlDetalhes);
                    if (jsonDetalhesCompleto != null && !jsonDetalhesCompleto.isEmpty()) {
                        // Stored only when the response is non-empty, under a key that ends with
                        // the episodes URL, so each series keeps its own entry.
                        activity.preferences.edit().putString("full_series_json_" + urlEpisodios, jsonDetalhesCompleto).apply();
                    }
                } catch (Exception e2) {
                    Log.e("EpisodiosSerieActivity", "Erro ao carregar detalhes ou episódios: " + e2.getMessage());
                    // On failure only the error runnable reaches the UI thread, and the early
                    // return skips the success task.
                    activity.runOnUiThread(new DispatchRunnable(29, activity));
                    return;
                }
                // Also runs with a null or empty response, since only an exception leads to the
                // error path.
                activity.runOnUiThread(new BackgroundTask(activity, jsonDetalhesCompleto, 24));
                return;
            case 10:
                DnsCallback dnsCallback = (DnsCallback) this.target;
                // The LoginActivity is taken from the second element of the callback's pair; case
                // 11 does the same work but gets the activity straight from the preferences
                // action.
                ContentLoader validationTask = new ContentLoader((LoginActivity) ((ValuePair) dnsCallback.pair).second);
                String serverUrl = (String) payload;
                String customDns = (String) extra;
                validationTask.execute(new String[]{serverUrl, customDns});
                return;
            case 11:
                PreferencesAction loginRequest = (PreferencesAction) this.target;
                ContentLoader validationTask2 = new ContentLoader((LoginActivity) loginRequest.activity);
                String serverUrl2 = (String) payload;
                String customDns2 = (String) extra;
                validationTask2.execute(new String[]{serverUrl2, customDns2});
                return;
        }
    }
}
