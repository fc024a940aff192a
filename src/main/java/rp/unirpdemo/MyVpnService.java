package rp.unirpdemo;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

/** The app's custom DNS: a VPN interface that only sets the chosen DNS servers. */
public class MyVpnService extends VpnService {
    public static final String VPN_READY = "com.cg004.dgsiptv.VPN_READY";
    public static String CUSTOM_DNS_1;
    public static String CUSTOM_DNS_2;
    private static MyVpnService instance;
    private ParcelFileDescriptor vpnInterface;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        if (intent != null && "stop".equals(intent.getAction())) {
            stopVpn();
            stopSelf();
            return START_NOT_STICKY;
        }
        startVpn();
        return START_STICKY;
    }

    synchronized void startVpn() {
        stopVpn();
        try {
            Builder builder = new Builder().setSession("DNS").addAddress(InetAddress.getByName("10.111.222.1"), 32);
            if (CUSTOM_DNS_1 != null && !CUSTOM_DNS_1.isEmpty()) builder.addDnsServer(InetAddress.getByName(CUSTOM_DNS_1));
            if (CUSTOM_DNS_2 != null && !CUSTOM_DNS_2.isEmpty()) builder.addDnsServer(InetAddress.getByName(CUSTOM_DNS_2));
            vpnInterface = builder.establish();
        } catch (Exception e) {
            Log.e("MyVpnService", "Erro ao iniciar VPN: " + e.getMessage());
        }
        sendBroadcast(new Intent(VPN_READY).setPackage(getPackageName()));
    }

    synchronized void stopVpn() {
        try {
            if (vpnInterface != null) vpnInterface.close();
        } catch (IOException e) {
            Log.e("MyVpnService", "Erro ao parar VPN: " + e.getMessage());
        }
        vpnInterface = null;
    }

    public static void startInBackground() {
        if (instance != null) instance.startVpn();
    }

    public static void stopInBackground() {
        if (instance != null) instance.stopVpn();
    }

    @Override
    public void onDestroy() {
        stopVpn();
        instance = null;
        super.onDestroy();
    }
}
