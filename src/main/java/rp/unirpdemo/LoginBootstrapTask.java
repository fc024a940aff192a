/*
 * Runnable whose mode selects one of two LoginActivity jobs. Mode 0 starts the Remote Config
 * sequence and hands each completion to RemoteConfigListener. Any other mode is the periodic
 * auto-login check. That check reads the stored credentials and then takes one of three paths: it
 * runs a background preferences task, completes login from the content cache, or reads the device
 * ID and continues through an AutoLoginCallback. It reschedules itself unless the cached login
 * succeeded.
 */
package rp.unirpdemo;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;

import app.config.AppConstants;
import network.ExecutorHolder;
import app.jobs.BackgroundTask;
import app.prefs.PreferencesAction;
import app.strings.DeviceIdReader;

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
                // Debuggable builds reset the cached config first, and RemoteConfigListener step 0
                // then runs fetchAndActivate. Release builds go straight to step 1.
                if ((loginActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    loginActivity.remoteConfig.reset().addOnCompleteListener(new RemoteConfigListener(loginActivity, 0));
                } else {
                    loginActivity.remoteConfig.fetchAndActivate().addOnCompleteListener(loginActivity, new RemoteConfigListener(loginActivity, 1));
                }
                return;
            default:
                // When a login task is already running, this round does nothing but still reaches
                // the reschedule at the end.
                if (!loginActivity.loginTaskRunning) {
                    SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("prefs", 0);
                    String savedUser = sharedPreferences.getString("usuario", null);
                    String savedPassword = sharedPreferences.getString("senha", null);
                    String savedDnsUrl = sharedPreferences.getString("dns", null);

                    // A missing user, password or dns value sends the flow to the background
                    // preferences task instead of a login.
                    if (savedUser == null || savedPassword == null || savedDnsUrl == null) {
                        loginActivity.setLoading(true);
                        PreferencesAction prefsAction = new PreferencesAction(loginActivity, sharedPreferences, 11);
                        ExecutorHolder.background.execute(new BackgroundTask(loginActivity, prefsAction, 5));
                    } else {
                        // The stored dns value becomes the global PREFIX before either of the
                        // login paths below runs.
                        AppConstants.PREFIX = savedDnsUrl;
                        long lastContentUpdate = sharedPreferences.getLong("last_content_update", 0L);
                        long millis = System.currentTimeMillis();
                        // 86400000 ms is 24 hours. With a populated cache and an update 10 hours
                        // ago, login completes from the cache. At 25 hours, or with an empty
                        // cache, a fresh login starts. A missing timestamp defaults to 0, so the
                        // difference is huge and forces the fresh login.
                        if (ConteudoCache.isObjectCachePopulated && millis - lastContentUpdate < 86400000) {
                            loginActivity.setLoading(false);
                            loginActivity.completeLogin(null, sharedPreferences.getString("expiry_date", null));
                            Handler handler = loginActivity.autoLoginHandler;
                            if (handler != null) {
                                LoginBootstrapTask autoLoginRunnable = loginActivity.autoLoginTask;
                                if (autoLoginRunnable != null) {
                                    // Pending posts of autoLoginTask are cancelled and the method
                                    // returns before the reschedule, so the periodic check stops
                                    // after a cached login.
                                    handler.removeCallbacks(autoLoginRunnable);
                                }
                            }
                            return; // logged in: no next check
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
