/*
 * Runs the licence and version check before login. Kind 0 builds a request URL from a base address
 * and eight URL-encoded device and app values, fetches it synchronously through ExecutorHolder,
 * parses the JSON reply and posts a LoginTask to the main handler. Kinds 1 and 2 are posted back
 * through mainHandler to show an empty-response or request-error warning through the
 * LoginCallback. Results therefore always reach the callback through mainHandler rather than from
 * the thread that ran the fetch.
 */
package app.login;

import app.strings.ass;
import app.strings.StringDecoder2;

import android.util.Log;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import network.ExecutorHolder;

public final class VersionCheckTask implements Runnable {
    public final int kind;
    public final LoginCallback controller;

    public VersionCheckTask(LoginCallback loginCallback, int i) {
        this.kind = i;
        this.controller = loginCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String baseUrl = StringDecoder2.licenceUrl();
                LoginCallback loginCallback = this.controller;
                String key = StringDecoder2.encodeReplacement();
                String plusDecode = StringDecoder2.encodeTarget();
                try {
                    // Each value is form-encoded as UTF-8. Every occurrence of the encodeTarget
                    // string is then replaced by the encodeReplacement string, the same way for
                    // all eight values.
                    String macId = URLEncoder.encode(StringDecoder2.macId(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String userKey = URLEncoder.encode(StringDecoder2.userKey(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String systemKey = URLEncoder.encode(StringDecoder2.systemKey(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String protocolKey = URLEncoder.encode(StringDecoder2.protocolKey(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String dateKey = URLEncoder.encode(StringDecoder2.dateKey(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String superGroupIdKey = URLEncoder.encode(StringDecoder2.superGroupIdKey(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String nameKey = URLEncoder.encode(ass.name(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    String packageKey = URLEncoder.encode(ass.packageName(), StandardCharsets.UTF_8.toString()).replace(plusDecode, key);
                    // The MAC value follows baseUrl with nothing in between. Each later value is
                    // preceded by its own parameter segment in this order: user, system, protocol,
                    // date, super group, package, name.
                    String urlStr = new StringBuilder(baseUrl)
                            .append(macId)
                            .append(StringDecoder2.userKeyParam())
                            .append(userKey)
                            .append(StringDecoder2.systemKeyParam())
                            .append(systemKey)
                            .append(StringDecoder2.protocolKeyParam())
                            .append(protocolKey)
                            .append(StringDecoder2.dateKeyParam())
                            .append(dateKey)
                            .append(StringDecoder2.superGroupIdParam())
                            .append(superGroupIdKey)
                            .append(StringDecoder2.packageParam())
                            .append(packageKey)
                            .append(StringDecoder2.nameParam())
                            .append(nameKey).toString();
                    String fetchedJson = ExecutorHolder.fetch(urlStr);
                    // A null or empty reply skips parsing and posts kind 1, the empty-response
                    // warning.
                    if (fetchedJson == null || fetchedJson.isEmpty()) {
                        ExecutorHolder.mainHandler.post(new VersionCheckTask(loginCallback, 1));
                        return;
                    }
                    // Non-JSON text makes the JSONObject constructor throw JSONException, which
                    // lands in the catch below and posts kind 2.
                    JSONObject jSONObject = new JSONObject(fetchedJson);
                    // optString returns "" when the primary key is absent; the secondary value
                    // falls back to secondaryResponseDefault and the extra value to "".
                    String optString = jSONObject.optString(StringDecoder2.primaryResponseKey());
                    String optString2 = jSONObject.optString(StringDecoder2.secondaryResponseKey(), StringDecoder2.secondaryResponseDefault());
                    // LoginTask receives the primary value, the callback, the extra value and the
                    // secondary value, in that order.
                    ExecutorHolder.mainHandler.post(new LoginTask(optString, loginCallback, jSONObject.optString(StringDecoder2.extraResponseKey(), ""), optString2));
                    return;
                } catch (Exception e) {
                    // Encoding errors, fetch exceptions and malformed JSON all end here: the error
                    // is logged and kind 2 is posted.
                    Log.e(StringDecoder2.logTag(), new StringBuilder(StringDecoder2.errorPrefix()).append(e.getMessage()).toString(), e);
                    ExecutorHolder.mainHandler.post(new VersionCheckTask(loginCallback, 2));
                    return;
                }
            case 1:
                // Kinds 1 and 2 run on the main thread because they reach this method only through
                // mainHandler.
                this.controller.showWarning(StringDecoder2.emptyResponseMessage());
                return;
            default:
                this.controller.showWarning(StringDecoder2.requestErrorMessage());
                return;
        }
    }
}
