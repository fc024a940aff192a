/*
 * Filters content items against a set of ids, picking the check by mode. Mode 0 looks up a Canal's
 * id directly in the set. Mode 1 passes a Filme, mode 2 a Canal, and any other mode a Serie to
 * ConteudoCache helpers.
 */
package app.ui;

import java.util.Set;
import java.util.function.Predicate;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ContentCacheFilter implements Predicate {
    public final int mode;
    public final Set ids;

    public ContentCacheFilter(int mode, Set set) {
        this.mode = mode;
        this.ids = set;
    }

    @Override
    public final boolean test(Object obj) {
        // Each object must be the type that is cast for the current mode, or a ClassCastException
        // is thrown; for example, mode 1 given a Canal fails.
        switch (mode) {
            case 0:
                return ids.contains(((Canal) obj).getId());
            case 1:
                return ConteudoCache.p(ids, (Filme) obj);
            case 2:
                return ConteudoCache.q(ids, (Canal) obj);
            default:
                return ConteudoCache.b(ids, (Serie) obj);
        }
    }
}
