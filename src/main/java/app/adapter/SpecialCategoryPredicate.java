package app.adapter;

import java.util.function.Predicate;

import rp.unirpdemo.models.Categoria;

public final class SpecialCategoryPredicate
        implements Predicate {


    @Override
    public final boolean test(Object obj) {
        String id = ((Categoria)obj).getId();
        if (!"todos".equals(id)) {
            if (!"favoritos".equals(id)) {
                return "scheduled".equals(id);
            }
            
        }
        return true;
    }
}
