package app.ui;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeferredCallback implements Runnable {
    public final int mode; // 0: rotação automática do carrossel, 1-3: eventos de bibliotecas
    public final Object recyclerVisualize;
    public final int count;
    public final Object bannerAds;

    public DeferredCallback(Object recyclerVisualize, int count, Object bannerAds, int mode) {
        this.mode = mode;
        this.recyclerVisualize = recyclerVisualize;
        this.count = count;
        this.bannerAds = bannerAds;
    }

    public DeferredCallback(Object recyclerVisualize, Object bannerAds, int count, int mode) {
        this.mode = mode;
        this.recyclerVisualize = recyclerVisualize;
        this.bannerAds = bannerAds;
        this.count = count;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                NovidadesFragment fragment = (NovidadesFragment) recyclerVisualize;

                if (fragment.s()) {
                    // Verifica se ViewPager (pager) não é nulo
                    ViewPager2 pager = (ViewPager2) bannerAds;

                    if (pager != null && count > 1) {
                        int nextItem = (pager.getCurrentItem() + 1) % count;

                        // Anima automaticamente o próximo item (Smooth Scroll)
                        pager.setCurrentItem(nextItem, true);
                        //4 segundos
                        fragment.mainHandler.postDelayed(fragment.refresher, 4000);
                    }
                }
                break;

            case 1:
                CopyOnWriteArraySet currentList = (CopyOnWriteArraySet) recyclerVisualize;
                int currentFlushFlags = this.count;
                ListenerSet.Event currentEvent = (ListenerSet.Event) bannerAds;
                ListenerSet.a(currentList, currentFlushFlags, currentEvent);
                break;
            case 2:
                DrmSessionEventListener.EventDispatcher currentEventDispatch = (DrmSessionEventListener.EventDispatcher) recyclerVisualize;
                DrmSessionEventListener listenerList = (DrmSessionEventListener) bannerAds;
                int currentNestedFlag = this.count;
                DrmSessionEventListener.EventDispatcher.c(currentEventDispatch, listenerList, currentNestedFlag);
                break;
            default:
                u0.a_2 currentInvokAddition = (u0.a_2) recyclerVisualize;
                u0.c_2 currentCuePoint = (u0.c_2) currentInvokAddition.c;
                Serializable currentKeyValue = (Serializable) bannerAds;
                int currentIndexCount = this.count;
                currentCuePoint.d(currentIndexCount, currentKeyValue);
                break;
        }
    }
}
