/*
 * Runnable that maps its index to one static call. Indexes 0 to 3 call ConteudoCache preload,
 * reload, clear and persist. Indexes 4 and 5 start and stop MyVpnService in the background.
 */
package rp.unirpdemo;

// Executa a tarefa estática indicada pelo índice.
public final class StaticCallTask implements Runnable {
    public final int index;

    public StaticCallTask(int i2) {
        this.index = i2;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ConteudoCache.preloadContent();
                return;

            case 1:
                ConteudoCache.reloadContent();
                return;

            case 2:
                ConteudoCache.clearContent();
                return;

            case 3:
                ConteudoCache.persistContent();
                return;

            case 4:
                MyVpnService.startInBackground();
                return;

            case 5:
                MyVpnService.stopInBackground();
                return;

            default:
                // Any other index throws a NullPointerException, because throwing null raises one.
                throw null;
        }
    }
}
