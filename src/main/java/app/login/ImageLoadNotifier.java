package app.login;

/**
 * Reports the image loading outcome: mode 0 finishes, mode 1 is a network failure, and other modes
 * mean no cache could be loaded either.
 */
public final class ImageLoadNotifier implements Runnable {

    public final int mode;
    public final ProgressListener callback;

    public ImageLoadNotifier(ProgressListener callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onFinished();
                return;
            case 1:
                this.callback.onMessage("Falha ao carregar imagens ou QR URLs da rede.");
                return;
            default:
                this.callback.onMessage("Erro de rede e falha ao carregar qualquer cache de imagens ou QR.");
                return;
        }
    }
}
