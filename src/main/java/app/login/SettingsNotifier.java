package app.login;

public final class SettingsNotifier implements Runnable {

    public final int mode;
    public final StatusListener callback;

    public SettingsNotifier(StatusListener callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onComplete();
                return;
            case 1:
                this.callback.onError("JSON de cores inv\u00e1lido no servidor.");
                return;
            case 2:
                this.callback.onError("Falha na rede e cache antigo inv\u00e1lido.");
                return;
            case 3:
                this.callback.onError("Falha na rede e erro ao ler cache antigo.");
                return;
            case 4:
                this.callback.onError("Resposta de cores vazia (rede e cache).");
                return;
            case 5:
                this.callback.onError("Erro de rede e cache antigo inv\u00e1lido.");
                return;
            case 6:
                this.callback.onError("Erro de rede e falha ao ler cache antigo.");
                return;
            default:
                this.callback.onError("Erro de rede ou processamento ao carregar cores.");
                return;
        }
    }
}
