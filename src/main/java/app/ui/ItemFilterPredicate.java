/*
 * Filters channels, films and series, selected by kind. Kind 0 keeps the channel with the given
 * id. Kinds 2 to 5 drop the film (2, 3) or series (4, 5) with that id. Kind 1 and any other kind
 * keep channels of the given category.
 */
package app.ui;

import java.util.function.Predicate;

import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.DetalhesSerieActivity;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ItemFilterPredicate implements Predicate<Object> {
    public final int kind;
    public final String expectedValue;
    public ItemFilterPredicate(String value, int kind) { this.kind = kind; this.expectedValue = value; }
    /**
     * Case 0 calls equals on the channel's id, so that id must be non-null. Every other case calls
     * it on expectedValue, which must then be non-null instead.
     */
    @Override
    public final boolean test(Object o) { switch(kind) { case 0: String val = this.expectedValue; Canal c = (Canal) o; return c.getId().equals(val); case 1: return this.expectedValue.equals(((Canal) o).getCategoryId()); case 2: String target = this.expectedValue; Filme f = (Filme) o; return !target.equals(f.getId()); case 3: String expected = this.expectedValue; Filme filme = (Filme) o; return !expected.equals(filme.getId()); case 4: String testVal = this.expectedValue; Serie s1 = (Serie) o; return !testVal.equals(s1.getId()); case 5: String expectedTarget = this.expectedValue; Serie s2 = (Serie) o; return !expectedTarget.equals(s2.getId());    }  String expectedM3u = this.expectedValue; Canal canal = (Canal) o; return expectedM3u.equals(canal.getCategoryId());  }
}
