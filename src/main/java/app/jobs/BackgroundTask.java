/*
 * Runs one of many jobs selected by taskId, and each job casts target and payload to its own
 * types, so a caller must pair the id with matching objects or run() throws ClassCastException.
 * Network jobs call ExecutorHolder.fetch, parse the JSON reply, and report outcomes by posting
 * listener tasks to ExecutorHolder.mainHandler. The other jobs touch views, dialogs and toasts
 * directly, so they must run on the thread that owns those views. Case 2 can post a BackgroundTask
 * with id 3 to show the update dialog, and case 5 can post id 7 to clear stored login data. State
 * shared through these jobs includes AppConstants.serverUrl, endpointUrl and endpointKey, JSON
 * cached in PrefsStore, and fields of the activities passed in.
 */
package app.jobs;

import rp.unirpdemo.R;

import java.util.Iterator;

import app.strings.CharTable2;
import app.strings.StringDecoder2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ChannelAdapter;
import app.config.AppConstants;
import app.prefs.PreferencesAction;
import app.dns.DnsCallback;
import app.login.ProgressListener;
import app.login.DnsSetupTask;
import app.login.ImageLoadNotifier;
import app.login.PrefsSaveTask;
import app.login.ResultCallback;
import app.login.SettingsNotifier;
import app.login.StatusErrorNotifier;
import app.login.StatusErrorTask;
import app.login.StatusListener;
import app.login.UiActionTask;
import app.login.UpdateDialogListener;
import app.login.UpdateMessageTask;
import network.ExecutorHolder;
import app.settings.RemoteConfig;
import app.storage.PrefsStore;
import app.strings.DeviceIdReader;
import app.base.BaseActivity;
import util.LogHelper;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.FirebaseUtil;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.ConfigLoadCallback;
import rp.unirpdemo.DeferredAction;
import rp.unirpdemo.LoginColorCallback;
import rp.unirpdemo.SortKey;
import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Season;
import rp.unirpdemo.models.Serie;

/**
 * Runnable that performs one of several actions, chosen by {@code taskId}, on the given target and payload.
 */
public final class BackgroundTask implements Runnable {
      /**
       * The object the chosen case works on; its required type depends on taskId, for example a
       * Context, an activity, a callback or, for case 9, a URL string.
       */
      public final Object target;
      /**
       * Second input, also cast per case: a JSON string, an Exception, a listener, a dialog or a
       * channel list, depending on taskId.
       */
      public final Object payload;
      /**
       * Selects the branch in run(): values 1 to 10 and 24 to 28 have their own cases, and every
       * other value falls to the default branch.
       */
      public final int taskId;

        /**
         * Stores the three references without checking them, so a type mismatch surfaces only when
         * run() casts them.
         */
        public BackgroundTask(Object target, Object payload, int taskId) {
            this.taskId = taskId;
            this.target = target;
            this.payload = payload;
        }

        /**
         * Parses the episode JSON in payload for an EpisodiosSerieActivity target. It fills the
         * activity's serie if none is set, rebuilds pendingEpisodes as a sorted list of Season
         * objects, then binds one season or hides seasonButton when nothing usable was found.
         */
        private final void loadEpisodes() {
            String logPrefix = StringDecoder2.missingEpisodesPrefix();
            EpisodiosSerieActivity activity = (EpisodiosSerieActivity) this.target;
            // Hidden first so the loading bar disappears on every exit path, including a null
            // payload and a parse error.
            activity.loadingBar.setVisibility(View.GONE);
            String json = (String) this.payload;
            // A null payload ends the job here with no toast, and seasonButton keeps its current
            // visibility.
            if (json == null) return;
            String tag = StringDecoder2.episodiosSerieTag();
            Gson gson = new Gson();
            try {
                JSONObject root = new JSONObject(json);
                Serie currentSerie = activity.serie;
                String serieKey = StringDecoder2.infoKey();
                // The serie is parsed only when the activity has none, so one that is already set
                // is kept. The object under the info key is preferred, and when it is absent the
                // whole document is read as a Serie.
                if (currentSerie == null) {
                    JSONObject serieObj = root.optJSONObject(serieKey);
                    if (serieObj != null) {
                        activity.serie = gson.fromJson(serieObj.toString(), Serie.class);
                    } else {
                        activity.serie = gson.fromJson(json, Serie.class);
                    }
                    Serie serie = activity.serie;
                    if (serie != null) {
                        activity.bindSerie(serie);
                    } else {
                        // A serie that cannot be read is only logged; the episodes below are still
                        // parsed.
                        Log.w(tag, StringDecoder2.unreadableSerieMessage());
                    }
                }
                String episodesKey = StringDecoder2.episodesKey();
                JSONObject jSONObject = root.optJSONObject(episodesKey);
                // With no episodes object the job shows a toast, logs the raw JSON and hides
                // seasonButton. pendingEpisodes is left as it was, because it is cleared only
                // after this check.
                if (jSONObject == null) {
                    Toast.makeText(activity, StringDecoder2.noEpisodesMessage(), Toast.LENGTH_LONG).show();
                    Log.e(tag, logPrefix.concat(json));
                    activity.seasonButton.setVisibility(View.GONE);
                    return;
                }
                // This is the activity's own list, cleared and refilled in place, so anything
                // holding the same reference sees the new seasons.
                ArrayList<Season> tempPendingSeasons = activity.pendingEpisodes;
                tempPendingSeasons.clear();
                Iterator<String> keys = jSONObject.keys();
                // The loop never leaves through its condition; it ends in the else branch once the
                // keys run out, which sorts the seasons and binds one.
                while (true) {
                    boolean hasNext = keys.hasNext();
                    if (hasNext) {
                        // Each key of the episodes object is a season number in text form, and its
                        // value is an array of episode objects; for example "2" maps to the
                        // episodes of season 2.
                        String seasonKey = keys.next();
                        int seasonNum = 0;
                        try {
                            // A key that is not an integer throws NumberFormatException here,
                            // which is logged, and the loop moves on to the next key. A
                            // JSONException from getJSONArray is not caught by that handler and
                            // aborts the whole parse through the outer catch.
                            seasonNum = Integer.parseInt(seasonKey);
                            JSONArray episodesArray = jSONObject.getJSONArray(seasonKey);
                            ArrayList newEpisodes = new ArrayList();
                            for (int j = 0; j < episodesArray.length(); ++j) {
                                JSONObject episodeJson = episodesArray.getJSONObject(j);
                                Episode episode = new Episode();
                                String epId = episodeJson.optString(StringDecoder2.idKey());
                                episode.setId(epId);
                                // optInt yields 0 when the field is absent or not numeric, and
                                // optString yields an empty string when it is absent, so episodes
                                // are built even from sparse objects.
                                int epNum = episodeJson.optInt(StringDecoder2.episodeNumKey());
                                episode.setEpisodeNum(epNum);
                                String title = episodeJson.optString(StringDecoder2.titleKey());
                                episode.setTitle(title);
                                String extension = episodeJson.optString(StringDecoder2.containerExtensionKey());
                                episode.setContainerExtension(extension);
                                String added = episodeJson.optString(StringDecoder2.addedKey());
                                episode.setAdded(added);
                                int seasonNumData = episodeJson.optInt(StringDecoder2.seasonKey());
                                episode.setSeason(seasonNumData);
                                String directSource = episodeJson.optString(StringDecoder2.directSourceKey());
                                episode.setDirectSource(directSource);
                                // Details live in a nested object under the same key as the serie, or directly on the episode
                                JSONObject info = episodeJson.optJSONObject(serieKey);
                                // noSynopsisText is the fallback for the plot alone; rating,
                                // release date, runtime and thumbnail fall back to empty strings.
                                String defaultPlot = StringDecoder2.noSynopsisText();
                                String plotKey = StringDecoder2.synopsisKey();
                                String rateKey = StringDecoder2.ratingKey();
                                String relKey = StringDecoder2.releaseDateKey();
                                String durKey = StringDecoder2.runtimeKey();
                                String thumbKey = StringDecoder2.movieImageKey();
                                if (info != null) {
                                    episode.setPlot(info.optString(plotKey, defaultPlot));
                                    episode.setRating(info.optString(rateKey));
                                    episode.setReleasedate(info.optString(relKey));
                                    episode.setDuration(info.optString(durKey));
                                    episode.setEpisodeThumbnail(info.optString(thumbKey));
                                } else {
                                    episode.setPlot(episodeJson.optString(plotKey, defaultPlot));
                                    episode.setRating(episodeJson.optString(rateKey));
                                    episode.setReleasedate(episodeJson.optString(relKey));
                                    episode.setDuration(episodeJson.optString(durKey));
                                    episode.setEpisodeThumbnail(episodeJson.optString(thumbKey));
                                }
                                newEpisodes.add(episode);
                            }
                            // Episodes in a season are ordered by the int key that SortKey(0)
                            // supplies before the season is built.
                            Collections.sort(newEpisodes, Comparator.comparingInt(new SortKey(0)));
                            // The label is seasonLabel followed by the parsed number; for example,
                            // key "3" gives a season numbered 3 whose label ends in "3".
                            Season season = new Season(seasonNum, StringDecoder2.seasonLabel() + seasonNum, newEpisodes);
                            tempPendingSeasons.add(season);
                        } catch (NumberFormatException e) {
                            Log.e(tag, StringDecoder2.invalidSeasonNumberPrefix() + seasonKey + StringDecoder2.dashSeparator() + e.getMessage());
                        }
                    } else {
                        // Seasons are sorted before the choice is made, so the default pick is the
                        // first season after sorting.
                        Collections.sort(tempPendingSeasons, Comparator.comparingInt(new SortKey(1)));
                        if (!tempPendingSeasons.isEmpty()) {
                            Season seasonToBind = tempPendingSeasons.get(0);
                            // The earlier selection is kept when contains() finds it in the new
                            // list by equals. The loop then picks the freshly built Season with
                            // the same number, so the bound object carries the newly parsed
                            // episodes.
                            if (activity.season != null && tempPendingSeasons.contains(activity.season)) {
                                Iterator<Season> iterator = tempPendingSeasons.iterator();
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    Season s = (Season) item;
                                    int sNum = s.getSeasonNum();
                                    int asNum = activity.season.getSeasonNum();
                                    if (sNum != asNum) continue;
                                    seasonToBind = s;
                                    break;
                                }
                            }
                            // Binding happens once per call, then the job returns.
                            activity.bindSeason(seasonToBind);
                            return;
                        }
                        // Reached when the episodes object had no keys or every key failed to
                        // parse as a number.
                        Toast.makeText(activity, StringDecoder2.noSeasonsMessage(), Toast.LENGTH_SHORT).show();
                        activity.seasonButton.setVisibility(View.GONE);
                        return;
                    }
                }
            } catch (JSONException e2) {
                // Any JSONException, for example a season value that is not an array, lands here.
                // pendingEpisodes may already hold the seasons parsed before the failure.
                Log.e(tag, StringDecoder2.episodesJsonErrorPrefix() + e2.getMessage());
                e2.printStackTrace();
                Toast.makeText(activity, StringDecoder2.episodesParseFailedMessage(), Toast.LENGTH_SHORT).show();
                activity.seasonButton.setVisibility(View.GONE);
            }
        }

        @Override
        public final void run() {
            // Each case returns on its own, so no branch falls through into the next.
            switch (taskId) {
                // Target must be a Context and payload an Exception; the toast shows the
                // download-error prefix followed by the exception's message.
                case 1:
                    Context context = (Context) this.target;
                    String str = new StringBuilder(StringDecoder2.updateDownloadErrorPrefix()).append(((Exception) this.payload).getMessage()).toString();
                    Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                    return;
                // Version check: payload is the Context and target the LoginColorCallback. A
                // failed fetch posts UpdateMessageTask with code 3 and stops before the callback
                // is cast.
                case 2:
                    Context context2 = (Context) this.payload;
                    String str2 = null;
                    try {
                        str2 = ExecutorHolder.fetch(CharTable2.buildApiUrl(StringDecoder2.versionApiPath()));
                    } catch (Exception e) {
                        String errorLog = new StringBuilder(StringDecoder2.versionCheckErrorPrefix()).append(e.getMessage()).toString();
                        Log.e(StringDecoder2.loginActivityTag(), errorLog, e);
                        Handler handler = ExecutorHolder.mainHandler;
                        handler.post(new UpdateMessageTask(context2, 3));
                        return;
                    }
                    LoginColorCallback callback = (LoginColorCallback) this.target;
                    try {
                        // A null or empty reply skips the comparison and posts DnsSetupTask with
                        // code 0.
                        if (str2 == null || str2.isEmpty()) {
                            Handler handler2 = ExecutorHolder.mainHandler;
                            handler2.post(new DnsSetupTask(callback, 0));
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(str2);
                        // A reply without a version falls back to the zero() text, and a missing
                        // url falls back to an empty string.
                        String latestVersionName = jsonObject.optString(StringDecoder2.versionKey(), StringDecoder2.zero());
                        String downloadUrl = jsonObject.optString(StringDecoder2.urlKey(), "");
                        String currentVersionName = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                        String separator = StringDecoder2.dotPattern();
                        // String.split takes a regular expression, so dotPattern is used as a
                        // pattern, not as literal text.
                        String[] currentVersionParts = currentVersionName.split(separator);
                        String[] latestVersionParts = latestVersionName.split(separator);
                        // Components are compared left to right and missing ones count as 0. For
                        // current "1.2" against latest "1.2.1", the third step compares 0 with 1,
                        // giving -1 and an update. For "1.10" against "1.9", 10 beats 9 and no
                        // update is offered. A non-numeric component throws and is handled by the
                        // catch below.
                        int maxLength = Math.max(currentVersionParts.length, latestVersionParts.length);
                        int comparisonResult = 0;
                        int i = 0;
                        while (true) {
                            if (i >= maxLength) {
                                break;
                            }
                            int current = i < currentVersionParts.length ? Integer.parseInt(currentVersionParts[i]) : 0;
                            int latest = i < latestVersionParts.length ? Integer.parseInt(latestVersionParts[i]) : 0;
                            if (current != latest) {
                                comparisonResult = Integer.compare(current, latest);
                                break;
                            }
                            i++;
                        }
                        // An update is offered only when the installed version is strictly older;
                        // an equal or newer version posts DnsSetupTask with code 1.
                        if (comparisonResult < 0) {
                            Handler handler3 = ExecutorHolder.mainHandler;
                            // Posts task 3 with the Context as target and the download URL as
                            // payload, which matches the casts in case 3.
                            handler3.post(new BackgroundTask(context2, downloadUrl, 3));
                            return;
                        } else {
                            Handler handler4 = ExecutorHolder.mainHandler;
                            handler4.post(new DnsSetupTask(callback, 1));
                            return;
                        }
                    } catch (Exception e) {
                        String errorLog = new StringBuilder(StringDecoder2.versionCheckErrorPrefix()).append(e.getMessage()).toString();
                        Log.e(StringDecoder2.loginActivityTag(), errorLog, e);
                        Handler handler = ExecutorHolder.mainHandler;
                        handler.post(new UpdateMessageTask(context2, 3));
                        return;
                    }
                // Shows a dialog that cannot be dismissed by back or an outside tap, and whose
                // single button passes the payload URL to UpdateDialogListener.
                case 3:
                    Context context3 = (Context) this.target;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context3, R.style.UpdateDialogTheme).setTitle(StringDecoder2.updateAvailableTitle()).setMessage(StringDecoder2.updateAvailableMessage()).setCancelable(false);
                    UpdateDialogListener listener = new UpdateDialogListener(context3, (String) this.payload, 0);
                    builder.setPositiveButton(StringDecoder2.updateLabel(), listener).show();
                    return;
                // Target must be a DnsCallback and payload an Exception; the message is prefixed
                // before being shown.
                case 4:
                    String str3 = new StringBuilder(StringDecoder2.JiKhZـʽˏˎיʾﾞٴʼﹶﹳᵎٴـᵢˏᐧˋTFRPd()).append(((Exception) this.payload).getMessage()).toString();
                    ((DnsCallback) this.target).showError(str3);
                    return;
                // Status check keyed by device: the id is appended directly to the status URL. A
                // null or empty reply posts StatusErrorNotifier with code 0.
                case 5:
                    Context context4 = (Context) this.target;
                    PreferencesAction listener2 = (PreferencesAction) this.payload;
                    String colon = StringDecoder2.DLYQKˈʼٴﾞיᐧpSqGZ();
                    String statusTag = StringDecoder2.RmgJtٴʿᐧˋﹶʽˑʼʽיᵎٴˑʽʻˆٴˆˆʽjLRVM();
                    String serverLink = "";
                    String portLogPrefix = StringDecoder2.ShNSTˊᵢᵢˈיˆˏˆˑˆᵎᵎʾˆʼʼˆʼgyyAY();
                    String statusUrl = CharTable2.buildApiUrl(StringDecoder2.UTbsLˆˆʿⁱﹶⁱᴵﹶˈˋʻﾞrDDMM());
                    try {
                        String deviceId = DeviceIdReader.getDeviceId(context4);
                        String str4 = statusUrl + deviceId;
                        String str5 = ExecutorHolder.fetch(str4);
                        if (str5 == null || str5.isEmpty()) {
                            Handler handler6 = ExecutorHolder.mainHandler;
                            handler6.post(new StatusErrorNotifier(listener2, 0));
                            return;
                        }
                        JSONObject jsonResponse = new JSONObject(str5);
                        String status = jsonResponse.optString(StringDecoder2.cjSlnⁱٴـˊᵔٴⁱיˈⁱᐧˏﹳᵔʿᵔʼﾞʾⁱDkOpS());
                        String message = jsonResponse.optString(StringDecoder2.CCEnjʻᵔˊˎﾞˎיˆـʿˑˎRTGLz(), StringDecoder2.MAcojˏˊˈˉˑᵢˏˈʻـʼʼˆⁱﹶᐧSRazc());
                        String success = StringDecoder2.nHCTbᵢᵢˏʻʻיﹶʽʼˑٴـˈٴʿﾞˏʼﾞˈᵔjMHhb();
                        // The status is matched case-insensitively against the success value. On
                        // any other status, task 7 is posted with the listener as target and the
                        // server message as payload, matching the casts in case 7.
                        boolean areEqual = success.equalsIgnoreCase(status);
                        if (!areEqual) {
                            Handler handler7 = ExecutorHolder.mainHandler;
                            handler7.post(new BackgroundTask(listener2, message, 7));
                            return;
                        }
                        String host2 = jsonResponse.optString(StringDecoder2.iosIKﹶʼﹶˋˊˊˑᵎʿˈﾞᐧˆˑdamSf());
                        String username = jsonResponse.optString(StringDecoder2.ThXClﹶˑˑˆˉיﹶˎᵎʾˋʽʻˏTbCJl());
                        String password = jsonResponse.optString(StringDecoder2.zkZDHʽᐧﹶᵔﹶʿʼˊhHIzR());
                        // The mac field defaults to an empty string; port and the scheme flag have
                        // their own default texts.
                        String mac = jsonResponse.optString(StringDecoder2.CpxeeʼʿᵔﾞﹶʿˑﾞˉˋᴵʼـᵢˊˑʽˆʼיLWLAE(), "");
                        String portStr = jsonResponse.optString(StringDecoder2.yKustʾˊᵔٴᵢٴᐧˏˏˊʿʼˋᵢOGESY(), StringDecoder2.EpKZEˋـʿᵢˊʽᐧﹳﾞᐧיˈᴵʾʽᐧˉˉCSrzK());
                        String useHttps = jsonResponse.optString(StringDecoder2.MGKVEﹶˏᴵᵢᵎˈʽˑﾞﹳYBFMC(), StringDecoder2.xZidzⁱʻᵎˆˊˑיﾞﾞˎʽᐧʿʾwfCOo());
                        // Builds the server address from scheme, host and an optional non-default port
                        if (!host2.isEmpty()) {
                            // The secure scheme is chosen only when useHttps equals that value,
                            // ignoring case.
                            boolean secure = useHttps.equalsIgnoreCase(StringDecoder2.gaKUsﹳʼˆᴵᐧٴUdBOa());
                            String httpPrefix = StringDecoder2.MwubpʿיﹳﹶʻˈˋʾˏˉⁱʽYybKA();
                            String httpsPrefix = StringDecoder2.tfmCPᐧˏᵔʼˑـﾞˑˎʻˉˑˏʾᵢﾞWsaeQ();
                            String protocol = secure ? httpsPrefix : httpPrefix;
                            boolean hasPort = false;
                            int port;
                            // An explicit port is parsed. If it is not a number, the error is
                            // logged, port becomes 80 and hasPort stays false, so no port is
                            // appended.
                            if (!portStr.isEmpty()) {
                                try {
                                    port = Integer.parseInt(portStr);
                                    hasPort = true;
                                } catch (NumberFormatException e3) {
                                    Log.e(statusTag, new StringBuilder(portLogPrefix).append(portStr).append(StringDecoder2.TnoNhˉᵢˆˊـʼˑـʽٴﾞQpoyi()).toString());
                                    port = 80;
                                }
                            } else {
                                // With no port given, the scheme's default is assumed and hasPort
                                // stays false.
                                port = protocol.equals(httpsPrefix) ? 443 : 80;
                            }
                            // True for port 80 with the plain prefix or port 443 with the secure
                            // prefix. For example, port 8080 on the plain prefix gives protocol,
                            // host, separator and "8080", while port 80 gives protocol and host
                            // alone.
                            boolean isDefaultPort = protocol.equals(httpPrefix) && port == 80 || protocol.equals(httpsPrefix) && port == 443;
                            // A host that already contains the separator is used as given, so a
                            // port embedded in the host wins over the port field.
                            if (host2.contains(colon)) {
                                serverLink = protocol.concat(host2);
                            } else if (hasPort && !isDefaultPort) {
                                StringBuilder sb = new StringBuilder();
                                serverLink = sb.append(protocol).append(host2).append(colon).append(portStr).toString();
                            } else {
                                serverLink = protocol.concat(host2);
                            }
                        }
                        // AppConstants.serverUrl changes only when a host was returned; otherwise
                        // its previous value stays. PrefsSaveTask is posted in either case.
                        if (!serverLink.isEmpty()) {
                            AppConstants.serverUrl = serverLink;
                        }
                        Handler handler8 = ExecutorHolder.mainHandler;
                        handler8.post(new PrefsSaveTask(listener2, host2, username, password, mac, 0));
                        return;
                    } catch (Exception e2) {
                        String statusErrorLog = new StringBuilder(StringDecoder2.HDukEٴﹶˉᐧˋˆᵔˏﹳᴵـᵎᵎٴᵎⁱᵎᵢRORWM()).append(e2.getMessage()).toString();
                        Log.e(statusTag, statusErrorLog, e2);
                        Handler handler5 = ExecutorHolder.mainHandler;
                        handler5.post(new StatusErrorNotifier(listener2, 1));
                        return;
                    }
                // Target must be a ResultCallback and payload an Exception, whose message follows
                // the login-failed prefix.
                case 6:
                    String str6 = new StringBuilder(StringDecoder2.loginFailedPrefix()).append(((Exception) this.payload).getMessage()).toString();
                    ((ResultCallback) this.target).showError(str6);
                    return;
                // Target must be a PreferencesAction whose activity is a LoginActivity; payload is
                // the reason text from case 5.
                case 7:
                    PreferencesAction loginHolderTask = (PreferencesAction) this.target;
                    LoginActivity loginActivity = (LoginActivity) loginHolderTask.activity;
                    String sharedPreferencesName = StringDecoder2.lLAtSᵢﹶˎﹶﾞʼˆˆᐧˏʻﹶˋʽʼⁱﾞˈexSlM();
                    // Mode 0 is Context.MODE_PRIVATE; clear() removes every key in that
                    // preferences file, and apply() writes the change asynchronously.
                    SharedPreferences.Editor editor = loginActivity.getSharedPreferences(sharedPreferencesName, 0).edit();
                    editor.clear().apply();
                    int loginState = LoginActivity.loginState;
                    loginActivity.setLoading(false);
                    String reason = (String) this.payload;
                    String str7 = new StringBuilder(StringDecoder2.pTZjVʾˏʿᴵˎᴵʼˎﾞˊᐧˎʻʻˊᴵᐧᴵˏﹶPDwdK()).append(reason).toString();
                    // A duration value of 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(loginActivity, str7, 1).show();
                    return;
                // Fetches the image list and the endpoint config, caches each raw reply, and falls
                // back to the caches when an exception occurs. The result is reported through
                // ImageLoadNotifier codes 0, 1 and 2.
                case 8:
                    ProgressListener pipelineTask = (ProgressListener) this.payload;
                    Context appContext = (Context) this.target;
                    String endpointKeyField = StringDecoder2.keyName();
                    String defaultEndpointUrl = CharTable2.buildApiUrl(StringDecoder2.endpointApiPath());
                    String endpointUrlField = StringDecoder2.urlKey();
                    String endpointCacheKey = StringDecoder2.qrCodeCacheKey();
                    String listCacheKey = StringDecoder2.imagesCacheKey();
                    String arrayKey = StringDecoder2.imagesKey();
                    String configTag = StringDecoder2.configServiceTag();
                    boolean loaded = false;
                    try {
                        String listUrl = CharTable2.buildApiUrl(StringDecoder2.imagesApiPath());
                        String listJson = ExecutorHolder.fetch(listUrl);
                        if (listJson != null && !listJson.isEmpty()) {
                            JSONObject listObject = new JSONObject(listJson);
                            // getJSONArray and getJSONObject(0) throw when the key is missing or
                            // the array is empty. That sends control to the cache fallback and
                            // skips the endpoint fetch for this run. The cache is written only
                            // after the first entry has been read.
                            JSONArray entries = listObject.getJSONArray(arrayKey);
                            JSONObject jsonObject2 = entries.getJSONObject(0);
                            PrefsStore.save(appContext, listCacheKey, listJson);
                            RemoteConfig.applyEntry(jsonObject2);
                        } else {
                            Log.e(configTag, StringDecoder2.emptyImagesResponseMessage());
                        }
                        String endpointUrl = CharTable2.buildApiUrl(StringDecoder2.qrCodeApiPath());
                        String endpointJson = ExecutorHolder.fetch(endpointUrl);
                        if (endpointJson != null && !endpointJson.isEmpty()) {
                            JSONObject endpointObject = new JSONObject(endpointJson);
                            PrefsStore.save(appContext, endpointCacheKey, endpointJson);
                            // The URL falls back to the default endpoint, and optString with a
                            // null fallback leaves endpointKey null when the key is absent.
                            AppConstants.endpointUrl = endpointObject.optString(endpointUrlField, defaultEndpointUrl);
                            AppConstants.endpointKey = endpointObject.optString(endpointKeyField, null);
                        } else {
                            Log.e(configTag, StringDecoder2.emptyQrResponseMessage());
                        }
                        // An empty endpoint reply leaves the earlier AppConstants values in place,
                        // so this check can pass on values set by an earlier run. Code 1 is posted
                        // when there is no override and either value is null.
                        if (AppConstants.configOverride == null && (AppConstants.endpointUrl == null || AppConstants.endpointKey == null)) {
                            Handler handler14 = ExecutorHolder.mainHandler;
                            handler14.post(new ImageLoadNotifier(pipelineTask, 1));
                        } else {
                            Handler handler12 = ExecutorHolder.mainHandler;
                            handler12.post(new ImageLoadNotifier(pipelineTask, 0));
                        }
                        return;
                    } catch (Exception e6) {
                        String textLabel = StringDecoder2.imagesNetworkErrorPrefix();
                        String fetchErrorLog = new StringBuilder(textLabel).append(e6.getMessage()).toString();
                        Log.e(configTag, fetchErrorLog);
                        // Fall back to the copies cached by the last successful fetch
                        String cachedList = PrefsStore.load(appContext, listCacheKey);
                        // loaded becomes true if either cache parses, so a working endpoint cache
                        // yields code 0 even when the list cache failed. Code 2 is posted when
                        // neither cache parses.
                        if (cachedList != null && !cachedList.isEmpty()) {
                            try {
                                // Uses the same first-entry rule as a live reply, so a cached list
                                // with no entries throws and is logged.
                                JSONObject cachedJson = new JSONObject(cachedList).getJSONArray(arrayKey).getJSONObject(0);
                                RemoteConfig.applyEntry(cachedJson);
                                loaded = true;
                            } catch (Exception jsonE) {
                                String listErrorLabel = StringDecoder2.cachedImagesReadErrorPrefix();
                                LogHelper.logError(jsonE, new StringBuilder(listErrorLabel), configTag);
                                loaded = false;
                            }
                        }
                        String cachedEndpoint = PrefsStore.load(appContext, endpointCacheKey);
                        if (cachedEndpoint != null && !cachedEndpoint.isEmpty()) {
                            try {
                                JSONObject cachedEndpointJson = new JSONObject(cachedEndpoint);
                                AppConstants.endpointUrl = cachedEndpointJson.optString(endpointUrlField, defaultEndpointUrl);
                                AppConstants.endpointKey = cachedEndpointJson.optString(endpointKeyField, null);
                                loaded = true;
                            } catch (Exception jsonE) {
                                String endpointErrorLabel = StringDecoder2.cachedQrReadErrorPrefix();
                                LogHelper.logError(jsonE, new StringBuilder(endpointErrorLabel), configTag);
                            }
                        }
                        if (loaded) {
                            Handler handler15 = ExecutorHolder.mainHandler;
                            handler15.post(new ImageLoadNotifier(pipelineTask, 0));
                        } else {
                            Handler handler16 = ExecutorHolder.mainHandler;
                            handler16.post(new ImageLoadNotifier(pipelineTask, 2));
                        }
                        return;
                    }
                // Feature flag check: target is the URL string and payload a ConfigLoadCallback. A
                // null or empty reply posts StatusErrorTask with code 0, and an exception posts
                // code 1.
                case 9:
                    String url = (String) this.target;
                    ConfigLoadCallback callback2 = (ConfigLoadCallback) this.payload;
                    boolean enabled = false;
                    String flagTag = StringDecoder2.XdjTCˎﾞˋⁱˏᴵʻⁱˊﹳﹶـIxyPi();
                    String errorPrefix = StringDecoder2.CFvazˏˏʾˑˑˑᐧᵎـﹳSaIck();
                    String statusKey = StringDecoder2.DfwrHˉˋʻⁱˉᵔˈﹶﹳʿˑʽʼـNPcVa();
                    String booleanKey = StringDecoder2.MCYScˎᴵᵢﾞˆˈˎˋᵔᵔʻᵔᐧﾞʿwTqPa();
                    try {
                        String response = ExecutorHolder.fetch(url);
                        if (response == null || response.isEmpty()) {
                            Handler handler17 = ExecutorHolder.mainHandler;
                            handler17.post(new StatusErrorTask(callback2, 0));
                            return;
                        }
                        JSONObject jsonConfig = new JSONObject(response);
                        // The boolean key takes precedence over the status key. With neither
                        // present, enabled stays false and a warning naming the URL is logged.
                        if (jsonConfig.has(booleanKey)) {
                            enabled = jsonConfig.optBoolean(booleanKey, false);
                        } else if (jsonConfig.has(statusKey)) {
                            // The status text is compared case-insensitively with enabledValue,
                            // and a default text is used when the key is absent.
                            String status2 = jsonConfig.optString(statusKey, StringDecoder2.IygmTᵎיﾞᵎـᵢʾٴᵔʿᵢـﹶᵎʽˈQGNxR());
                            String enabledValue = StringDecoder2.MHgrYᵢᴵﾞˆٴﹶᵢᵔᵎᴵﾞPxVyA();
                            enabled = enabledValue.equalsIgnoreCase(status2);
                        } else {
                            Log.w(flagTag, errorPrefix.concat(url));
                        }
                        Handler handler18 = ExecutorHolder.mainHandler;
                        // The result is delivered as UiActionTask with action 1, the callback and
                        // the flag.
                        handler18.post(new UiActionTask(1, callback2, enabled));
                        return;
                    } catch (Exception e7) {
                        String msgPrefix = StringDecoder2.qSapsʾʻٴˉˈʽⁱˆٴʻˏʽـʿʾˊᴵˈPZTLy();
                        String msgSuffix = StringDecoder2.cLimbˑﹳˊˉˉـיـˈᴵᵢⁱٴᵔᐧﹳʼʾByKui();
                        LogHelper.logError(e7, LogHelper.buildMessage(msgPrefix, url, msgSuffix), flagTag);
                        Handler handler19 = ExecutorHolder.mainHandler;
                        handler19.post(new StatusErrorTask(callback2, 1));
                        return;
                    }
                // Loads the colors section into RemoteConfig. SettingsNotifier codes: 0 applied; 1
                // a fresh reply lacks the section; 2, 3 and 4 an empty reply with a cache that
                // lacks the section, fails to parse, or is absent; 5, 6 and 7 the same three cases
                // after an exception.
                case 10:
                    BaseActivity baseActivity = (BaseActivity) this.target;
                    StatusListener listener3 = (StatusListener) this.payload;
                    String settingsKey = StringDecoder2.colorsKey();
                    String settingsCacheKey = StringDecoder2.colorsCacheKey();
                    String settingsTag = StringDecoder2.configServiceTag();
                    try {
                        String settingsJson = ExecutorHolder.fetch(CharTable2.buildApiUrl(StringDecoder2.colorsApiPath()));
                        if (settingsJson != null && !settingsJson.isEmpty()) {
                            // A reply that is not valid JSON throws here and is handled by the
                            // outer catch, which falls back to the cache.
                            JSONObject settings = new JSONObject(settingsJson).optJSONObject(settingsKey);
                            if (settings != null) {
                                // The cache is written only when the section is present. A fresh
                                // reply without it reports code 1 and does not fall back to the
                                // cache.
                                PrefsStore.save(baseActivity, settingsCacheKey, settingsJson);
                                RemoteConfig.applySection(settings);
                                ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 0));
                            } else {
                                Log.e(settingsTag, StringDecoder2.missingColorsMessage());
                                ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 1));
                            }
                        } else {
                            Log.w(settingsTag, StringDecoder2.emptyColorsResponseMessage());
                            String cachedSettings = PrefsStore.load(baseActivity, settingsCacheKey);
                            if (cachedSettings != null && !cachedSettings.isEmpty()) {
                                try {
                                    JSONObject settings = new JSONObject(cachedSettings).optJSONObject(settingsKey);
                                    if (settings != null) {
                                        RemoteConfig.applySection(settings);
                                        ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 0));
                                    } else {
                                        ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 2));
                                    }
                                } catch (Exception e) {
                                    ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 3));
                                }
                            } else {
                                ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 4));
                            }
                        }
                    } catch (Exception e8) {
                        Log.e(settingsTag, new StringBuilder(StringDecoder2.colorsNetworkErrorPrefix()).append(e8.getMessage()).toString(), e8);
                        String cachedSettings = PrefsStore.load(baseActivity, settingsCacheKey);
                        if (cachedSettings != null && !cachedSettings.isEmpty()) {
                            Log.w(settingsTag, StringDecoder2.usingCachedColorsMessage());
                            try {
                                JSONObject settings = new JSONObject(cachedSettings).optJSONObject(settingsKey);
                                if (settings != null) {
                                    RemoteConfig.applySection(settings);
                                    ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 0));
                                } else {
                                    ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 5));
                                }
                            } catch (Exception e9) {
                                ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 6));
                            }
                        } else {
                            ExecutorHolder.mainHandler.post(new SettingsNotifier(listener3, 7));
                        }
                    }
                    return;
                // Target must be an EpisodiosSerieActivity and payload the episode JSON text.
                case 24:
                    loadEpisodes();
                    return;
                // Moves focus in the season dialog's list to the row at the current season's index
                // in pendingEpisodes. When the season is not found or the index is past the last
                // child, focus goes to row 0.
                case 25:
                    EpisodiosSerieActivity episodiosSerieActivity = (EpisodiosSerieActivity) this.target;
                    AlertDialog dialog = (AlertDialog) this.payload;
                    if (dialog != null && dialog.getWindow() != null) {
                        // android.R.id.list is the id AlertDialog gives its item ListView.
                        View listView = dialog.getWindow().findViewById(android.R.id.list);
                        if (listView instanceof ViewGroup) {
                            int seasonIndex = episodiosSerieActivity.pendingEpisodes.indexOf(episodiosSerieActivity.season);
                            if (seasonIndex != -1 && seasonIndex < ((ViewGroup) listView).getChildCount()) {
                                View view3 = ((ViewGroup) listView).getChildAt(seasonIndex);
                                view3.requestFocus();
                            } else {
                                View view4 = ((ViewGroup) listView).getChildAt(0);
                                view4.requestFocus();
                            }
                        }
                    }
                    return;
                // Target must be a Context and payload a FirebaseUtil.FirebaseValidationCallback;
                // both are passed on to FirebaseUtil.d unchanged.
                case 26:
                    Context context6 = (Context) this.target;
                    FirebaseUtil.FirebaseValidationCallback callback3 = (FirebaseUtil.FirebaseValidationCallback) this.payload;
                    FirebaseUtil.d(context6, callback3);
                    return;
                // Swaps in the payload list as the adapter's channels, refreshes the list, scrolls
                // it to the top and updates the EPG column for the current channel.
                case 27:
                    FullscreenPlayerActivity playerActivity = (FullscreenPlayerActivity) this.target;
                    ChannelAdapter channelAdapter = playerActivity.channelAdapter;
                    ArrayList filteredList = (ArrayList) this.payload;
                    // The adapter is given the payload list itself, so later changes to that list
                    // show up in the adapter.
                    channelAdapter.channels = filteredList;
                    channelAdapter.notifyDataSetChanged();
                    playerActivity.channelList.scrollToPosition(0);
                    playerActivity.updateEpgColumn(playerActivity.currentChannel);
                    return;
                // Logs the error, hides the countdown, and cancels the pending update on uiHandler
                // when both the handler and the action exist.
                case 28:
                    ConfigLoadCallback callback4 = (ConfigLoadCallback) this.target;
                    String error = (String) this.payload;
                    String errLog = StringDecoder2.dynamicMessageErrorPrefix().concat(error);
                    Log.e(StringDecoder2.homeActivityTag(), errLog);
                    HomeActivity homeActivity = callback4.activity;
                    homeActivity.countdownLayout.setVisibility(View.GONE);
                    Handler uiHandler = homeActivity.uiHandler;
                    if (uiHandler != null) {
                        DeferredAction pendingUpdate = homeActivity.pendingUpdate;
                        if (pendingUpdate != null) {
                            uiHandler.removeCallbacks(pendingUpdate);
                        }
                    }
                    return;
                // Every unlisted taskId lands here, so target must be a PreferencesAction with a
                // LoginActivity and payload a String, or the casts fail.
                default:
                    PreferencesAction taskConfigLogin = (PreferencesAction) this.target;
                    String errorMessage = (String) this.payload;
                    LoginActivity loginActivityConfigError = (LoginActivity) taskConfigLogin.activity;
                    loginActivityConfigError.setLoading(false);
                    String messagePrefix = StringDecoder2.settingsErrorPrefix();
                    String messageSuffix = StringDecoder2.emptyText();
                    // The toast text is the settings-error prefix, the error message, then the
                    // suffix text.
                    String str9 = new StringBuilder(messagePrefix).append(errorMessage).append(messageSuffix).toString();
                    Toast.makeText(loginActivityConfigError, str9, Toast.LENGTH_LONG).show();
                    return;
            }
        }
}
