/*
 * Loads content in the background for one of two screens, with the constructor fixing the mode.
 * For the player it runs three fetches in parallel and waits for all of them. It then parses
 * categories, channels and the programme guide into the activity and the shared ConteudoCache, and
 * on the UI thread it refreshes the adapters and keeps or replaces the current channel. For login
 * it sends the two given strings and the device id to a remote endpoint. On the UI thread it
 * checks the reply, stores the settings and either starts a full load or completes login. The
 * string fields carry data from doInBackground to onPostExecute.
 */
package rp.unirpdemo;

import app.strings.StringDecoder2;

import util.LogHelper;

import network.ExecutorHolder;

import app.config.AppConstants;

import app.strings.DeviceIdReader;

import app.ui.FilterPredicate;

import app.ui.ItemComparator;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import java.io.Serializable;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.EpgEvent;

public final class ContentLoader extends AsyncTask {
    /**
     * 0 selects the player flow; the switches below send every other value, here only 1, to the
     * login flow.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * In login mode this holds the text for the failure toast, not JSON.
     */
    public String categoriesJson = null;
    public String channelsJson;
    public String epgXml;
    /**
     * In player mode a caught exception is stored here; in login mode it holds the formatted guide
     * update time as a String, or null.
     */
    public Serializable result;

    /**
     * Tying each activity type to a mode is what lets every branch below cast activity to the
     * matching class.
     */
    public ContentLoader(FullscreenPlayerActivity activity) {
        super();
        this.mode = 0;
        this.activity = activity;
    }

    public ContentLoader(LoginActivity activity) {
        super();
        this.mode = 1;
        this.activity = activity;
    }

    private final void reset() {
    }

    @Override
    public final Object doInBackground(Object[] o) {
        switch (this.mode) {
            case 0: {
                String TAG = StringDecoder2.fullscreenPlayerActivityTag();
                FullscreenPlayerActivity fpActivity = ((FullscreenPlayerActivity) this.activity);

                try {
                    // One count per fetch task; await below blocks until the count reaches zero.
                    CountDownLatch latch = new CountDownLatch(3);
                    SharedPreferences prefs = fpActivity.prefs;
                    Executor executor = fpActivity.executor;

                    String username;
                    String password;
                    // Missing credentials fall back to empty strings, so the fetches still run.
                    username = prefs.getString(StringDecoder2.savedUsernameKey(), "");
                    password = prefs.getString(StringDecoder2.savedPasswordKey(), "");
                    // Each task gets this loader, the credentials, the shared latch and its own
                    // index 0, 1 or 2. The three string fields are only read after await returns.
                    executor.execute(new FetchTask(this, username, password, latch, 0));
                    executor.execute(new FetchTask(this, username, password, latch, 1));
                    executor.execute(new FetchTask(this, username, password, latch, 2));
                    latch.await();

                    // A non-null result at this point skips all parsing and reports failure,
                    // leaving the cache flag untouched.
                    if (this.result != null) {
                        return Boolean.FALSE;
                    }

                    String categoryKey = StringDecoder2.categoryIdKey();
                    // Empty or missing categories only log a warning and keep the previous list,
                    // so the load can still succeed.
                    if (this.categoriesJson == null || this.categoriesJson.isEmpty()) {
                        Log.w(TAG, StringDecoder2.emptyCategoriesLog());
                    } else {
                        // Three fixed entries always come first, so a server array of n items
                        // gives n + 3 categories; two server categories make five entries.
                        fpActivity.categories.clear();
                        fpActivity.categories.add(new Categoria(StringDecoder2.todosCategoryId(), StringDecoder2.allLabel()));
                        fpActivity.categories.add(new Categoria(StringDecoder2.favoritosCategoryId(), StringDecoder2.favoritesLabel()));
                        fpActivity.categories.add(new Categoria(StringDecoder2.scheduledCategoryId(), StringDecoder2.scheduledLabel()));
                        // Malformed JSON throws JSONException, which the catch below turns into a
                        // failed load.
                        org.json.JSONArray jsonArray = new org.json.JSONArray(this.categoriesJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // optString yields an empty string for a missing key, so incomplete
                            // items are still added.
                            fpActivity.categories.add(new Categoria(jsonObj.optString(categoryKey), jsonObj.optString(StringDecoder2.categoryNameKey())));
                        }
                        // Populate the content cache
                        ConteudoCache.listaCategoriasCanais.clear();
                        ConteudoCache.listaCategoriasCanais.addAll(fpActivity.categories);
                    }

                    if (this.channelsJson == null || this.channelsJson.isEmpty()) {
                        Log.w(TAG, StringDecoder2.emptyChannelsLog());
                    } else {
                        // Channels are replaced, not merged; each array item becomes one Canal
                        // whose category id uses the same key as the categories.
                        fpActivity.channels.clear();
                        // Parse channels JSON string to array
                        JSONArray channelsArray = new JSONArray(this.channelsJson);
                        for (int i = 0; i < channelsArray.length(); i++) {
                            JSONObject jsonObj = channelsArray.getJSONObject(i);
                            fpActivity.channels.add(new Canal(
                                    jsonObj.optString(StringDecoder2.streamIdKey()),
                                    jsonObj.optString(StringDecoder2.nameKey()),
                                    jsonObj.optString(StringDecoder2.directSourceKey()),
                                    jsonObj.optString(StringDecoder2.streamIconKey()),
                                    jsonObj.optString(StringDecoder2.epgChannelIdKey()),
                                    jsonObj.optString(categoryKey)));
                        }
                        // Populate listaCanais first
                        ConteudoCache.listaCanais.clear();
                        // The cache keeps the full list; blocked channels are only removed from
                        // the UI copy in onPostExecute.
                        ConteudoCache.listaCanais.addAll(fpActivity.channels);

                        // Group channels for mapCanaisAgrupadosPorQualidade
                        String groupTag = StringDecoder2.fullscreenPlayerTag();
                        // Groups are rebuilt from scratch, and channels sharing one base name end
                        // up in one list keyed by that name.
                        ConteudoCache.mapCanaisAgrupadosPorQualidade.clear();
                        for (Canal canal : ConteudoCache.listaCanais) {
                            if (canal.getNomeBaseCanal() != null && !canal.getNomeBaseCanal().isEmpty()) {
                                // ContentMapper(5) supplies the list the first time a base name
                                // appears; later channels with that name are appended to it.
                                ConteudoCache.mapCanaisAgrupadosPorQualidade.computeIfAbsent(canal.getNomeBaseCanal(), new ContentMapper(5)).add(canal);
                            } else {
                                // A channel with a null or empty base name is logged and left out
                                // of every group, though it stays in listaCanais.
                                Log.w(groupTag, StringDecoder2.channelWithoutBaseNamePrefix() + canal.getNome());
                            }
                        }
                        // Sort channels within each group
                        for (List<Canal> channelList : ConteudoCache.mapCanaisAgrupadosPorQualidade.values()) {
                            // Order inside a group is set by ItemComparator(10), not by the
                            // server's order.
                            Collections.sort(channelList, new ItemComparator(10));
                        }
                        Log.d(groupTag, StringDecoder2.qualityGroupsPrefix() +  ConteudoCache.mapCanaisAgrupadosPorQualidade.size());
                        // End of caching
                    }

                    // A missing guide only logs a warning, and the previous epgByChannel and
                    // cached guide map stay as they were.
                    if (this.epgXml == null || this.epgXml.isEmpty()) {
                        Log.w(TAG, StringDecoder2.emptyEpgMessage());
                    } else {
                        // Events are collected per channel id before filterEventsForToday narrows
                        // them.
                        Map<String, List<EpgEvent>> map = new HashMap<>();

                        XmlPullParser parserXML = Xml.newPullParser();
                        parserXML.setInput(new StringReader(this.epgXml));
                        // These hold the programme being read and persist across loop passes until
                        // the next programme start tag resets them.
                        String eventStart = null;
                        String eventEnd = null;
                        String eventTitle = null;
                        String eventDescription = null;
                        String eventChannel = null;
                        // A single pass through the XML. START_TAG captures attributes or text,
                        // the END_TAG of a programme emits the event, and other event types are
                        // ignored.
                        for (int eventType = parserXML.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parserXML.next()) {
                            String programme = StringDecoder2.programmeTag();
                            switch (eventType) {
                                case XmlPullParser.START_TAG:
                                    String name = parserXML.getName();
                                    int c = -1;
                                    // Dispatches on the tag name's hash, then confirms it with
                                    // equals, so a name that only shares a hash leaves c at -1 and
                                    // is ignored.
                                    switch (name.hashCode()) {
                                        case -968778980:
                                            if (name.equals(programme)) {
                                                c = 0;
                                                break;
                                            }
                                            break;
                                        case 3079825:
                                            if (name.equals(StringDecoder2.descKey())) {
                                                c = 2;
                                                break;
                                            }
                                            break;
                                        case 110371416:
                                            if (name.equals(StringDecoder2.titleKey())) {
                                                c = 1;
                                                break;
                                            }
                                            break;
                                    }
                                    if (c == 0) {
                                        // getAttributeValue returns null for an absent attribute,
                                        // so a programme without a channel is dropped later; start
                                        // and stop may stay null.
                                        eventChannel = parserXML.getAttributeValue(null, StringDecoder2.channelKey());
                                        eventStart = parserXML.getAttributeValue(null, StringDecoder2.startKey());
                                        eventEnd = parserXML.getAttributeValue(null, StringDecoder2.stopKey());
                                        // Texts are per event; don't carry them over from the previous one
                                        eventTitle = null;
                                        eventDescription = null;
                                    } else if (c == 1) {
                                        // Steps onto the element's content, and the title is taken
                                        // only if that next event is text.
                                        if (parserXML.next() == XmlPullParser.TEXT) {
                                            eventTitle = parserXML.getText();
                                        }
                                    } else if (c == 2 && parserXML.next() == XmlPullParser.TEXT) {
                                        eventDescription = parserXML.getText();
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    String name2 = parserXML.getName();
                                    // Only programmes that have both a channel and a title are
                                    // kept; a missing description is stored as null.
                                    if (name2.equals(programme) && eventChannel != null && eventTitle != null) {
                                        // ContentMapper(6) supplies the per-channel list the first
                                        // time a channel id appears.
                                        map.computeIfAbsent(eventChannel, new ContentMapper(6)).add(new EpgEvent(eventStart, eventEnd, eventTitle, eventDescription, eventChannel));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The filtered result replaces the activity's guide and is then copied
                        // into the cache.
                        fpActivity.epgByChannel = FullscreenPlayerActivity.filterEventsForToday(fpActivity, map);

                        ConteudoCache.mapEpgEventos.clear();
                        ConteudoCache.mapEpgEventos.putAll(fpActivity.epgByChannel);
                    }
                    // Set when all three sections were handled without an exception, even if some
                    // were empty and skipped.
                    ConteudoCache.isObjectCachePopulated = true;
                    return Boolean.TRUE;
                } catch (Exception e) {
                    // Any failure here, including JSON or XML parse errors, is logged, stored in
                    // result and reported as false, and the cache flag is cleared.
                    LogHelper.logError(e, new StringBuilder(StringDecoder2.dataErrorPrefix()), TAG);
                    this.result = e;

                    ConteudoCache.isObjectCachePopulated = false;
                    return Boolean.FALSE;
                }
            }
            default: {
                // In login mode the first two parameters are kept in channelsJson and epgXml,
                // which onPostExecute later writes to preferences.
                String[] files = (String[]) o;
                String TAG = StringDecoder2.DmpIcˎⁱᵎﾞʿʾʼˏᵎˏvxDxe();
                this.channelsJson = files[0];
                this.epgXml = files[1];

                try {
                    // The device id is appended last to the request.
                    String deviceId = DeviceIdReader.readDeviceId((LoginActivity) this.activity);
                    // Builds the request from AppConstants.PREFIX, fixed separators, both strings
                    // and the device id, and takes the reply as a string on this background
                    // thread.
                    String response = ExecutorHolder.fetch(AppConstants.PREFIX + StringDecoder2.iPMJMᵔⁱﹳﾞʾיᵎˏᵔʻᐧﹶﹳᴵᵔˏnsOeU()
                            + this.channelsJson + StringDecoder2.davYOʾʽˆʿˏᐧˊˉʾʻʿﹳᵢʼٴˆdnobi()
                            + this.epgXml + StringDecoder2.tlLjoˆᵢˎʾʿʻˑᵎʽᵎʼʼftsqR() + deviceId);

                    // A null or empty reply stores a message in categoriesJson for the toast and
                    // returns null, which onPostExecute treats as failure.
                    if (response == null || response.isEmpty()) {
                        String TAGGG = StringDecoder2.argcrˈᵎˈʼﹶˋʿˋ_ʿٴـٴᵢwLApT();
                        Log.e(TAGGG, this.categoriesJson = StringDecoder2.nzruEٴﹳˈʼٴﾞˎـˏᴵᵢٴٴˏᵢˏKRBXe());
                        return null;
                    }

                    try {
                        // Only a reply that parses as a JSON object reaches onPostExecute as
                        // success.
                        return new JSONObject(response);
                    } catch (JSONException e) {
                        // The raw reply, prefixed with the tag string, becomes the message shown
                        // to the user.
                        this.categoriesJson = TAG.concat(response);
                        Log.e(StringDecoder2.argcrˈᵎˈʼﹶˋʿˋ_ʿٴـٴᵢwLApT(), this.categoriesJson, e);
                        return null;
                    }
                } catch (Exception e2) {
                    // Network or device-id failures are logged with their message, and a fixed
                    // message replaces categoriesJson for the toast.
                    String TAGG = StringDecoder2.rrWKcٴˆᵢˉⁱˏﹶـʽᵔˊˉᐧᵔʽـﹳᐧwhkuY();
                    String N = StringDecoder2.JkwrAʽˉⁱʾʽᵔﹳˋˋʽﹳﹳˏˊdajDf();
                    String TAGGG = new StringBuilder(N).append(e2.getMessage()).toString();
                    Log.e(TAGG, TAGGG, e2);
                    this.categoriesJson = StringDecoder2.eOlLWיⁱᵢˉʼʾﹳיˈʾˆٴﾞﹶpxpLq();
                    return null;
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (this.mode) {
            case 0: {
                FullscreenPlayerActivity player = (FullscreenPlayerActivity) this.activity;
                // Cleared first so the flag resets on both success and failure.
                player.dataLoading = false;

                // Mode 0 of doInBackground returns only Boolean.TRUE or Boolean.FALSE, so the cast
                // and unboxing hold.
                if (((Boolean) o).booleanValue()) {
                    player.channels.clear();
                    // The visible list is the cached full list minus blocked channels, so it can
                    // be shorter than listaCanais.
                    player.channels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, player));
                    player.categoryAdapter.setCategories(player.categories);
                    player.channelAdapter.epgByChannel = player.epgByChannel;
                    player.channelAdapter.notifyDataSetChanged();
                    // Each reload selects the all-channels category.
                    player.loadChannelsForCategory(StringDecoder2.todosCategoryId());
                    player.showContent(true);

                    if (player.currentChannel != null) {
                        // Each refreshed channel is tested with FilterPredicate(3, this), and
                        // anyMatch stops at the first one that passes.
                        Predicate<Canal> isStillVisible = new FilterPredicate(3, this);

                        boolean channelIsVisible = player.channels.stream().anyMatch(isStillVisible);

                        // When no channel passes, playback restarts on the first channel.
                        if (!channelIsVisible) {
                            String tag = StringDecoder2.fullscreenPlayerActivityTag();
                            Log.d(tag, StringDecoder2.currentChannelGoneMessage());
                            player.startFirstChannel();
                        } else {
                            // The current channel is kept, so its guide column, category and list
                            // selection are re-synced with the new data.
                            player.updateEpgColumn(player.currentChannel);
                            player.syncCategoryForChannel(player.currentChannel);
                            player.channelAdapter.setSelectedId(player.currentChannel.getId());
                            // qualityText may be null, so the label is only updated when it
                            // exists.
                            if (player.qualityText != null) {
                                player.qualityText.setText(player.currentChannel.getQualidade());
                            }
                        }
                    } else {
                        player.startFirstChannel();
                    }
                } else {
                    // Failure shows a long toast and removes the player.
                    Toast.makeText(player, StringDecoder2.channelsFailedMessage(), Toast.LENGTH_LONG).show();
                    player.removePlayer();
                }
                return;
            }
            default: {
                // Login mode returns a JSONObject on success or null on any failure.
                JSONObject tvgLogoDirEntries = (JSONObject) o;
                String TAG2 = StringDecoder2.MkXJQﹶᴵʻˈʾʾיⁱʽʻˆᵢᵔٴAujCC();
                String unusedFirstName = StringDecoder2.SkiZrﹶˊᵔיᴵﹶʼᵔˆʽˎﹶﹳˊKiNoN();
                String formattedEpgUpdateTime = StringDecoder2.dTvlAˈᵢᵎᵎˈˑﾞʾˑﹳﹶﹶʿˎxwxhF();
                String epgLastKnownUpdateTime = StringDecoder2.CtPnTˈʻʻˏיᵔˑᵎיـˊᵔʼˉﹶᵎﹶhJRmi();
                LoginActivity loginActivity = (LoginActivity) this.activity;
                // Undoes onPreExecute: the in-progress flag, the disabled inputs and the progress
                // bar, where 8 is View.GONE.
                loginActivity.loginInProgress = false;
                loginActivity.usernameInput.setEnabled(true);
                loginActivity.passwordInput.setEnabled(true);
                loginActivity.progressBar.setVisibility(8);
                // On failure the toast shows the message doInBackground stored, or a fixed
                // fallback when none was stored; 0 is Toast.LENGTH_SHORT.
                if (tvgLogoDirEntries == null) {
                    loginActivity.setLoading(false);
                    String categoriesJson2 = this.categoriesJson;
                    if (categoriesJson2 == null) {
                        categoriesJson2 = StringDecoder2.akIGWᵔﹶᴵٴـᵔᴵˎˈﾞﾞʼʾˑˆⁱYNTrI();
                    }
                    Toast.makeText(loginActivity, categoriesJson2, 0).show();
                    return;
                }
                try {
                    // The reply must hold a nested object whose field matches a fixed string,
                    // ignoring case, or login is refused.
                    JSONObject device = tvgLogoDirEntries.optJSONObject(StringDecoder2.YVBXuٴᵢˏʻˏﾞـʿˈˉᵔˈʾייʼcBfKn());
                    LoginActivity loginActivity2 = loginActivity;
                    if (device == null || !StringDecoder2.fDwlbיـᵎˑˊﹶᵔˏﹶᵔʿᵢʾˏᵔٴzUiHR().equalsIgnoreCase(device.optString(StringDecoder2.qSNnkˑˊʼᵢـﾞxohlh(), ""))) {
                        loginActivity2.setLoading(false);
                        // The error text comes from the nested object, with a default for a
                        // missing field, or from a separate fixed string when the object is
                        // absent.
                        String error = device != null ? device.optString(StringDecoder2.ZHEFoˏᵢʽˉᵎˆʾᵎˉﾞʼᵢˉﾞˉʽˑˊʿᵔـZcGbb(), StringDecoder2.npKjqʻˎˉᐧᵎיʽﹶـʻᵔᵎˑᵢיˆdWEGu()) : StringDecoder2.MVuIvʻᵢיˊˋʼˏʽᵢـᐧᵔAzOvH();
                        Toast.makeText(loginActivity2, unusedFirstName + error, 1).show();
                        // A refused login clears every entry of that preferences file, not only
                        // the login keys.
                        loginActivity.getSharedPreferences(StringDecoder2.QlrNsʿﹳיʽᵎﹶﹶיᴵʽˉﹶˑﹳTCBhE(), 0).edit().clear().apply();
                        return;
                    }
                    // The update time is optional: null, empty or a fixed sentinel value leaves
                    // result null.
                    String string = device.optString(StringDecoder2.HYVNKᵢﾞⁱˎיˏʼʻSYTKd(), null);
                    if (string != null && !string.isEmpty() && !string.equalsIgnoreCase(StringDecoder2.bgVZyᵢˋˉˉˊﾞˈˉʾʿˆˑsSNLk())) {
                        // This is the output format; the parse below uses a different input
                        // format, and both use the device locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder2.KMucCᵔᐧˆˑـˆʿᴵᴵٴʾᵔDNdHX(), Locale.getDefault());
                        Object obj;
                        try {
                            obj = new SimpleDateFormat(StringDecoder2.TbnSMٴﾞˊـﹶˉᵔˊᴵⁱʻﹶﹶˋʾˋˊﹳﹶʿuyqNV(), Locale.getDefault()).parse(string);
                        } catch (ParseException parseError) {
                            try {
                                // Text that doesn't match the date format is tried as a numeric
                                // timestamp.
                                long timestamp = Long.parseLong(string);
                                // Ten digits or fewer means seconds rather than milliseconds
                                if (String.valueOf(timestamp).length() <= 10) {
                                    timestamp *= 1000;
                                }
                                obj = new Date(timestamp);
                            } catch (NumberFormatException e) {
                                // Text that is neither a date nor a number is logged and treated
                                // as having no update time.
                                Log.e(TAG2, epgLastKnownUpdateTime + string + StringDecoder2.hkgnhʽˋˉʽﹳיᐧᵔᵢיᐧᐧRLPTI() + e.getMessage());
                                obj = null;
                            }
                        }
                        if (obj != null) {
                            // result now holds a String, which the code below casts back.
                            this.result = simpleDateFormat.format((Date) obj);
                        } else {
                            this.result = null;
                            Log.w(TAG2, formattedEpgUpdateTime.concat(string));
                        }
                    } else {
                        this.result = null;
                    }
                    // Saves both login strings, the base URL prefix and the update time. A null
                    // update time removes any older stored value instead of keeping it.
                    SharedPreferences sharedPrefs = loginActivity2.getSharedPreferences(StringDecoder2.QlrNsʿﹳיʽᵎﹶﹶיᴵʽˉﹶˑﹳTCBhE(), 0);
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putString(StringDecoder2.MNsfnⁱˏˉˈˈـᵎᵔﾞٴˋﹶʻˊjqaLf(), this.channelsJson);
                    String PREF_KEY_EPG_FILE_NAME = StringDecoder2.crlUuᵢᵔʻˊיʼـʼˏˑﾞʾᵢˉˋﹳʿﾞmrOKf();
                    String PREF_KEY_BASE_URL = StringDecoder2.iReDGــˎˉˉˊˈˈᴵᵢˎʻˆˊᵎⁱᴵـʼʻSyCfk();
                    editor.putString(PREF_KEY_EPG_FILE_NAME, this.epgXml);
                    editor.putString(PREF_KEY_BASE_URL, AppConstants.PREFIX);
                    String str = (String) this.result;
                    String PREF_KEY_EPG_LAST_UPDATE = StringDecoder2.iEFmbˉʼʻˈﹶˆʽᵔᐧˎʼʿﹳʽⁱـᐧmYbsm();
                    if (str != null) {
                        editor.putString(PREF_KEY_EPG_LAST_UPDATE, str);
                    } else {
                        editor.remove(PREF_KEY_EPG_LAST_UPDATE);
                    }
                    editor.apply();
                    // Cancel the pending timeout
                    if (loginActivity2.timeoutHandler != null && loginActivity2.timeoutRunnable != null) {
                        // Removing the pending timeout stops it from firing after this successful
                        // reply.
                        loginActivity2.timeoutHandler.removeCallbacks(loginActivity2.timeoutRunnable);
                    }
                    // A stored time in milliseconds, or 0 when absent, compared with the current
                    // time below.
                    long j = sharedPrefs.getLong(StringDecoder2.DcPKMיᵔʽⁱᐧˎˊᐧˋיʼﹳـˎʿʻﹳﾞᵎⁱwpHQo(), 0);

                    // A full reload runs on the thread pool when the object cache was never
                    // populated or the stored time is at least 86400000 ms (24 hours) old. With
                    // the default of 0 the gap is always larger, so that case reloads; otherwise
                    // login completes at once.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reload unless the cached content is less than a day old
                    if (!ConteudoCache.isObjectCachePopulated || (currentTimeMillis - j) >= 86400000) {

                        (new ContentLoadTask(loginActivity2, device, sharedPrefs, (String) this.result)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    } else {
                        loginActivity2.setLoading(false);
                        loginActivity2.completeLogin(device, (String) this.result);
                    }
                    return;
                 } catch (Exception e2) {
                    // Any exception while handling the reply is logged, loading is cleared and a
                    // long toast is shown.
                    Log.e(TAG2, StringDecoder2.kkvqbﾞˏﹶﾞﹶʿʾᵔᵢـʿᵎˑˑـʼSzlkz() + e2.getMessage(), e2);
                    loginActivity.setLoading(false);
                    Toast.makeText(loginActivity, StringDecoder2.ZoyJyᐧﹳʿᴵˉⁱﹳᵔᵔˎʽʻⁱᴵـupOcu(), 1).show();
                    return;                 }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                break;
            default: {
                super.onPreExecute();
                LoginActivity activity = (LoginActivity) this.activity;
                activity.loginInProgress = true;
                activity.setLoading(true);
                activity.usernameInput.setEnabled(false);
                activity.passwordInput.setEnabled(false);
                break;
            }
        }
    }
}
