package app.login;

/**
 * Posts a fixed login error to the callback: mode 0 means an empty response, mode 1 means no base
 * URL, and any other mode means an unexpected JSON response.
 */
public final class ErrorNotifier implements Runnable {

    public final int mode;
    public final ResultCallback callback;

    public ErrorNotifier(ResultCallback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onError("Resposta vazia ao resolver DNS.");
                return;
            case 1:
                this.callback.onError("DNS inv\u00e1lido ou incompleto na resposta da API (baseUrl vazio).");
                return;
            default:
                this.callback.onError("Resposta inesperada da API. Usu\u00e1rio ou senha inv\u00e1lidos?");
                return;
        }
    }
}
