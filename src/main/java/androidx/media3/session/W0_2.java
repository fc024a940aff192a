/*
 * Session task that carries a string and LibraryParams into one of two static helpers. Both
 * helpers receive the session cast to MediaLibrarySessionImpl, the controller and the caller's
 * int.
 */
package androidx.media3.session;

public final class W0_2 implements MediaSessionStub.SessionTask {
    public final int q;
    public final String r;
    public final MediaLibraryService.LibraryParams s;

    /**
     * The selector is the middle argument: new W0_2("x", 0, p) runs m1, and any other int runs B0.
     */
    public W0_2(String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.q = i;
        this.r = str;
        this.s = libraryParams;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.q) {
            case 0:
                return MediaSessionStub.m1(this.r, this.s, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.B0(this.r, this.s, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
