/*
 * Holds a session command set and a player command set together. It forwards both, session
 * commands first, to either the controller-side stub or the session-side remote callback helper.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class f0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Player.Commands r;
    public final SessionCommands q;

    /**
     * Both references are stored exactly as given, and nothing here checks them for null.
     */
    public f0_2(SessionCommands sessionCommands, Player.Commands commands) {
        this.q = sessionCommands;
        this.r = commands;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.C0(this.q, this.r, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // The sequence number i is forwarded unchanged, and a RemoteException propagates.
        MediaSessionImpl.c(this.q, this.r, controllerCb, i);
    }
}
