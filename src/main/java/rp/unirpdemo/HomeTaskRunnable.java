package rp.unirpdemo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;


import java.util.Set;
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
                HomeActivity _ha_inner = outer.host.activity;
                ConteudoCache.setUpdateListener(_ha_inner);

                SharedPreferences vpnPrefs = _ha_inner.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                String activeDnsName = vpnPrefs.getString("active_custom_dns", "Desativado");
                String dns1 = vpnPrefs.getString("last_primary_dns", null);
                String dns2 = vpnPrefs.getString("last_secondary_dns", null);
                if (!"Desativado".equals(activeDnsName) && dns1 != null && !dns1.isEmpty()) {
                    MyVpnService.CUSTOM_DNS_1 = dns1;
                    MyVpnService.CUSTOM_DNS_2 = dns2;
                    Intent vpnIntent = VpnService.prepare(_ha_inner);
                    if (vpnIntent != null) {
                        android.util.Log.w("HomeActivity", "Permissão VPN necessária na HomeActivity, mas deveria ter sido tratada na LoginActivity. Solicitando agora.");
                        _ha_inner.startActivity(vpnIntent);
                    } else {
                        Intent serviceIntent = new Intent(_ha_inner, MyVpnService.class);
                        serviceIntent.setAction("start");
                        try {
                            _ha_inner.startService(serviceIntent);
                            android.widget.Toast.makeText(_ha_inner, "DNS Customizado (" + activeDnsName + ") ativado.", android.widget.Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            android.util.Log.e("HomeActivity", "Falha ao iniciar serviço VPN na HomeActivity: " + e.getMessage());
                            android.widget.Toast.makeText(_ha_inner, "Erro ao iniciar serviço DNS.", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Intent stopIntent = new Intent(_ha_inner, MyVpnService.class);
                    stopIntent.setAction("stop");
                    try {
                        _ha_inner.startService(stopIntent);
                    } catch (Exception e) {
                        android.util.Log.e("HomeActivity", "Erro ao parar serviço VPN: " + e.getMessage());
                    }
                }

                Set allowedNetworksSet = new java.util.LinkedHashSet<>();
                Set permittedNetworksSet = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        ? java.util.Collections.unmodifiableSet(allowedNetworksSet)
                        : java.util.Collections.emptySet();

                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                TimeUnit unit = TimeUnit.HOURS;
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ContentUpdateWorker.class, 6, unit);
                requestBuilder.setConstraints(constraints);
                WorkRequest req = requestBuilder.build();
                WorkManager.getInstance(_ha_inner.getApplicationContext()).enqueue(req);
                _ha_inner.handleIntent(_ha_inner.getIntent());

                HomeActivity.showExpiryWarning(_ha_inner);
                break;
            }
            case 2: {
                MessageListener outer2 = (MessageListener) data;
                HomeActivity.setupTabs(outer2.host.activity);

                Set net2 = new java.util.LinkedHashSet<>();
                Set netSet2 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        ? java.util.Collections.unmodifiableSet(net2)
                        : java.util.Collections.emptySet();
                Constraints constraints2 = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                TimeUnit unit2 = TimeUnit.HOURS;
                PeriodicWorkRequest.Builder requestBuilder2 = new PeriodicWorkRequest.Builder(ContentUpdateWorker.class, 6, unit2);
                requestBuilder2.setConstraints(constraints2);
                WorkRequest req2 = requestBuilder2.build();
                HomeActivity _ha_outer = outer2.host.activity;
                WorkManager.getInstance(_ha_outer.getApplicationContext()).enqueue(req2);
                _ha_outer.handleIntent(_ha_outer.getIntent());

                HomeActivity.showExpiryWarning(_ha_outer);
                break;
            }
            case 3: {
                ContentLoadTask task = (ContentLoadTask) data;
                task.activity.handleResponse(task.json, task.cacheKey);
                break;
            }
        }
    }
}
