package app.login;

import rp.unirpdemo.ConfigLoadCallback;

public final class StatusErrorTask implements Runnable {
    public final ConfigLoadCallback mowner;

    public final int kind;

    public StatusErrorTask(ConfigLoadCallback callback, int i) {
        this.kind = i;
        this.mowner = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                mowner.onLoadError("Resposta vazia ou nula ao buscar status.");
                break;
            default:
                mowner.onLoadError("Erro de rede ou ao processar resposta de status.");
                break;
        }
    }
}
