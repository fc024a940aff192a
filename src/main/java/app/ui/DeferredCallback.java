/*
 * Runnable that, in mode 0, advances a ViewPager2 carousel by one page and reposts
 * fragment.refresher every 4000 ms.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;


public final class DeferredCallback implements Runnable {
    public final int mode; // 0: rotação automática do carrossel, 1-3: eventos de bibliotecas
    /**
     * In mode 0, cast to NovidadesFragment.
     */
    public final Object recyclerVisualize;
    public final int count;
    /**
     * In mode 0, cast to ViewPager2.
     */
    public final Object bannerAds;

    public DeferredCallback(Object recyclerVisualize, int count, Object bannerAds, int mode) {
        this.mode = mode;
        this.recyclerVisualize = recyclerVisualize;
        this.count = count;
        this.bannerAds = bannerAds;
    }


    @Override
    public void run() {
        switch (mode) {
            case 0:
                NovidadesFragment fragment = (NovidadesFragment) recyclerVisualize;

                if (fragment.isAdded()) {
                    // Verifica se ViewPager (pager) não é nulo
                    ViewPager2 pager = (ViewPager2) bannerAds;

                    if (pager != null && count > 1) {
                        // Example with count 3: current item 2 gives (2 + 1) % 3 = 0, wrapping to
                        // the first banner.
                        int nextItem = (pager.getCurrentItem() + 1) % count;

                        // Anima automaticamente o próximo item (Smooth Scroll)
                        pager.setCurrentItem(nextItem, true);
                        //4 segundos
                        fragment.mainHandler.postDelayed(fragment.refresher, 4000);
                    }
                }
                // Other modes do nothing.
                break;
        }
    }
}
