package app.login;

import app.prefs.PreferencesAction;

/**
 * Reports ID status check failures through showError: mode 0 for an empty response, and any other
 * mode for network errors.
 */
public final class StatusErrorNotifier implements Runnable {

    public final int mode;
    public final PreferencesAction callback;

    public StatusErrorNotifier(PreferencesAction callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.showError("Resposta vazia ou nula ao verificar status do ID.");
                return;
            default:
                this.callback.showError("Erro de rede ao verificar ID.");
                return;
        }
    }
}
