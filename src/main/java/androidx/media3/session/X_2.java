/*
 * ListenerSet event that, for each Player.Listener it is invoked with, calls one static
 * MediaControllerImplLegacy helper chosen by q and passes it the captured legacy ControllerInfo
 * and that listener. One instance can serve many listeners because it keeps no per-call state.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class X_2 implements ListenerSet.Event {
    public final int q;
    public final MediaControllerImplLegacy.ControllerInfo r;

    /**
     * Arguments arrive in the reverse of storage order: the ControllerInfo comes first and the
     * selector second.
     */
    public X_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.q = i;
        this.r = controllerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.r;
        // This cast throws ClassCastException if the event is delivered to a listener of another
        // type.
        Player.Listener listener = (Player.Listener) obj;
        // Selectors 0 to 10 each name their own helper; every other value, including 11 or a
        // negative number, lands on j.
        switch (this.q) {
            case 0:
                MediaControllerImplLegacy.i(controllerInfo, listener);
                return;
            case 1:
                MediaControllerImplLegacy.v(controllerInfo, listener);
                return;
            case 2:
                MediaControllerImplLegacy.c(controllerInfo, listener);
                return;
            case 3:
                MediaControllerImplLegacy.w(controllerInfo, listener);
                return;
            case 4:
                MediaControllerImplLegacy.e(controllerInfo, listener);
                return;
            case 5:
                MediaControllerImplLegacy.y(controllerInfo, listener);
                return;
            case 6:
                MediaControllerImplLegacy.l(controllerInfo, listener);
                return;
            case 7:
                MediaControllerImplLegacy.m(controllerInfo, listener);
                return;
            case 8:
                MediaControllerImplLegacy.u(controllerInfo, listener);
                return;
            case 9:
                MediaControllerImplLegacy.s(controllerInfo, listener);
                return;
            case 10:
                MediaControllerImplLegacy.a(controllerInfo, listener);
                return;
            default:
                MediaControllerImplLegacy.j(controllerInfo, listener);
                return;
        }
    }
}
