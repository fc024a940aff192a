package rp.unirpdemo;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.callbacks.IndexedCallback;
import app.config.AppConstants;
import app.net.ExecutorHolder;
import app.fetch.RemoteConfigFetchRunnable;
import app.jobs.BackgroundTask;
import app.prefs.PreferencesAction;
import app.remoteconfig.RemoteConfigClient;
import app.strings.DeviceIdReader;
import app.tasks.ActivityListenerScope;
import app.tasks.DefaultExecutors;
import app.tasks.ListenerEntry;
import app.tasks.PendingTask;

import com.google.android.gms.internal.measurement.H1;
import com.google.android.gms.internal.measurement.f2;

public final class LoginBootstrapTask implements Runnable {
    public final LoginActivity activity;
    public final int mode;

    public LoginBootstrapTask(LoginActivity loginActivity, int type) {
        this.mode = type;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;

        switch (this.mode) {
            case 0:
                if (com.bumptech.glide.e_2.w(loginActivity)) {
                    RemoteConfigClient client = loginActivity.remoteConfig;
                    RemoteConfigFetchRunnable fetchRunnable = new RemoteConfigFetchRunnable(1, client);
                    f2.d(client.executor, fetchRunnable).addCompletionListener(new RemoteConfigListener(loginActivity, 0));
                } else {
                    PendingTask task = loginActivity.remoteConfig.fetchAndActivate();
                    RemoteConfigListener listener = new RemoteConfigListener(loginActivity, 1);
                    H1 h1 = task.listenerQueue;
                    ListenerEntry entry = new ListenerEntry(DefaultExecutors.main, listener);
                    h1.b(entry);
                    ActivityListenerScope.of(loginActivity).track(entry);
                    task.dispatchIfComplete();
                    IndexedCallback callback = new IndexedCallback(18);
                    ListenerEntry callbackEntry = new ListenerEntry(DefaultExecutors.main, callback);
                    h1.b(callbackEntry);
                    ActivityListenerScope.of(loginActivity).track(callbackEntry);
                    task.dispatchIfComplete();
                }
                return;
            default:
                if (!loginActivity.loginTaskRunning) {
                    SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("prefs", 0);
                    String savedUser = sharedPreferences.getString("usuario", null);
                    String savedPassword = sharedPreferences.getString("senha", null);
                    String savedDnsUrl = sharedPreferences.getString("dns", null);

                    if (savedUser == null || savedPassword == null || savedDnsUrl == null) {
                        loginActivity.setLoading(true);
                        PreferencesAction prefsAction = new PreferencesAction(loginActivity, sharedPreferences, 11);
                        ExecutorHolder.background.execute(new BackgroundTask(loginActivity, prefsAction, 5));
                    } else {
                        AppConstants.PREFIX = savedDnsUrl;
                        long lastContentUpdate = sharedPreferences.getLong("last_content_update", 0L);
                        long millis = System.currentTimeMillis();
                        if (ConteudoCache.isObjectCachePopulated && millis - lastContentUpdate < 86400000) {
                            loginActivity.setLoading(false);
                            loginActivity.completeLogin(null, sharedPreferences.getString("expiry_date", null));
                            Handler handler = loginActivity.autoLoginHandler;
                            if (handler != null) {
                                LoginBootstrapTask autoLoginRunnable = loginActivity.autoLoginTask;
                                if (autoLoginRunnable != null) {
                                    handler.removeCallbacks(autoLoginRunnable);
                                }
                            }
                        } else {
                            loginActivity.setLoading(true);
                            // Continuação do login automático
                            DeviceIdReader.read(new AutoLoginCallback(loginActivity, savedUser, savedPassword, 0), loginActivity);
                        }
                    }
                } else {
                    Log.d("LoginActivity", "Auto-login ignorado: LoginTask já está ativo.");
                }
                // Agendar a próxima verificação
                loginActivity.autoLoginHandler.postDelayed(loginActivity.autoLoginTask, 30000L); // 30 segundos
                return;
        }
    }
}
