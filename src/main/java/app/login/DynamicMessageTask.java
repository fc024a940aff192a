package app.login;

import app.jobs.BackgroundTask;
import network.ExecutorHolder;
import util.LogHelper;

import app.strings.CharTable2;

import android.os.Handler;

import org.json.JSONObject;

import rp.unirpdemo.ConfigLoadCallback;

/**
 * Loads the dynamic message config. Mode 0 fetches, and modes 1 and above report the failure
 * through the activity.
 */
public final class DynamicMessageTask implements Runnable {

    public final int mode;
    public final ConfigLoadCallback callback;

    public DynamicMessageTask(ConfigLoadCallback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ConfigLoadCallback configLoadCallback = this.callback;
                try {
                    String concat = CharTable2.buildApiUrl("/api/dynamic_message.json");
                    String response = ExecutorHolder.fetch(concat);
                    if (response != null && !response.isEmpty()) {
                        JSONObject json = new JSONObject(response);
                        // Missing fields default to an empty message, zero seconds, zero minutes
                        // and disabled. The task receives them even when is_enabled is false.
                        String message = json.optString("message", "");
                        long displaySeconds = json.optLong("display_time_seconds", 0L);
                        long reappearMinutes = json.optLong("reappear_interval_minutes", 0L);
                        boolean enabled = json.optBoolean("is_enabled", false);
                        CountdownTask showTask = new CountdownTask(configLoadCallback, message,
                                displaySeconds, reappearMinutes, enabled);
                        Handler handler = ExecutorHolder.mainHandler;
                        handler.post(showTask);
                    } else {
                        DynamicMessageTask dynamicMessageTask2 = new DynamicMessageTask(configLoadCallback, 1);
                        Handler handler2 = ExecutorHolder.mainHandler;
                        handler2.post(dynamicMessageTask2);
                    }
                    return;
                } catch (Exception e) {
                    // Invalid JSON also ends here and is reported as mode 2, the same as a network
                    // error.
                    LogHelper.logError(e,
                            new StringBuilder("Erro ao buscar/processar JSON da mensagem din\u00e2mica: "),
                            "ConfigService");
                    DynamicMessageTask dynamicMessageTask3 = new DynamicMessageTask(configLoadCallback, 2);
                    Handler handler3 = ExecutorHolder.mainHandler;
                    handler3.post(dynamicMessageTask3);
                    return;
                }
            case 1:
                ConfigLoadCallback configLoadCallback2 = this.callback;
                // Both failure modes hand a fixed text to the same BackgroundTask code and differ
                // only in the message.
                configLoadCallback2.activity.runOnUiThread(new BackgroundTask(configLoadCallback2, "Resposta vazia ou nula ao buscar mensagem din\u00e2mica.", 28));
                return;
            default:
                ConfigLoadCallback configLoadCallback3 = this.callback;
                configLoadCallback3.activity.runOnUiThread(new BackgroundTask(configLoadCallback3, "Erro de rede ou ao processar mensagem din\u00e2mica.", 28));
                return;
        }
    }
}
