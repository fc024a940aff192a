/*
 * Starts a parallel download of all catalogue content for one account, waits for it, then turns
 * the cached results into model lists. loadAllContent builds two request URLs from the base URL
 * and the URL-encoded username and password, then queues eight tasks on the shared pool. All eight
 * tasks share one CountDownLatch, and the caller blocks on it for up to 120 seconds. Once the wait
 * ends, ConteudoCache parses whatever was cached. The static parse methods turn JSON array text
 * into Canal, Categoria, CategoriaFilme, CategoriaSerie, Filme and Serie lists.
 */
package app.login;

import app.strings.StringDecoder2;
import network.ExecutorHolder;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public abstract class AuthClient {
    /**
     * Shared by every call and never shut down here; with six threads and eight tasks per load,
     * two tasks wait in the queue until a thread frees up.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(6);

    public static boolean loadAllContent(Context context, String username, String password, String baseUrl, Consumer<Object> progressConsumer) {
        String prefix = StringDecoder2.playerApiUsernamePrefix();
        String separator = StringDecoder2.passwordParamPrefix();
        // Encoding keeps characters such as '&' or spaces in the credentials from breaking the
        // query string; the same separator is used for both URLs.
        String contentUrl = baseUrl + prefix + ExecutorHolder.encode(username) + separator + ExecutorHolder.encode(password);
        String alternateUrl = baseUrl + StringDecoder2.xmltvUsernamePrefix() + ExecutorHolder.encode(username) + separator + ExecutorHolder.encode(password);

        // The count must equal the number of tasks queued below (seven ContentFetchTask plus one
        // EpisodesLoader); adding or removing a task without changing it makes await time out or
        // return early.
        CountDownLatch latch = new CountDownLatch(8);
        final String tag = StringDecoder2.contentServiceTag();
        Log.d(tag, StringDecoder2.downloadStartingMessage());

        ContentFetchTask fetchTask = new ContentFetchTask(contentUrl, context, progressConsumer, latch, 5);
        executor.execute(fetchTask);

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 6));

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 0));
        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 1));
        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 2));

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 3));
        // Task type 4 is the only task given the alternate URL; every other fetch task shares
        // contentUrl and differs only by its type number.
        executor.execute(new ContentFetchTask(alternateUrl, context, progressConsumer, latch, 4));

        // EpisodesLoader type 0 counts the latch down in a finally block, so it always releases
        // its slot, even when the download fails.
        executor.execute(new EpisodesLoader(context, progressConsumer, latch, 0));

        boolean success = false;
        try {
            Log.d(tag, StringDecoder2.waitingForDownloadsMessage());
            // Returns true only if the count reaches zero within 120 seconds; false means at least
            // one task had not counted down by then.
            success = latch.await(120, TimeUnit.SECONDS);

            if (!success) {
                Log.e(tag, StringDecoder2.downloadTimeoutMessage());
            } else {
                Log.d(tag, StringDecoder2.downloadsFinishedMessage());
            }
        } catch (InterruptedException e) {
            Log.e(tag, StringDecoder2.downloadWaitInterruptedPrefix() + e.getMessage());
            // Restores the interrupt flag so code further up the call stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
        }

        // Runs after success, timeout and interruption alike, and the populated flag is set even
        // then; a partial download is parsed as-is and only the return value tells the caller it
        // was incomplete.
        ConteudoCache.parseAllCachedContent(context);
        ConteudoCache.isObjectCachePopulated = true;
        Log.d(tag, StringDecoder2.cachedContentProcessedMessage());
        return success;
    }

    /**
     * Throws JSONException if the text is not a JSON array or an element is not an object, so no
     * partial list is returned; optString yields an empty string for any missing field.
     */
    public static ArrayList<Canal> parseChannels(String json) throws JSONException {
        ArrayList<Canal> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            Canal channel = new Canal(object.optString(StringDecoder2.streamIdKey()), object.optString(StringDecoder2.nameKey()), object.optString(StringDecoder2.directSourceKey()), object.optString(StringDecoder2.streamIconKey()), object.optString(StringDecoder2.epgChannelIdKey()), object.optString(StringDecoder2.categoryIdKey()));
            arrayList.add(channel);
        }
        return arrayList;
    }

    public static ArrayList<Categoria> parseCategories(String json) throws JSONException {
        ArrayList<Categoria> arrayList = new ArrayList();
        // Three fixed entries always come first, so server category i ends up at index i + 3, and
        // an empty array still yields a three-entry list.
        arrayList.add(new Categoria(StringDecoder2.todosCategoryId(), StringDecoder2.allLabel()));
        arrayList.add(new Categoria(StringDecoder2.favoritosCategoryId(), StringDecoder2.favoritesLabel()));
        arrayList.add(new Categoria(StringDecoder2.scheduledCategoryId(), StringDecoder2.scheduledLabel()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new Categoria(object.optString(StringDecoder2.categoryIdKey()), object.optString(StringDecoder2.categoryNameKey())));
        }

        return arrayList;
    }

    public static ArrayList<CategoriaFilme> parseMovieCategories(String json) throws JSONException {
        ArrayList<CategoriaFilme> arrayList = new ArrayList();
        // Movie and series lists get only two fixed entries, so server category i lands at index i
        // + 2.
        arrayList.add(new CategoriaFilme(StringDecoder2.allCategoryId(), StringDecoder2.allLabel()));
        arrayList.add(new CategoriaFilme(StringDecoder2.favoritesCategoryId(), StringDecoder2.favoritesLabel()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new CategoriaFilme(object.optString(StringDecoder2.categoryIdKey()), object.optString(StringDecoder2.categoryNameKey())));
        }

        return arrayList;
    }

    public static ArrayList<CategoriaSerie> parseSeriesCategories(String json) throws JSONException {
        ArrayList<CategoriaSerie> arrayList = new ArrayList();
        arrayList.add(new CategoriaSerie(StringDecoder2.allCategoryId(), StringDecoder2.allLabel()));
        arrayList.add(new CategoriaSerie(StringDecoder2.favoritesCategoryId(), StringDecoder2.favoritesLabel()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new CategoriaSerie(object.optString(StringDecoder2.categoryIdKey()), object.optString(StringDecoder2.categoryNameKey())));
        }

        return arrayList;
    }

    public static ArrayList<Filme> parseMovies(String json) throws JSONException {
        ArrayList<Filme> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Missing optional fields become empty strings, but the last field defaults to null,
            // which lets callers tell an absent value apart from an empty one.
            Filme movie = new Filme(object.optString(StringDecoder2.streamIdKey()), object.optString(StringDecoder2.nameKey()), object.optString(StringDecoder2.streamIconKey()), object.optString(StringDecoder2.categoryIdKey(), ""), object.optString(StringDecoder2.containerExtensionKey(), ""), object.optString(StringDecoder2.directSourceKey(), ""), object.optString(StringDecoder2.synopsisKey(), ""), object.optString(StringDecoder2.tmdbIdFallbackKey(), null));
            arrayList.add(movie);
        }

        return arrayList;
    }

    public static ArrayList<Serie> parseSeries(String json) throws JSONException {
        ArrayList<Serie> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            Serie serie = new Serie();
            serie.setId(object.optString(StringDecoder2.seriesIdKey()));
            serie.setName(object.optString(StringDecoder2.nameKey()));
            String fallbackIcon = object.optString(StringDecoder2.streamIconKey(), "");
            // Prefers the cover field and falls back to the stream icon; for example, an object
            // with only a stream icon "x.png" gets "x.png", and one with neither gets "".
            serie.setStreamIcon(object.optString(StringDecoder2.coverKey(), fallbackIcon));
            serie.setPlot(object.optString(StringDecoder2.synopsisKey(), ""));
            serie.setCategoryId(object.optString(StringDecoder2.categoryIdKey(), ""));
            serie.setTmdbId(object.optString(StringDecoder2.tmdbIdFallbackKey(), null));
            arrayList.add(serie);
        }

        return arrayList;
    }
}
