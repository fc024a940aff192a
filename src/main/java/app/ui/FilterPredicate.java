/*
 * Matches items by id, with the mode choosing what is compared: mode 0 and mode 1 compare a
 * Categoria with a CategoriaFilme or CategoriaSerie target, and other modes compare a Canal with
 * the current channel of the activity held by a ContentLoader target.
 */
package app.ui;


import java.util.function.Predicate;

import rp.unirpdemo.ContentLoader;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;

public final class FilterPredicate implements Predicate {
    public final int switching_field;
    public final Object target;

    public FilterPredicate(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ((Categoria) obj).getId().equals(((CategoriaFilme) this.target).getId());
            case 1:
                return ((Categoria) obj).getId().equals(((CategoriaSerie) this.target).getId());
            // Any mode other than 0 or 1 lands here, and the target must be a ContentLoader whose
            // activity is a FullscreenPlayerActivity, or the cast throws.
            default:
                return ((Canal) obj).getId().equals(((FullscreenPlayerActivity) ((ContentLoader) this.target).activity).currentChannel.getId());
        }
    }
}
