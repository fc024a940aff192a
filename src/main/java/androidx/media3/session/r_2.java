/*
 * Binds a MediaControllerImplBase and a kind to four interfaces so one object can serve listener
 * sets, the listener consumer path and the session binder. Only the remote task and the
 * single-argument listener event read the kind; accept and the FlagSet event call a fixed helper.
 * The two switches use different kind numbers: 19 is an event kind, and 0 to 17 except 12 are task
 * kinds. Each default catches the rest, so a kind must be paired with the method it was created
 * for.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class r_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent,
        ListenerSet.Event, Consumer {

    public final MediaControllerImplBase r;
    public final int q;

    public r_2(MediaControllerImplBase base, int kind) {
        this.q = kind;
        this.r = base;
    }

    /**
     * Consumer path for MediaController.Listener; it ignores the kind.
     */
    @Override
    public void accept(Object listenerParam) {
        MediaController.Listener listener = (MediaController.Listener) listenerParam;
        MediaControllerImplBase.s0(r, listener);
    }

    @Override
    public void invoke(Object listenerParam) {
        int kind = this.q;
        Player.Listener listener = (Player.Listener) listenerParam;

        switch (kind) {
            case 19:
                MediaControllerImplBase.G0(r, listener);
                return;
            default:
                MediaControllerImplBase.y0(r, listener);
        }
    }

    /**
     * Iteration-finished event: the FlagSet of events is forwarded as is to w0, whatever the kind.
     */
    @Override
    public void invoke(Object listenerObj, FlagSet events) {
        Player.Listener listener = (Player.Listener) listenerObj;
        MediaControllerImplBase.w0(r, listener, events);
    }

    /**
     * Each task case calls a helper that takes only the controller, the binder and the sequence,
     * so the kind alone selects the command. Kind 12 and any kind above 17 fall through to n.
     */
    @Override
    public void run(IMediaSession iface, int sequence) throws RemoteException {
        int kind = this.q;

        switch (kind) {
            case 0:
                MediaControllerImplBase.w(r, iface, sequence);
                return;
            case 1:
                MediaControllerImplBase.c(r, iface, sequence);
                return;
            case 2:
                MediaControllerImplBase.o0(r, iface, sequence);
                return;
            case 3:
                MediaControllerImplBase.B0(r, iface, sequence);
                return;
            case 4:
                MediaControllerImplBase.V(r, iface, sequence);
                return;
            case 5:
                MediaControllerImplBase.H0(r, iface, sequence);
                return;
            case 6:
                MediaControllerImplBase.N0(r, iface, sequence);
                return;
            case 7:
                MediaControllerImplBase.y(r, iface, sequence);
                return;
            case 8:
                MediaControllerImplBase.b1(r, iface, sequence);
                return;
            case 9:
                MediaControllerImplBase.g1(r, iface, sequence);
                return;
            case 10:
                MediaControllerImplBase.e1(r, iface, sequence);
                return;
            case 11:
                MediaControllerImplBase.r0(r, iface, sequence);
                return;
            case 13:
                MediaControllerImplBase.l(r, iface, sequence);
                return;
            case 14:
                MediaControllerImplBase.i1(r, iface, sequence);
                return;
            case 15:
                MediaControllerImplBase.u0(r, iface, sequence);
                return;
            case 16:
                MediaControllerImplBase.t(r, iface, sequence);
                return;
            case 17:
                MediaControllerImplBase.T0(r, iface, sequence);
                return;
            default:
                MediaControllerImplBase.n(r, iface, sequence);
        }
    }
}
