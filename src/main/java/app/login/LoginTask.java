package app.login;

import app.config.AppConstants;
import app.jobs.BackgroundTask;
import app.net.ExecutorHolder;
import app.util.StringHelper;

import L0.C_2;

import app.strings.CharTable2;
import app.strings.DeviceIdReader;
import app.strings.StringDecoder2;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoginTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LoginTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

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
                        String response = ExecutorHolder.fetch(new StringBuilder(loginUrl).append(username)
                                .append(StringDecoder2.passwordParamPrefix())
                                .append(password).append(StringDecoder2.deviceParamPrefix())
                                .append(deviceId).toString());
                        if (response == null || response.isEmpty()) {
                            ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 0));
                            return;
                        }
                        JSONObject object = new JSONObject(response);
                        if (!object.has(infoKey) || !object.has(serverKey)) {
                            if (object.has(errorKey)) {
                                String error = object.optString(errorKey);
                                ExecutorHolder.mainHandler.post(new ResultNotifier(callback, error, 1));
                                return;
                            }
                            ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 2));
                            return;
                        }
                        JSONObject info = object.getJSONObject(infoKey);
                        JSONObject server = object.getJSONObject(serverKey);
                        String host = server.optString(StringDecoder2.hostKey());
                        String portText = server.optString(StringDecoder2.portKey());
                        String protocol = server.optString(StringDecoder2.protocolKey(),
                                StringDecoder2.defaultProtocol());
                        String extra = info.optString(StringDecoder2.infoFieldKey(), "");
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
                            if (host.contains(portSeparator)) {
                                baseUrl = scheme.concat(host);
                            } else if (explicitPort && !defaultPort) {
                                baseUrl = scheme + host + portSeparator + portText;
                            } else {
                                baseUrl = scheme.concat(host);
                            }
                        }
                        if (!baseUrl.isEmpty()) {
                            AppConstants.PREFIX = baseUrl;
                            String result = AppConstants.PREFIX + StringDecoder2.resultSeparator() + extra;
                            ExecutorHolder.mainHandler.post(new ResultNotifier(callback, result, 0));
                            return;
                        }
                        ExecutorHolder.mainHandler.post(new ErrorNotifier(callback, 1));
                    } catch (Exception e) {
                        Log.e(logTag, new StringBuilder(StringDecoder2.loginErrorPrefix())
                                .append(e.getMessage()).toString(), e);
                        ExecutorHolder.mainHandler.post(new BackgroundTask(callback, e, 6));
                    }
                    return;
                }
            case 1:
                {
                    String expected = StringDecoder2.successStatus();
                    boolean equalsIgnoreCase = ((String) this.second).equalsIgnoreCase(expected);
                    LoginCallback callback = (LoginCallback) this.first;
                    if (equalsIgnoreCase) {
                        callback.onSuccess((String) this.third);
                    } else {
                        callback.onError2((String) this.fourth);
                    }
                    return;
                }
            case 2:
                {
                    List list = (List) this.first;
                    for (M0.h_2 item : (List<M0.h_2>) list) {
                        item.b(((U0.j_2) this.second).a);
                    }
                    M0.j_2.b((L0.a_2) this.third, (WorkDatabase) this.fourth, list);
                    return;
                }
            case 3:
                {
                    M0.p_2 workManager = (M0.p_2) this.first;
                    U0.c_2 future = (U0.c_2) this.second;
                    M0.r_2 enqueueNew = (M0.r_2) this.third;
                    C_2 request = (L0.y_2) this.fourth;
                    WorkDatabase workDatabase = workManager.c;
                    U0.p_2 dao = workDatabase.t();
                    ArrayList arrayList = dao.s(StringDecoder2.workName());
                    if (arrayList.size() > 1) {
                        future.s(new L0.u_2(new UnsupportedOperationException(StringDecoder2.tooManyWorkMessage())));
                    } else {
                        U0.n_2 current = (U0.n_2) G3.k_2.F(arrayList);
                        if (current == null) {
                            enqueueNew.invoke();
                        } else {
                            String workSpecId = current.a;
                            U0.o_2 spec = dao.r(workSpecId);
                            if (spec == null) {
                                future.s(new L0.u_2(new IllegalStateException(StringHelper.concat(
                                        StringDecoder2.missingSpecPrefix(), workSpecId,
                                        StringDecoder2.missingSpecSuffix()))));
                            } else if (!spec.d()) {
                                future.s(new L0.u_2(new UnsupportedOperationException(
                                        StringDecoder2.unsupportedUpdateMessage())));
                            } else if (current.b == 6) {
                                dao.c(workSpecId);
                                enqueueNew.invoke();
                            } else {
                                String str7 = current.a;
                                U0.o_2 updated = U0.o_2.b(request.b, str7, 0, null, null, 0, 0L, 0, 0, 0L, 0, 8388606);
                                try {
                                    M0.f fVar = workManager.f;
                                    L0.a_2 configuration = workManager.b_2;
                                    List list2 = workManager.e;
                                    L0.A_2.F(fVar, workDatabase, configuration, list2, updated, request.c);
                                    future.s(L0.x_2.f);
                                } catch (Throwable th3) {
                                    future.s(new L0.u_2(th3));
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                MediaSourceEventListener.EventDispatcher.b(
                        (MediaSourceEventListener.EventDispatcher) this.first,
                        (MediaSourceEventListener) this.second,
                        (MediaSource.MediaPeriodId) this.third,
                        (MediaLoadData) this.fourth);
                return;
        }
    }
}
