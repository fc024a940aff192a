package app.login;

import android.view.View;

import network.ExecutorHolder;
import util.LogHelper;

import app.strings.CharTable2;

import android.os.Handler;
import android.util.Log;

import org.json.JSONObject;

import rp.unirpdemo.LoginColorCallback;

/**
 * Runs one step of the test-button status check: mode 0 does the fetch, and modes 1 and above hide
 * the button.
 */
public final class ButtonStatusTask implements Runnable {

    public final int mode;
    public final LoginColorCallback holder;

    public ButtonStatusTask(LoginColorCallback holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Mode 0 hands every outcome to the main handler, so only modes 1 and above touch the
        // view.
        switch (this.mode) {
            case 0:
                LoginColorCallback loginColorCallback = this.holder;
                try {
                    String concat = CharTable2.buildApiUrl("/api/btnteste_status.json");
                    String response = ExecutorHolder.fetch(concat);
                    if (response != null && !response.isEmpty()) {
                        // Only the exact string "1" shows the button. A missing status falls back
                        // to "0", and {"status":true} also counts as off.
                        boolean equals = "1".equals(new JSONObject(response).optString("status", "0"));
                        UiActionTask uiActionTask = new UiActionTask(0, loginColorCallback, equals);
                        Handler handler = ExecutorHolder.mainHandler;
                        handler.post(uiActionTask);
                    } else {
                        ButtonStatusTask buttonStatusTask = new ButtonStatusTask(loginColorCallback, 1);
                        Handler handler2 = ExecutorHolder.mainHandler;
                        handler2.post(buttonStatusTask);
                    }
                    return;
                } catch (Exception e) {
                    // Malformed JSON also lands here, so any parse failure hides the button the
                    // same way a network error does.
                    LogHelper.logError(e, new StringBuilder("Erro ao buscar status do bot\u00e3o: "), "ConfigService");
                    ButtonStatusTask buttonStatusTask2 = new ButtonStatusTask(loginColorCallback, 2);
                    Handler handler3 = ExecutorHolder.mainHandler;
                    handler3.post(buttonStatusTask2);
                    return;
                }
            case 1:
                LoginColorCallback loginColorCallback2 = this.holder;
                Log.e("LoginActivity", "Erro ao obter status do bot\u00e3o de teste: "
                        .concat("Resposta vazia ou nula ao buscar status do bot\u00e3o."));
                loginColorCallback2.activity.testButton.setVisibility(View.GONE);
                return;
            default:
                LoginColorCallback loginColorCallback3 = this.holder;
                Log.e("LoginActivity", "Erro ao obter status do bot\u00e3o de teste: "
                        .concat("Erro de rede ou ao processar status do bot\u00e3o."));
                loginColorCallback3.activity.testButton.setVisibility(View.GONE);
                return;
        }
    }
}
