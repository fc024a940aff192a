/*
 * Wraps another SessionTask and runs it through one of two static helpers chosen by q, passing the
 * session, the controller and the caller's int through unchanged.
 */
package androidx.media3.session;

public final class V0_2 implements MediaSessionStub.SessionTask {
    public final MediaSessionStub.SessionTask r;
    public final int q;

    public V0_2(MediaSessionStub.SessionTask sessionTask, int i) {
        this.q = i;
        this.r = sessionTask;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.q) {
            case 0:
                // Casts the session to MediaLibrarySessionImpl, so selector 0 needs a library
                // session; other values accept any MediaSessionImpl.
                return MediaSessionStub.b1(this.r, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.D1(this.r, mediaSessionImpl, controllerInfo, i);
        }
    }
}
