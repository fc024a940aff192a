/*
 * Pairs a MediaControllerImplBase with one int value and routes them by kind through two
 * interfaces. As a ListenerSet event it notifies a Player.Listener, and as a remote session task
 * it sends the value with IMediaSession and a sequence number. Kinds 3, 4, 6, 7 and 9 are event
 * kinds, and kinds 0, 1, 2, 5 and 8 are task kinds. Each method sends any other kind to its own
 * default helper, so a kind must be used only with the method it was made for.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    public final MediaControllerImplBase r;
    public final int s;
    public final int q;

    public o_2(MediaControllerImplBase base, int value, int kind) {
        this.q = kind;
        this.r = base;
        this.s = value;
    }

    @Override
    public void invoke(Object listenerParam) {
        int kind = this.q;
        // The cast happens before the switch, so an argument that is not a Player.Listener fails
        // for every kind.
        Player.Listener listener = (Player.Listener) listenerParam;

        switch (kind) {
            case 3:
                MediaControllerImplBase.P0(r, s, listener);
                return;
            case 4:
                MediaControllerImplBase.f1(r, s, listener);
                return;
            case 6:
                MediaControllerImplBase.o(r, s, listener);
                return;
            case 7:
                MediaControllerImplBase.v0(r, s, listener);
                return;
            case 9:
                MediaControllerImplBase.r(r, s, listener);
                return;
            default:
                MediaControllerImplBase.f(r, s, listener);
        }
    }

    @Override
    public void run(IMediaSession iface, int sequence) throws RemoteException {

        int kind = this.q;

        switch (kind) {
            case 0:
                MediaControllerImplBase.g(r, s, iface, sequence);
                return;
            case 1:
                MediaControllerImplBase.K0(r, s, iface, sequence);
                return;
            case 2:
                MediaControllerImplBase.I0(r, s, iface, sequence);
                return;
            case 5:
                MediaControllerImplBase.T(r, s, iface, sequence);
                return;
            case 8:
                MediaControllerImplBase.n0(r, s, iface, sequence);
                return;
            default:
                MediaControllerImplBase.Y0(r, s, iface, sequence);
        }
    }
}
