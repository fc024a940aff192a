/*
 * Captures List<Episode> as a Gson TypeToken so the element type survives erasure.
 */
package rp.unirpdemo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import rp.unirpdemo.models.Episode;

class EpisodeListTypeToken extends TypeToken<List<Episode>> {
    public EpisodeListTypeToken() {}
}
