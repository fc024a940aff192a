/*
 * Carries one Bundle and a kind. The controller-side run always forwards the bundle to a single
 * stub helper. The session-side run picks one of three MediaSessionImpl helpers by kind.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class h0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Bundle r;
    // Selects which operation this instance performs.
    public final int q;

    public h0_2(int kind, Bundle bundle) {
        this.q = kind;
        this.r = bundle;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // The kind is ignored on this path.
        MediaControllerStub.A0(this.r, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Kinds 1 and 2 choose specific helpers. Kind 0 and any other value use the default. The
        // bundle and the sequence number are passed through unchanged.
        switch (this.q) {
            case 1:
                MediaSessionImpl.x(this.r, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.v(this.r, controllerCb, i);
                return;
            default:
                MediaSessionImpl.d(this.r, controllerCb, i);
                return;
        }
    }
}
