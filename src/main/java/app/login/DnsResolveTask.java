package app.login;

import app.config.AppConstants;
import app.dns.DnsCallback;
import app.jobs.BackgroundTask;
import network.ExecutorHolder;

import app.strings.CharTable2;
import app.strings.StringDecoder2;

import android.os.Handler;
import android.util.Log;

/**
 * Resolves the DNS entry in the background and delivers the joined result through the main
 * handler.
 */
public final class DnsResolveTask implements Runnable {

    // Modo 0 entrega o resultado; modo 1 consulta a API em segundo plano.
    public final int mode;
    public final DnsCallback callback;
    public final String value;

    /**
     * The two constructors differ only in parameter order. Callback first gives mode 0 and value
     * first gives mode 1, so swapping the arguments changes the behaviour.
     */
    public DnsResolveTask(DnsCallback callback, String value) {
        this.mode = 0;
        this.callback = callback;
        this.value = value;
    }

    public DnsResolveTask(String value, DnsCallback callback) {
        this.mode = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onResolved(this.value);
                return;
            default:
                String str2 = this.value;
                DnsCallback dnsCallback = this.callback;
                String separator = StringDecoder2.dnsPartSeparator();
                String baseUrl = CharTable2.buildApiUrl(StringDecoder2.dnsApiPath());
                try {
                    // value is appended to the API path as given.
                    String response = ExecutorHolder.fetch(new StringBuilder(baseUrl).append(str2).toString());
                    if (response == null || response.isEmpty()) {
                        LoginMessageTask dnsErrorNotifier = new LoginMessageTask(dnsCallback, 0);
                        Handler handler = ExecutorHolder.mainHandler;
                        handler.post(dnsErrorNotifier);
                        return;
                    }
                    // Trimming first keeps a trailing newline out of the last part.
                    String[] parts = response.trim().split(StringDecoder2.dnsSplitPattern());
                    // At least four parts are required. Extra parts are dropped: a response with
                    // five parts yields only the first four, joined by the separator.
                    if (parts.length >= 4) {
                        // The global prefix is set before the result is posted, so the callback
                        // already sees it.
                        AppConstants.PREFIX = parts[0];
                        String str = parts[0] + separator + parts[1] + separator + parts[2] + separator + parts[3];
                        DnsResolveTask dnsResolveTask2 = new DnsResolveTask(dnsCallback, str);
                        Handler handler2 = ExecutorHolder.mainHandler;
                        handler2.post(dnsResolveTask2);
                    } else {
                        LoginMessageTask dnsErrorNotifier2 = new LoginMessageTask(dnsCallback, 1);
                        Handler handler3 = ExecutorHolder.mainHandler;
                        handler3.post(dnsErrorNotifier2);
                    }
                    return;
                } catch (Exception e4) {
                    String message = new StringBuilder(StringDecoder2.dnsErrorPrefix())
                            .append(e4.getMessage()).toString();
                    Log.e(StringDecoder2.dnsLogTag(), message, e4);
                    BackgroundTask backgroundTask = new BackgroundTask(dnsCallback, e4, 4);
                    Handler handler4 = ExecutorHolder.mainHandler;
                    handler4.post(backgroundTask);
                    return;
                }
        }
    }
}
