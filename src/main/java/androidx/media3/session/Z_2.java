/*
 * Serves one MediaControllerImplLegacy as two ListenerSet callbacks. The per-listener event goes
 * to o, and the iteration-finished callback, which also receives a FlagSet, goes to t with that
 * FlagSet unchanged.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class Z_2 implements ListenerSet.IterationFinishedEvent, ListenerSet.Event {
    public final MediaControllerImplLegacy q;

    public Z_2(MediaControllerImplLegacy mediaControllerImplLegacy) {
        this.q = mediaControllerImplLegacy;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.o(this.q, (Player.Listener) obj);
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.t(this.q, (Player.Listener) obj, flagSet);
    }
}
