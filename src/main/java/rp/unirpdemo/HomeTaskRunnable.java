/*
 * Runs one of several home-screen jobs picked by kind, casting data to the type that job expects:
 * reporting Firebase validation success, finishing HomeActivity startup, or passing a
 * ContentLoadTask result back to its activity. Kinds 1 and 2 share a startup path of tabs, a
 * periodic content update job, intent handling and the expiry warning. Kind 1 also registers the
 * cache listener and applies or stops the saved custom DNS through MyVpnService.
 */
package rp.unirpdemo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;


import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class HomeTaskRunnable implements Runnable {

    // variante 0 = sucesso de validação Firebase
    // variante 1 = inicialização da HomeActivity com configuração do DNS customizado
    // variante 2 = inicialização da HomeActivity sem configuração de DNS
    // variante 3 = ContentLoadTask
    // variante 4 = timepicker
    // demais = CarouselLayoutManager
    public final int kind;
    /**
     * Its runtime type must match kind: a FirebaseValidationCallback for 0, a MessageListener for
     * 1 and 2, and a ContentLoadTask for 3. A mismatch throws ClassCastException.
     */
    public final Object data;

    public HomeTaskRunnable(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((FirebaseUtil.FirebaseValidationCallback) data).onValidationSuccess();
                break;
            }
            case 1: {
                MessageListener outer = (MessageListener) data;
                HomeActivity.setupTabs(outer.host.activity);
                HomeActivity homeActivity = outer.host.activity;
                ConteudoCache.setUpdateListener(homeActivity);

                SharedPreferences vpnPrefs = homeActivity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                String activeDnsName = vpnPrefs.getString("active_custom_dns", "Desativado");
                String dns1 = vpnPrefs.getString("last_primary_dns", null);
                String dns2 = vpnPrefs.getString("last_secondary_dns", null);
                // DNS is applied only when the saved profile name differs from the default label
                // and a non-empty primary address is stored; the secondary address may be null. A
                // set name with an empty primary takes the stop branch.
                if (!"Desativado".equals(activeDnsName) && dns1 != null && !dns1.isEmpty()) {
                    // The addresses are handed over through MyVpnService's static fields, which
                    // are set before the start intent is sent.
                    MyVpnService.CUSTOM_DNS_1 = dns1;
                    MyVpnService.CUSTOM_DNS_2 = dns2;
                    // VpnService.prepare returns an intent while the user has not yet granted VPN
                    // consent. In that case only the consent screen opens, and the service is not
                    // started in this pass.
                    Intent vpnIntent = VpnService.prepare(homeActivity);
                    if (vpnIntent != null) {
                        android.util.Log.w("HomeActivity", "Permissão VPN necessária na HomeActivity, mas deveria ter sido tratada na LoginActivity. Solicitando agora.");
                        homeActivity.startActivity(vpnIntent);
                    } else {
                        Intent serviceIntent = new Intent(homeActivity, MyVpnService.class);
                        serviceIntent.setAction("start");
                        try {
                            // startService can throw, for example when background starts are
                            // disallowed, so the failure is logged and shown as a toast instead of
                            // ending startup.
                            homeActivity.startService(serviceIntent);
                            android.widget.Toast.makeText(homeActivity, "DNS Customizado (" + activeDnsName + ") ativado.", android.widget.Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            android.util.Log.e("HomeActivity", "Falha ao iniciar serviço VPN na HomeActivity: " + e.getMessage());
                            android.widget.Toast.makeText(homeActivity, "Erro ao iniciar serviço DNS.", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Even with no active profile, a stop action is sent, so a service still
                    // running from a prior configuration is shut down.
                    Intent stopIntent = new Intent(homeActivity, MyVpnService.class);
                    stopIntent.setAction("stop");
                    try {
                        homeActivity.startService(stopIntent);
                    } catch (Exception e) {
                        android.util.Log.e("HomeActivity", "Erro ao parar serviço VPN: " + e.getMessage());
                    }
                }

                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                TimeUnit unit = TimeUnit.HOURS;
                // ContentUpdateWorker runs every 6 hours, and only while a network connection is
                // available.
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ContentUpdateWorker.class, 6, unit);
                requestBuilder.setConstraints(constraints);
                WorkRequest req = requestBuilder.build();
                WorkManager.getInstance(homeActivity.getApplicationContext()).enqueue(req);
                homeActivity.handleIntent(homeActivity.getIntent());

                HomeActivity.showExpiryWarning(homeActivity);
                break;
            }
            case 2: {
                MessageListener messageListener = (MessageListener) data;
                HomeActivity.setupTabs(messageListener.host.activity);

                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                TimeUnit unit = TimeUnit.HOURS;
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ContentUpdateWorker.class, 6, unit);
                requestBuilder.setConstraints(constraints);
                WorkRequest req = requestBuilder.build();
                HomeActivity homeActivity = messageListener.host.activity;
                WorkManager.getInstance(homeActivity.getApplicationContext()).enqueue(req);
                homeActivity.handleIntent(homeActivity.getIntent());

                HomeActivity.showExpiryWarning(homeActivity);
                break;
            }
            case 3: {
                ContentLoadTask task = (ContentLoadTask) data;
                // Hands the fetched JSON and its cache key back to the activity that started the
                // load.
                task.activity.handleResponse(task.json, task.cacheKey);
                break;
            }
        }
    }
}
