/*
 * Filters content items against a HashSet of ids chosen by mode. Mode 0 checks a Canal's id
 * directly. Modes 1, 2 and any other value pass a Canal, a Serie or a Filme to ConteudoCache
 * helpers.
 */
package app.ui;

import java.util.HashSet;
import java.util.function.Predicate;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ContentSetFilter implements Predicate {
    public final int mode;
    public final HashSet ids;

    /**
     * The set comes before the mode here, the reverse of ContentCacheFilter, and the mode-to-type
     * mapping also differs between the two.
     */
    public ContentSetFilter(HashSet hashSet, int mode) {
        this.mode = mode;
        this.ids = hashSet;
    }

    @Override
    public final boolean test(Object obj) {
        // Objects that don't match the cast for the mode throw ClassCastException.
        switch (mode) {
            case 0:
                return ids.contains(((Canal) obj).getId());
            case 1:
                return ConteudoCache.i(ids, (Canal) obj);
            case 2:
                return ConteudoCache.j(ids, (Serie) obj);
            default:
                return ConteudoCache.o(ids, (Filme) obj);
        }
    }
}
