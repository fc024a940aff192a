/*
 * Reads the episode number or the season number from an item, so one class supplies an int key for
 * either model type.
 */
package rp.unirpdemo;

import java.util.function.ToIntFunction;

import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Season;

public final class NumberExtractorFunction implements ToIntFunction<Object> {

    public final int kind; // 0 = Episode, 1 = Season

    public NumberExtractorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object value) {
        // Any kind other than 0 is treated as Season. A value of the wrong model type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((Episode) value).getEpisodeNum();
            default:
                return ((Season) value).getSeasonNum();
        }
    }


}
