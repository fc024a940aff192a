package app.login;

/**
 * Mode 0 passes the result unchanged to onSuccess. Other modes prefix it, so "x" becomes "Erro na
 * API: x".
 */
public final class ResultNotifier implements Runnable {

    public final int mode;
    public final ResultCallback callback;
    /** Resultado ou mensagem de erro. */
    public final String message;

    public ResultNotifier(ResultCallback callback, String message, int i) {
        this.mode = i;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onSuccess(this.message);
                return;
            default:
                this.callback.onError("Erro na API: " + this.message);
                return;
        }
    }
}
