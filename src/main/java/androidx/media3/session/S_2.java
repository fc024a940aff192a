/*
 * Carries an int, a long and one object into three task interfaces. Whichever run the caller
 * invokes casts s to its own type and forwards everything to a static helper, so each instance
 * works only on the path whose cast matches its object.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class S_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    public final Object s;
    public final int q;
    public final long r;

    /**
     * Argument order differs from field order: the int goes to q, the long to r, and the object to
     * s.
     */
    public S_2(int i, long j, Object obj) {
        this.s = obj;
        this.q = i;
        this.r = j;
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.A1((PlayerTaskHolder.PlayerTask) this.s, this.q, this.r, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.q0((MediaControllerImplBase) this.s, this.q, this.r, iMediaSession, i);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.d1((MediaSessionStub) this.s, this.q, this.r, playerWrapper, controllerInfo);
    }
}
