package app.ui;

import android.os.Handler;

import app.strings.CharTable2;

public final class ApiFetchTask implements Runnable {
    public final int mode; // 0: jogo.json, 1: novidades.json
    public final NovidadesFragment fragment;
    public final Handler newHandler;

    public ApiFetchTask(NovidadesFragment novidadesFragment, Handler newHandler, int mode) {
        this.mode = mode;
        this.fragment = novidadesFragment;
        this.newHandler = newHandler;
    }

    @Override
    public void run() {
        // Fetch mode 0 posts response mode 1 (game link), and any other fetch mode posts response
        // mode 0 (banners), so the two mode numbers are crossed.
        switch(mode) {
            case 0:
                NovidadesFragment novidadesFragment = fragment;
                // Appending the current time makes every request URL different. The body is handed
                // on even when null or empty, because ApiResponseTask treats that as a failed
                // download.
                String responseFoodBody = NovidadesFragment.fetchJson(CharTable2.buildApiUrl("/jogo.json?t=") + System.currentTimeMillis());
                //Classe para postar a resposta na Thread Principal
                ApiResponseTask foodResponseTask = new ApiResponseTask(novidadesFragment, responseFoodBody, 1);
                newHandler.post(foodResponseTask);
                break;

            default:
                novidadesFragment = fragment;

                String responseNewsBody = NovidadesFragment.fetchJson(CharTable2.buildApiUrl("/novidades.json?t=") + System.currentTimeMillis());
                //Classe para postar a resposta na Thread Principal
                ApiResponseTask newsResponseTask = new ApiResponseTask(novidadesFragment, responseNewsBody, 0);
                newHandler.post(newsResponseTask);
                // Para a execução deste Runnable. Ele não deve se agendar novamente.
                break;
        }

    }
}
