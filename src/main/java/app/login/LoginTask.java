package app.login;

import app.config.AppConstants;
import app.jobs.BackgroundTask;
import network.ExecutorHolder;


import app.strings.CharTable2;
import app.strings.DeviceIdReader;
import app.strings.StringDecoder2;

import android.content.Context;
import android.util.Log;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Mode 0 performs the login request in the background, and mode 1 reports a status comparison to a
 * LoginCallback. Other modes do nothing.
 */
public final class LoginTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For mode 0 the arguments must be a Context, username, password and ResultCallback, in that
     * order. The casts happen before the try, so a wrong type is never reported to the callback.
     */
    public LoginTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Parameter order differs from field order: status goes to second and the callback goes to
     * first.
     */
    public LoginTask(String status, LoginCallback callback, String success, String failure) {
        this.mode = 1;
        this.second = status;
        this.first = callback;
        this.third = success;
        this.fourth = failure;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    Context context = (Context) this.first;
                    String username = (String) this.second;
                    String password = (String) this.third;
                    ResultCallback callback = (ResultCallback) this.fourth;
                    String errorKey = StringDecoder2.errorKey();
                    String portSeparator = StringDecoder2.portSeparator();
                    String logTag = StringDecoder2.loginLogTag();
                    String baseUrl = "";
                    String serverKey = StringDecoder2.serverObjectKey();
                    String infoKey = StringDecoder2.infoObjectKey();
                    String invalidPortPrefix = StringDecoder2.invalidPortPrefix();
                    String loginUrl = CharTable2.buildApiUrl(StringDecoder2.loginApiPath());
                    try {
                        String deviceId = DeviceIdReader.readDeviceId(context);
                        // Username and password are URL-encoded, while the device ID is appended
                        // as returned.
                        String response = ExecutorHolder.fetch(new StringBuilder(loginUrl).append(ExecutorHolder.encode(username))
                                .append(StringDecoder2.passwordParamPrefix())
                                .append(ExecutorHolder.encode(password)).append(StringDecoder2.deviceParamPrefix())
                                .append(deviceId).toString());
                        if (response == null || response.isEmpty()) {
                            ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 0));
                            return;
                        }
                        JSONObject object = new JSONObject(response);
                        // Both the info and server objects are needed. Otherwise an error field is
                        // forwarded as an API error, and anything else counts as an unexpected
                        // response.
                        if (!object.has(infoKey) || !object.has(serverKey)) {
                            if (object.has(errorKey)) {
                                String error = object.optString(errorKey);
                                ExecutorHolder.mainHandler.post(new ResultNotifier(callback, error, 1));
                                return;
                            }
                            ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 2));
                            return;
                        }
                        // getJSONObject throws if either key holds a non-object, and that reaches
                        // the catch below.
                        JSONObject info = object.getJSONObject(infoKey);
                        JSONObject server = object.getJSONObject(serverKey);
                        String host = server.optString(StringDecoder2.hostKey());
                        String portText = server.optString(StringDecoder2.portKey());
                        // The default protocol applies only when the key is absent or null.
                        String protocol = server.optString(StringDecoder2.protocolKey(),
                                StringDecoder2.defaultProtocol());
                        String extra = info.optString(StringDecoder2.infoFieldKey(), "");
                        // With an empty host, baseUrl stays empty and ErrorNotifier mode 1 is
                        // posted.
                        if (!host.isEmpty()) {
                            boolean secure = protocol.equalsIgnoreCase(StringDecoder2.secureProtocol());
                            String plainScheme = StringDecoder2.plainSchemePrefix();
                            String secureScheme = StringDecoder2.secureSchemePrefix();
                            String scheme = secure ? secureScheme : plainScheme;
                            int port;
                            boolean explicitPort;
                            if (!portText.isEmpty()) {
                                try {
                                    port = Integer.parseInt(portText);
                                    explicitPort = true;
                                } catch (NumberFormatException e1) {
                                    Log.e(logTag, new StringBuilder(invalidPortPrefix).append(portText)
                                            .append(StringDecoder2.invalidPortSuffix()).toString());
                                    // An unparsable port is logged and treated as absent, so it
                                    // never reaches the URL, even on the secure scheme.
                                    port = 80;
                                    explicitPort = false;
                                }
                            } else {
                                port = scheme.equals(secureScheme) ? 443 : 80;
                                explicitPort = false;
                            }
                            // A porta só entra na URL quando foi informada e não é a padrão do esquema.
                            boolean defaultPort = (scheme.equals(plainScheme) && port == 80)
                                    || (scheme.equals(secureScheme) && port == 443);
                            // A host that already contains the port separator is used as is, and
                            // the server port is ignored.
                            if (host.contains(portSeparator)) {
                                baseUrl = scheme.concat(host);
                            } else if (explicitPort && !defaultPort) {
                                // The original text is appended, not the parsed number. On the
                                // secure scheme "8443" adds the separator and "8443", while "443"
                                // and "0443" parse to the default and are left out.
                                baseUrl = scheme + host + portSeparator + portText;
                            } else {
                                baseUrl = scheme.concat(host);
                            }
                        }
                        if (!baseUrl.isEmpty()) {
                            // The global prefix is set before the result is posted, so the success
                            // callback can rely on it.
                            AppConstants.PREFIX = baseUrl;
                            // extra defaults to empty, in which case the result ends with the
                            // separator.
                            String result = AppConstants.PREFIX + StringDecoder2.resultSeparator() + extra;
                            ExecutorHolder.mainHandler.post(new ResultNotifier(callback, result, 0));
                            return;
                        }
                        ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 1));
                    } catch (Exception e) {
                        Log.e(logTag, new StringBuilder(StringDecoder2.loginErrorPrefix())
                                .append(e.getMessage()).toString(), e);
                        // Any other failure, including invalid JSON, is logged and then goes to
                        // BackgroundTask with code 6.
                        ExecutorHolder.mainHandler.post(new BackgroundTask(callback, e, 6));
                    }
                    return;
                }
            case 1:
                {
                    String expected = StringDecoder2.successStatus();
                    // status must be non-null, and the comparison ignores case.
                    boolean equalsIgnoreCase = ((String) this.second).equalsIgnoreCase(expected);
                    LoginCallback callback = (LoginCallback) this.first;
                    if (equalsIgnoreCase) {
                        callback.onSuccess((String) this.third);
                    } else {
                        callback.onError2((String) this.fourth);
                    }
                    return;
                }
        }
    }
}
