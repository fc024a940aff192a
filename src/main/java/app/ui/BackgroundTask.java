/*
 * Runs one of four background jobs picked by kind, each tied to the owner type that kind expects:
 * kind 0 fills ConteudoCache with the stored credentials for ChannelListFragment, kind 1 builds a
 * sports channel list for SportsGuideFragment, and kind 3 and every other value probe playable URL
 * variants for DetalhesFilmeActivity or DetalhesKidsActivity. onPreExecute prepares the owner's
 * views on the UI thread, doInBackground does the network and JSON work on a worker thread, and
 * onPostExecute writes the result back into the owner's fields. The kinds share the static fields
 * of ConteudoCache, so later runs reuse data fetched by earlier ones. Results are a Boolean for
 * kind 0, a List of Canal or null for kind 1, and a URL, the StringDecoder2.authError() marker or
 * null for the others.
 */
package app.ui;

import app.strings.StringDecoder2;

import app.config.AppConstants;
import app.login.AuthClient;
import network.ExecutorHolder;
import util.LogHelper;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.models.Canal;

public final class BackgroundTask extends AsyncTask {

    /**
     * Cast to a concrete fragment or activity inside each case, so it must match kind or the cast
     * throws ClassCastException; fragments and activities both fit the ComponentCallbacks type.
     */
    public final ComponentCallbacks owner;
    /**
     * Selects the branch in every callback; any value other than 0, 1 and 3 takes the default
     * branches, which treat the owner as DetalhesKidsActivity.
     */
    public final int kind;

    // logs in with the stored credentials and loads the channel cache
    public static final int DEFAULT_KIND = 0;

    // filters the sports channels out of the channel list
    private static final int SPORT_LISTING = 1;

    public BackgroundTask(ComponentCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (kind) {
            case DEFAULT_KIND: {
                ChannelListFragment ch = (ChannelListFragment) owner;
                Boolean ok;
                try {
                    // Once the cache is populated the login is skipped and success is reported
                    // straight away.
                    if (!ConteudoCache.isObjectCachePopulated) {
                        SharedPreferences prefs = ch.requireActivity().getSharedPreferences(StringDecoder2.prefsName(), Context.MODE_PRIVATE);
                        String usuario = prefs.getString(StringDecoder2.savedUsernameKey(), "");
                        String senha = prefs.getString(StringDecoder2.savedPasswordKey(), "");

                        // Missing preference entries fall back to empty strings, so the call still
                        // runs and its Boolean result becomes the task result.
                        ok = AuthClient.loadAllContent(ch.requireContext(), usuario, senha, AppConstants.PREFIX, new StringConsumer());
                    } else {
                        ok = true;
                    }
                } catch (Exception e) {
                    LogHelper.logError(e, new StringBuilder(StringDecoder2.channelsErrorPrefix()), StringDecoder2.channelLoadTaskTag());
                    // Reporting false rather than null matters because onPostExecute unboxes the
                    // result into a primitive boolean.
                    ok = false;
                }
                return ok;
            }
            case SPORT_LISTING: {

                String KEY_CHANNEL_NAME = StringDecoder2.nameKey();
                String KEY_CATEGORY_ID = StringDecoder2.categoryIdKey();
                String LOG_TAG = StringDecoder2.sportsGuideTag();

                // onPreExecute cancels the task when the fragment is detached; returning null here
                // skips the network work.
                if (isCancelled())
                    return null;

                SportsGuideFragment fragment = ((SportsGuideFragment) owner);

                // The fragment can detach between onPreExecute and this point, so attachment is
                // checked again before requireContext().
                if (!fragment.isAdded()) {
                    return null;
                }

                try {
                    SharedPreferences prefs = fragment.requireContext().getSharedPreferences(StringDecoder2.prefsName(), Context.MODE_PRIVATE);
                    // The stored credentials pass through ExecutorHolder.encode before they are
                    // concatenated into the request URLs.
                    String usuario = ExecutorHolder.encode(prefs.getString(StringDecoder2.savedUsernameKey(), ""));
                    String senha = ExecutorHolder.encode(prefs.getString(StringDecoder2.savedPasswordKey(), ""));

                    String passwordParam = StringDecoder2.passwordParamPrefix();
                    String usernameParam = StringDecoder2.playerApiUsernamePrefix();

                    // Each JSON body is fetched only while its cache field is null, so later runs
                    // reuse it; a fetch that returns null is tried again on the next run.
                    if (ConteudoCache.canaisJson == null) {
                        ConteudoCache.canaisJson = ExecutorHolder.fetch(AppConstants.PREFIX + usernameParam + usuario + passwordParam + senha + StringDecoder2.liveStreamsAction());
                    }

                    if (ConteudoCache.categoriasCanaisJson == null) {
                        ConteudoCache.categoriasCanaisJson = ExecutorHolder.fetch(AppConstants.PREFIX + usernameParam + usuario + passwordParam + senha + StringDecoder2.liveCategoriesAction());
                    }

                    // Holds the ids of categories whose names contain any sports keyword; a set
                    // keeps ids that match more than once from being stored twice.
                    Set<String> categoriasEsportivasIds = new HashSet<>();
                    String categoriasJsonStr = ConteudoCache.categoriasCanaisJson;
                    String[] PALAVRAS_CHAVE_ESPORTES = SportsGuideFragment.sportsKeywords;
                    String KEY_CATEGORY_CODE = StringDecoder2.categoryIdKey();

                    if (categoriasJsonStr != null && !categoriasJsonStr.isEmpty()) {

                        org.json.JSONArray categoriasArray = new org.json.JSONArray(ConteudoCache.categoriasCanaisJson);
                        for (int i = 0; i < categoriasArray.length(); i++) {

                            org.json.JSONObject obj = categoriasArray.getJSONObject(i);

                            // The name is lower-cased before contains(), so a keyword holding
                            // uppercase letters can never match; for example "Futebol Ao Vivo"
                            // becomes "futebol ao vivo" and matches a keyword "futebol".
                            String nomeCategoria = obj.optString(StringDecoder2.categoryNameKey(), "").toLowerCase();

                            for (int kw = 0; kw < PALAVRAS_CHAVE_ESPORTES.length; kw++) {

                                if (nomeCategoria.contains(PALAVRAS_CHAVE_ESPORTES[kw])) {
                                    String CAT_ID = obj.optString(KEY_CATEGORY_CODE);
                                    categoriasEsportivasIds.add(CAT_ID);
                                    // One matching keyword is enough to mark the category, so the
                                    // rest are skipped.
                                    break;
                                }
                            }
                        }
                    } else {
                        Log.w(LOG_TAG, StringDecoder2.emptyChannelCategoriesMessage());
                    }

                    String KEY_NAME = StringDecoder2.nameKey();
                    List<Canal> listaEsportiva = new ArrayList<>();
                    String canaisJsonStr = ConteudoCache.canaisJson;

                    if (canaisJsonStr != null && !canaisJsonStr.isEmpty()) {

                        org.json.JSONArray canaisArray = new org.json.JSONArray(canaisJsonStr);
                        for (int i = 0; i < canaisArray.length(); i++) {

                            org.json.JSONObject obj = canaisArray.getJSONObject(i);
                            String catId = obj.optString(KEY_CATEGORY_ID);
                            String nomeCanal = obj.optString(KEY_CHANNEL_NAME).toLowerCase();

                            // A channel counts as sports either through its category id or,
                            // failing that, through a keyword in its own lower-cased name.
                            boolean isEsportivo = categoriasEsportivasIds.contains(catId);

                            if (!isEsportivo) {
                                for (int kw = 0; kw < PALAVRAS_CHAVE_ESPORTES.length; kw++) {
                                    if (nomeCanal.contains(PALAVRAS_CHAVE_ESPORTES[kw])) {
                                        isEsportivo = true;
                                        break;
                                    }
                                }
                            }

                            if (isEsportivo) {
                                // The third Canal argument is always an empty string here; the
                                // category id is kept as the last argument.
                                Canal canal = new Canal(obj.optString(StringDecoder2.streamIdKey()), obj.optString(KEY_NAME), "",
                                        obj.optString(StringDecoder2.streamIconKey()), obj.optString(StringDecoder2.epgChannelIdKey()), catId);
                                listaEsportiva.add(canal);
                            }
                        }
                    } else {
                        android.util.Log.w(LOG_TAG, StringDecoder2.emptyChannelsMessage());
                    }

                    // The shared list is cleared and refilled in place, so code holding a
                    // reference to ConteudoCache.listaCanaisEsportivos sees the new contents.
                    ConteudoCache.listaCanaisEsportivos.clear();
                    ConteudoCache.listaCanaisEsportivos.addAll(listaEsportiva);

                    return listaEsportiva;

                } catch (Exception e) {
                    // Fetch or JSON errors end the run with null, which onPostExecute passes on to
                    // showChannels.
                    Log.e(LOG_TAG, StringDecoder2.sportsChannelsErrorPrefix() + e.getMessage(), e);
                    return null;
                }

            }

            case 3: {
                // The first parameter is the base URL, to which each suffix is appended.
                String baseUrl = ((String[]) objects)[0];

                // Suffixes are tried in list order and the first one the server accepts wins, so
                // list order sets which format is preferred.
                for (String variation : DetalhesFilmeActivity.URL_SUFFIXES) {
                    String testUrl = baseUrl + StringDecoder2.dot() + variation;
                    try {
                        URL url = new URL(testUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // Only the status code is read, so no response body is downloaded.
                        conn.setRequestMethod(StringDecoder2.headMethod());
                        conn.setConnectTimeout(5000); // 5 seconds
                        conn.setReadTimeout(5000); // 5 seconds
                        int responseCode = conn.getResponseCode();
                        conn.disconnect();
                        // Any 2xx status accepts the URL; 3xx, 404 and other codes fall through to
                        // the next suffix, while 401 or 403 stop the loop at once.
                        if (responseCode >= 200 && responseCode < 300) {
                            return testUrl; // Found the working variation!
                        } else if (responseCode == 401 || responseCode == 403) {
                            // Authentication error, stop trying other variations
                            String discarded = "sg263335323C273B3C303E";
                            testUrl = "";
                            return StringDecoder2.authError();
                        }
                    } catch (IOException e) {
                        android.util.Log.e(StringDecoder2.detalhesFilmeTag(), StringDecoder2.urlTestFailedPrefix() + testUrl, e);
                    }
                }
                // Null is also returned when the suffix list is empty.
                return null; // Return null if no variations worked
            }
            default: {
                // Reached for every kind other than 0, 1 and 3, with the same probing rules as
                // kind 3 but with DetalhesKidsActivity's suffix list.
                String baseUrl = ((String[]) objects)[0];
                // The logic here is identical to the one in DetalhesFilmeActivity
                for (String variation : DetalhesKidsActivity.URL_SUFFIXES) {
                    String testUrl = baseUrl + StringDecoder2.dot() + variation;
                    try {
                        URL url = new URL(testUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod(StringDecoder2.headMethod());
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        int responseCode = conn.getResponseCode();
                        conn.disconnect();
                        if (responseCode >= 200 && responseCode < 300) {
                            return testUrl;
                        } else if (responseCode == 401 || responseCode == 403) {
                            String discarded = "sg263335323C273B3C303E";
                            testUrl = "";
                            return StringDecoder2.authError();
                        }
                    } catch (IOException e) {
                        // Only the exception message is logged here, without the stack trace that
                        // the kind 3 branch records.
                        android.util.Log.e(StringDecoder2.detalhesKidsTag(),
                                LogHelper.buildMessage(StringDecoder2.urlTestErrorPrefix(), testUrl,
                                        StringDecoder2.colonSeparator()).append(e.getMessage()).toString());
                    }
                }
                return null; // Return null if all variations failed
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
            case SPORT_LISTING: {

                super.onPreExecute();
                SportsGuideFragment fragment = ((SportsGuideFragment) owner);
                if (!fragment.isAdded()) {
                    // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute,
                    // and doInBackground sees isCancelled() and returns null.
                    cancel(true);
                } else {
                    // Set before the worker starts and cleared only in onPostExecute; onCancelled
                    // below only calls super, so a run cancelled after this point leaves it true.
                    fragment.dataRequested = true;
                    fragment.loadingBar.setVisibility(View.VISIBLE);
                    fragment.channelList.setVisibility(View.GONE);
                    fragment.statusText.setVisibility(View.GONE);
                }
                break;
            }
            default:
                super.onPreExecute();
        }
    }

    @Override
    public void onCancelled(Object o) {
        // No kind has its own cancellation handling.
        switch (kind) {

            default:
                super.onCancelled(o);
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (kind) {

            case DEFAULT_KIND: {

                // Unboxing the result means a null here would throw NullPointerException.
                boolean ok = (boolean) o;
                ChannelListFragment ch = (ChannelListFragment) owner;

                // Cleared before the attachment check, so a detached fragment can still start a
                // new load later.
                ch.loadingStarted = false;

                if (ch.progressBar != null) ch.progressBar.setVisibility(View.GONE);

                if (!ch.isAdded()) {
                    return;
                }

                if (!ok) {
                    Toast.makeText(ch.getContext(), StringDecoder2.sportsChannelsFailedMessage(), Toast.LENGTH_LONG).show();
                    ch.clearDetails();
                } else {
                    ch.allChannels.clear();
                    // The shown channels are ConteudoCache.listaCanais after
                    // filterBlockedChannels, not the raw cached list.
                    ch.allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, ch.requireContext()));
                    ch.epgMap.clear();
                    ch.epgMap.putAll(ConteudoCache.mapEpgEventos);
                    ch.categories.clear();
                    ch.categories.addAll(ConteudoCache.listaCategoriasCanais);

                    if (ch.channelAdapter != null) {

                        // The adapter receives the same map object, so later changes to epgMap
                        // show up in the adapter too.
                        ch.channelAdapter.epgByChannel = ch.epgMap;
                        ch.channelAdapter.notifyDataSetChanged();

                        String search = StringDecoder2.todosCategoryId();
                        ch.filterChannels(search);
                    }

                    if (ch.categoryAdapter != null) {

                        ch.categoryAdapter.setCategories(ch.categories);
                        ch.categoryAdapter.notifyDataSetChanged();
                        ch.categoryAdapter.setSelectedPosition(0);
                    }

                    // The list is shown first, then a default channel is selected and the category
                    // title refreshed from the new data.
                    ch.showChannelList();
                    ch.selectDefaultChannel();
                    ch.updateCategoryTitle();
                }
                break;
            }

            case SPORT_LISTING: {

                List<Canal> listaEsportesFiltrada = (List<Canal>) o;
                super.onPostExecute(listaEsportesFiltrada);

                SportsGuideFragment fragment = ((SportsGuideFragment) owner);

                // dataRequested is cleared whether or not the fragment is still attached, so a
                // later request is not blocked.
                if (!fragment.isAdded()) {
                    fragment.dataRequested = false;
                    return;
                }

                fragment.dataRequested = false;

                // Receives null when the background work hit an exception or found the fragment
                // detached.
                fragment.showChannels(listaEsportesFiltrada);

                fragment.restoreLastChannel();
                break;
            }

            case 3: {

                String workingUrl = (String) o;

                DetalhesFilmeActivity detalhesActivity = (DetalhesFilmeActivity) owner;

                // The progress bar is hidden and play re-enabled whatever the outcome, so the user
                // can try again.
                detalhesActivity.progressBarLoadingDetails.setVisibility(View.GONE);

                detalhesActivity.playButton.setEnabled(true);

                // --- Processa o resultado final ---
                if (StringDecoder2.authError().equals(workingUrl)) {
                    Toast.makeText(detalhesActivity, StringDecoder2.videoAccessDeniedMessage(), Toast.LENGTH_LONG).show();
                } else if (workingUrl != null) {
                    detalhesActivity.playTrailer(workingUrl);
                } else {
                    Toast.makeText(detalhesActivity, StringDecoder2.noVideoFormatMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }

            default: {

                String workingUrl = (String) o;
                // Return to the main thread
                DetalhesKidsActivity kidsActivity = (DetalhesKidsActivity) owner;
                // Hide progress and re-enable button
                if (kidsActivity.progressBar != null) kidsActivity.progressBar.setVisibility(View.GONE);
                if (kidsActivity.playButton != null) kidsActivity.playButton.setEnabled(true);
                if (StringDecoder2.authError().equals(workingUrl)) {
                    Toast.makeText(kidsActivity, StringDecoder2.videoAccessDeniedMessage(), Toast.LENGTH_LONG).show();
                } else if (workingUrl != null) {
                    // Only a URL that answered with a 2xx status reaches the player; null leads to
                    // the no-format message.
                    kidsActivity.openPlayer(workingUrl);
                } else {
                    Toast.makeText(kidsActivity, StringDecoder2.noVideoFormatMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
