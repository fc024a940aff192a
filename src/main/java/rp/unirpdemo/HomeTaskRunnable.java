package rp.unirpdemo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;


import java.util.Set;
import java.util.concurrent.TimeUnit;

import L0.d_2;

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
                        ? G3.k_2.M(allowedNetworksSet)
                        : G3.v_2.q;

                d_2 constraints = new d_2(2, false, false, false, false, -1L, -1L, permittedNetworksSet);
                TimeUnit unit = TimeUnit.HOURS;
                L0.B_2 requestBuilder = new L0.s_2();
                ((U0.o_2) requestBuilder.b).j = constraints;
                L0.y_2 req = (L0.y_2) requestBuilder.b();
                M0.p_2.Z(_ha_inner.getApplicationContext()).X(req);
                _ha_inner.handleIntent(_ha_inner.getIntent());

                HomeActivity.showExpiryWarning(_ha_inner);
                break;
            }
            case 2: {
                MessageListener outer2 = (MessageListener) data;
                HomeActivity.setupTabs(outer2.host.activity);

                Set net2 = new java.util.LinkedHashSet<>();
                Set netSet2 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        ? G3.k_2.M(net2)
                        : G3.v_2.q;
                d_2 constraints2 = new d_2(2, false, false, false, false, -1L, -1L, netSet2);
                TimeUnit unit2 = TimeUnit.HOURS;
                L0.B_2 requestBuilder2 = new L0.s_2();
                ((U0.o_2) requestBuilder2.b).j = constraints2;
                L0.y_2 req2 = (L0.y_2) requestBuilder2.b();
                HomeActivity _ha_outer = outer2.host.activity;
                M0.p_2.Z(_ha_outer.getApplicationContext()).X(req2);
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
