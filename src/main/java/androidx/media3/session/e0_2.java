/*
 * Wraps one Player.Commands value so it can be delivered either on the controller side through
 * MediaControllerStub or to a remote controller callback through MediaSessionImpl. Both paths
 * forward the same stored commands.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class e0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Player.Commands q;

    public e0_2(Player.Commands commands) {
        this.q = commands;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.H0(this.q, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // The sequence number i is passed through untouched, and a RemoteException propagates.
        MediaSessionImpl.k(this.q, controllerCb, i);
    }
}
