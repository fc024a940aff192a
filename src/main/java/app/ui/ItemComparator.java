/*
 * Orders content items for Collections.sort by a kind fixed at construction: kinds 0 and 1 sort
 * Filme and kinds 2 and 3 sort Serie by id, highest number first; kind 7 defers to
 * ConteudoCache.compareChannels; every other kind sorts Canal by quality rank, highest first. Each
 * branch casts both arguments, so the list's element type must match kind.
 */
package app.ui;


import java.util.Comparator;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ItemComparator implements Comparator {
    /**
     * Chooses both the ordering and the class both compared objects are cast to.
     */
    public final int kind;

    public ItemComparator(int i)
    {
        this.kind = i;
    }

    /** An id as a number for the descending order; one that is not a number sorts after all numbers. */
    static long numericId(String id)
    {
        try
        {
            // Uses Integer.parseInt, so an id too large for an int also becomes Long.MIN_VALUE;
            // "abc" and "99999999999" then compare equal.
            return Integer.parseInt(id);
        }
        catch(NumberFormatException numberformatexception)
        {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public final int compare(Object object, Object object2)
    {
        int result = 0;
        switch(kind)
        {
        case 0:
        {
            Filme filme = (Filme)object;
            Filme filme1 = (Filme)object2;
            String id = filme.getId();
            String id2 = filme1.getId();
            // Descending numeric id; ids that are not numbers come after the numbers
            try
            {
                int parsed = Integer.parseInt(id);
                // Arguments are swapped so larger ids come first: ids "5" and "12" give
                // Integer.compare(12, 5) = 1, placing "5" after "12".
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
                // Reached when either id fails to parse; both are re-read through numericId, so
                // "abc" against "7" gives Long.compare(7, Long.MIN_VALUE) = 1 and "abc" goes after
                // "7".
                result = Long.compare(numericId(id2), numericId(id));
            }
            return result;
        }

        case 1:
        {
            Filme filme = (Filme)object;
            Filme filme1 = (Filme)object2;
            String id = filme.getId();
            String id2 = filme1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
                result = Long.compare(numericId(id2), numericId(id));
            }
            return result;
        }

        case 2:
        {
            Serie serie = (Serie)object;
            Serie serie1 = (Serie)object2;
            String id = serie.getId();
            String id2 = serie1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
                result = Long.compare(numericId(id2), numericId(id));
            }
            return result;
        }

        case 3:
        {
            Serie serie = (Serie)object;
            Serie serie1 = (Serie)object2;
            String id = serie.getId();
            String id2 = serie1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
                result = Long.compare(numericId(id2), numericId(id));
            }
            return result;
        }

        case 7:
            return ConteudoCache.compareChannels((Canal)object, (Canal)object2);

        case 8:
        {
            Canal canal = (Canal)object;
            Canal canal1 = (Canal)object2;
            // Second rank minus first, so the higher rank sorts earlier: a first channel of rank 3
            // against rank 1 gives 1 - 3 = -2, placing it first.
            return ConteudoCache.getQualityOrder(canal1.getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }

        case 9:
        {
            Canal canal = (Canal)object;
            Canal canal1 = (Canal)object2;
            return ConteudoCache.getQualityOrder(canal1.getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }

        // Covers kinds 4, 5, 6 and any unlisted value, all cast to Canal and ordered like kinds 8
        // and 9.
        default:
        {
            Canal canal = (Canal)object;
            return ConteudoCache.getQualityOrder(((Canal)object2).getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }
        }
    }
}
