/*
 * Removes, in place, every category the given predicate matches, using ArrayList.removeIf.
 */
package app.adapter;

import java.util.ArrayList;

public abstract class ListUtils {

    /**
     * p removeIf
     */
    public static void removeMatching(ArrayList categorias, SpecialCategoryPredicate predicate) {
        (categorias).removeIf( predicate);
    }
}
