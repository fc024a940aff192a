package rp.unirpdemo;

import java.util.function.ToIntFunction;

import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Season;

/** The order of a series' episodes (0, by number) and seasons (1, by number). */
public final class SortKey implements ToIntFunction {
    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object item) {
        return kind == 0 ? ((Episode) item).getEpisodeNum() : ((Season) item).getSeasonNum();
    }
}
