package rp.unirpdemo;

/** Told when the catalogue has been downloaded again. */
public interface CacheUpdateListener {
    void onCacheUpdated();
}
